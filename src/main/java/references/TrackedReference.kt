package references

/** A reference the resource tracker's queue hands back once its resource is gone. */
typealias TrackedReference = engine.ResourceCleaner
