/*
 * Bytes are pulled lazily. read() asks the decoder for chars, and only when the decoder runs short
 * of bytes does fill() refill the buffer from the stream, until end of stream and a final flush.
 * Malformed or unmappable bytes become replacement characters instead of errors.
 */
package app.state;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

/**
 * Reads a byte stream as text in the charset, through a byte buffer taken from
 * BufferPools.bytes (the buffer goes back to the pool when the owner recycles it).
 */
public class CharsetStreamReader extends Reader {
    /**
     * The length requested from the pool. A kept array may be longer, and wrap then uses its whole
     * length.
     */
    private static final int BUFFER_SIZE = 8192;

    @NonNull
    private final InputStream stream;
    @NonNull
    private final CharsetDecoder decoder;
    @NonNull
    public final ByteBuffer byteBuffer;
    private boolean ended;
    private boolean flushed;

    public CharsetStreamReader(@NonNull InputStream stream, @NonNull Charset charset) {
        this.stream = stream;
        this.decoder = charset.newDecoder()
                .onMalformedInput(CodingErrorAction.REPLACE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE);
        this.byteBuffer = ByteBuffer.wrap(BufferPools.bytes.take(BUFFER_SIZE));
        // flip on a fresh buffer sets the limit to 0, so nothing is readable yet and the first
        // read triggers fill().
        byteBuffer.flip();
    }

    @Override
    public int read(@NonNull char[] chars, int offset, int length) throws IOException {
        if (length == 0) return 0;
        if (flushed) return -1;
        CharBuffer out = CharBuffer.wrap(chars, offset, length);
        while (true) {
            CoderResult result = decoder.decode(byteBuffer, out, ended);
            // Returns as soon as any chars exist, so one call may return fewer than length.
            if (out.position() > offset) return out.position() - offset;
            // Reached only when a decode told that input ended produced nothing. Flushing writes
            // out what the decoder still holds, and every later call returns -1.
            if (ended) {
                decoder.flush(out);
                flushed = true;
                return out.position() > offset ? out.position() - offset : -1;
            }
            // Underflow means the decoder needs more bytes than the buffer currently holds.
            if (result.isUnderflow()) fill();
        }
    }

    private void fill() throws IOException {
        // compact keeps undecoded bytes, such as the first two bytes of a three-byte UTF-8
        // character, moving them to the front so the new bytes follow them.
        byteBuffer.compact();
        int count = stream.read(byteBuffer.array(), byteBuffer.position(), byteBuffer.remaining());
        if (count < 0) {
            // From now on decode is told no more input follows, so leftover partial bytes become a
            // replacement character.
            ended = true;
        } else {
            byteBuffer.position(byteBuffer.position() + count);
        }
        // flip makes the leftover bytes plus the new bytes the readable range.
        byteBuffer.flip();
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }
}
