// Stand-in for androidx.media3.common.util.ListenerSet (AndroidX Media3): only the members the glue classes call; they do nothing and return empty values.
package androidx.media3.common.util;

import android.os.Message;
import androidx.media3.common.FlagSet;
import java.util.concurrent.CopyOnWriteArraySet;

public class ListenerSet {
    public static boolean b(ListenerSet listenerSet, Message message) {
        return false;
    }

    public static interface Event<T> {
        void invoke(T listener);
    }

    public interface IterationFinishedEvent<T> {
        void invoke(T listener, FlagSet eventFlags);
    }

    public static void a(CopyOnWriteArraySet copyOnWriteArraySet, int i, ListenerSet.Event event) {
    }
}
