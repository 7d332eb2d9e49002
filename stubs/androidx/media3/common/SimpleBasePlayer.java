// Stand-in for androidx.media3.common.SimpleBasePlayer (AndroidX Media3, R8-renamed member): only the members the glue classes call; they do nothing.
package androidx.media3.common;

/**
 * This SimpleBasePlayer is a concrete class, though Media3's SimpleBasePlayer is abstract.
 */
public class SimpleBasePlayer {
    public static class State {
    }

    public static void B(MediaItem mediaItem, int reason, Player.Listener listener) {
    }

    public static void d(Tracks tracks, Player.Listener listener) {
    }

    public static void F(MediaMetadata mediaMetadata, Player.Listener listener) {
    }

    public static void s(SimpleBasePlayer player, Player.Listener listener, FlagSet flags) {
    }

    public static void W(State state, int reason, Player.Listener listener) {
    }

    public static void H(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, Player.Listener listener) {
    }
}
