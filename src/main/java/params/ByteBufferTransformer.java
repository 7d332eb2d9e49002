/*
 * Turns a resource into another according to kind. Kind 0 returns the input unchanged. Any other
 * kind reads the ByteBuffer held by an EncodedDrawable's decoder and returns its bytes as a
 * BytesResource. IDENTITY is a shared kind-0 instance.
 */
package params;

import drawable.EncodedDrawable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import load.Options;

import engine.Resource;

import buffers.BufferUtil;

import util.bitmatrix.BitMatrix;

import resource.BytesResource;

/**
 * A {@link Transformer} that either returns the resource unchanged (kind 0) or copies the
 * {@link ByteBuffer} held by an {@link EncodedDrawable} into a {@link BytesResource}.
 */
public final class ByteBufferTransformer implements Transformer {

  public static final ByteBufferTransformer IDENTITY = new ByteBufferTransformer(0);

  public final int kind;

  public ByteBufferTransformer(int kind) {
    this.kind = kind;
  }

  @Override
  public final Resource transform(Resource toTransform, Options options) {
    switch (kind) {
      case 0:
        return toTransform;
      default: {
        // Non-zero kinds require toTransform.get() to be an EncodedDrawable; any other type throws
        // ClassCastException.
        ByteBuffer buffer = ((EncodedDrawable) toTransform.get()).state.loader.decoder.data.asReadOnlyBuffer();
        AtomicReference reference = BufferUtil.BUFFER_REFERENCE;
        BitMatrix array;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
          byte[] backing = buffer.array();
          int arrayOffset = buffer.arrayOffset();
          int limit = buffer.limit();
          array = new BitMatrix(backing, arrayOffset, limit);
        } else {
          array = null;
        }
        byte[] bytes = null;
        boolean whole = false;
        if (array != null && array.width == 0) {
          int length = ((byte[]) array.bits).length;
          if (array.height == length) {
            bytes = buffer.array();
            whole = true;
          }
        }
        // The fallback copies from index 0 up to the limit, not from the current position. For
        // example, a buffer with limit 10 and position 4 still yields a 10-byte array.
        if (!whole) {
          // copy the buffer's content from its start
          ByteBuffer copy = buffer.asReadOnlyBuffer();
          bytes = new byte[copy.limit()];
          ((Buffer) copy).position(0);
          copy.get(bytes);
        }
        return new BytesResource(bytes);
      }
    }
  }
}
