package app.state;

/**
 * A key under which DescriptorCache keeps a value computed for a descriptor.
 */
public final class CacheKey {
}
