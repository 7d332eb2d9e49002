/*
 * Walks a matcher lazily over the input and calls find only when hasNext holds no pending match.
 * The found flag marks a match not yet returned, and the done flag marks that find has failed,
 * after which find is never called again.
 */
package text;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;

/**
 * The matches of a pattern in a text, in order; it keeps the owner that asked for them.
 */
public class SplitIterator implements Iterator<MatchResult> {
    @NonNull
    public final Object owner;
    private final Matcher matcher;
    private boolean found;
    private boolean done;

    public SplitIterator(@NonNull Object owner, @NonNull SplitPattern pattern, @NonNull CharSequence input) {
        this.owner = owner;
        this.matcher = pattern.pattern.matcher(input);
    }

    @Override
    public boolean hasNext() {
        if (!found && !done) {
            found = matcher.find();
            done = !found;
        }
        return found;
    }

    @Override
    public MatchResult next() {
        if (!hasNext()) throw new NoSuchElementException();
        found = false;
        // Returns a snapshot, so the result keeps its groups after the matcher moves on; with
        // pattern "," on "a,b,c" the two calls return starts 1 and 3.
        return matcher.toMatchResult();
    }
}
