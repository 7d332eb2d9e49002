// Stand-in for androidx.media3.extractor.text.SubtitleExtractor (AndroidX Media3, R8-renamed member): only the members the glue classes call; they do nothing and return empty values.
package androidx.media3.extractor.text;

public class SubtitleExtractor {
    public static void a(SubtitleExtractor extractor, CuesWithTiming cues) {
    }
}
