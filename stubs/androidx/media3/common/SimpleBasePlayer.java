// Stand-in for androidx.media3.common.SimpleBasePlayer (AndroidX Media3, R8-renamed member): only the members the glue classes call; they do nothing.
package androidx.media3.common;

public class SimpleBasePlayer {
    public static void H(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, Player.Listener listener) {
    }
}
