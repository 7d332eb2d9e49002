/*
 * Adds BufferedInputStream's buffering, which provides mark and reset, to any stream that lacks
 * them.
 */
package utils;

import androidx.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * An input stream that supports mark and reset.
 */
public class MarkedInputStream extends BufferedInputStream {
    public MarkedInputStream(@NonNull InputStream in) {
        super(in);
    }
}
