package headers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import decoding.RewindableStream;
import imageload.HeaderParser;
import pools.BytePool;
import utils.ByteBufferStream;

/**
 * Asks each parser in turn for an image's type; the first answer other than UNKNOWN wins.
 */
public final class HeaderParsers {
    private static final int MARK_LIMIT = 5 * 1024 * 1024;

    private HeaderParsers() {
    }

    /** Each parser reads from the start of the stream, which is reset after it. */
    @NonNull
    public static ImageHeaderParser.ImageType getTypeFromStream(
            @NonNull List<HeaderParser> parsers, @Nullable InputStream is, @NonNull BytePool pool) throws IOException {
        if (is == null) return ImageHeaderParser.ImageType.UNKNOWN;
        if (!is.markSupported()) is = new RewindableStream(is, pool);
        is.mark(MARK_LIMIT);
        for (HeaderParser parser : parsers) {
            try {
                ImageHeaderParser.ImageType type = parser.getType(is);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) return type;
            } finally {
                is.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /** Each parser reads from the buffer's start. */
    @NonNull
    public static ImageHeaderParser.ImageType getTypeFromBuffer(
            @NonNull List<HeaderParser> parsers, @Nullable ByteBuffer buffer) throws IOException {
        if (buffer == null) return ImageHeaderParser.ImageType.UNKNOWN;
        for (HeaderParser parser : parsers) {
            buffer.position(0);
            ImageHeaderParser.ImageType type = parser.getType(new ByteBufferStream(buffer));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) return type;
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
