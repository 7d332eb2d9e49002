// Stand-in for the BIGO Ads SDK's logger (R8-renamed): writes to logcat.
package sg.bigo.ads.log;

import android.util.Log;

public final class Log2 {
    private Log2() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
