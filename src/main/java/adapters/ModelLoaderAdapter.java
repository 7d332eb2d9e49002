/*
 * Stores the wrapped decoder and the kind code as its only state. Both are fixed at construction
 * and public, so callers read them directly.
 */
package adapters;

import codec.ResourceDecoder;

/**
 * Decodes animated images through the wrapped decoder; kind 0 reads a ByteBuffer, 1 an InputStream.
 */
public class ModelLoaderAdapter implements ResourceDecoder<Object, Object> {
    public final Object wrapped;
    public final int kind;

    public ModelLoaderAdapter(Object wrapped, int kind) {
        this.wrapped = wrapped;
        this.kind = kind;
    }
}
