// Stand-in for androidx.media3.extractor.BinarySearchSeeker (AndroidX Media3): the callback interface the glue classes implement, with only the methods they implement.
package androidx.media3.extractor;

public class BinarySearchSeeker {
    public interface SeekTimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
