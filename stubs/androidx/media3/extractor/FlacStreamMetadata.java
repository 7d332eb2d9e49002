// Stand-in for androidx.media3.extractor.FlacStreamMetadata (AndroidX Media3): only the members the glue classes call; they do nothing and return empty values.
package androidx.media3.extractor;

public class FlacStreamMetadata {
    /**
     * Always gives 0 here, whatever timeUs is; Media3 works out the sample number from timeUs and
     * the stream's sample rate.
     */
    public long getSampleNumber(long timeUs) {
        return 0;
    }
}
