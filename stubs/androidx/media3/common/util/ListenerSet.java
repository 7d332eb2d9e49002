// Stand-in for androidx.media3.common.util.ListenerSet (AndroidX Media3): only the members the glue classes call; they do nothing and return empty values.
package androidx.media3.common.util;

import android.os.Message;

public class ListenerSet {
    public static boolean b(ListenerSet listenerSet, Message message) {
        return false;
    }

    public static interface Event<T> {
    }
}
