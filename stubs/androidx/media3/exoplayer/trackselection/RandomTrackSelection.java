// Stand-in for androidx.media3.exoplayer.trackselection.RandomTrackSelection (AndroidX Media3, R8-renamed member): only the members the glue classes call; they do nothing and return empty values.
package androidx.media3.exoplayer.trackselection;

public class RandomTrackSelection {
    public static class Factory {
        public static ExoTrackSelection a(Factory factory, ExoTrackSelection.Definition definition) {
            return null;
        }
    }
}
