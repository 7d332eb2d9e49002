package imageload;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the image type from the first bytes of a stream.
 */
public interface HeaderParser {
    @NonNull
    ImageHeaderParser.ImageType getType(@NonNull InputStream is) throws IOException;
}
