// Stand-in for androidx.media3.common.MediaItem (AndroidX): a type the glue classes only cast to or pass along.
package androidx.media3.common;

public class MediaItem {
}
