// Stand-in for yads.qk2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.os.Message;

public class qk2 {
    public boolean a(Message message) {
        return false;
    }
}
