package engine;

/**
 * Identifies a resource in the caches; keys match through equals and hashCode.
 */
public interface Key {
}
