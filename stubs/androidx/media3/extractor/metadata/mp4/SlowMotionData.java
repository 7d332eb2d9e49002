// Stand-in for androidx.media3.extractor.metadata.mp4.SlowMotionData (AndroidX Media3): a type the glue classes only cast to or pass along.
package androidx.media3.extractor.metadata.mp4;

public class SlowMotionData {
    public static class Segment {
        public static int b(SlowMotionData.Segment segment, SlowMotionData.Segment segment2) {
            return 0;
        }
    }
}
