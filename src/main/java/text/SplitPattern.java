/*
 * Wraps the compiled pattern that SplitIterator creates its matcher from.
 */
package text;

import androidx.annotation.NonNull;

import java.util.regex.Pattern;

/**
 * The pattern a text is split at.
 */
public class SplitPattern {
    @NonNull
    public final Pattern pattern;

    public SplitPattern(@NonNull Pattern pattern) {
        this.pattern = pattern;
    }
}
