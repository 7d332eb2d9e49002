/*
 * Wraps a byte array as a Resource; get returns that same array, not a copy.
 */
package resource;

import engine.Resource;

/**
 * Encoded bytes as a resource.
 */
public final class BytesResource implements Resource {
    public final byte[] bytes;

    public BytesResource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }
}
