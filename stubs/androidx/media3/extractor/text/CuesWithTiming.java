// Stand-in for androidx.media3.extractor.text.CuesWithTiming (AndroidX Media3): a type the glue classes only cast to or pass along.
package androidx.media3.extractor.text;

public class CuesWithTiming {
}
