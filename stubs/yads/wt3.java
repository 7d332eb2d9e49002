// Stand-in for yads.wt3 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.os.Message;
import java.util.concurrent.CopyOnWriteArraySet;

public class wt3 {
    public boolean a(Message message) {
        return false;
    }

    public static void a(CopyOnWriteArraySet copyOnWriteArraySet, int i, tt3 tt3) {
    }
}
