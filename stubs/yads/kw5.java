// Stand-in for yads.kw5 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.widget.TextView;
import org.json.JSONObject;

public class kw5 {
    public static Object a(TextView textView, as2 as2, as2 as22, as2 as23, as2 as24, ef2 ef2, fs2 fs2, Object objectValue) {
        return null;
    }

    public static Object a(TextView textView, as2 as2, as2 as22, fs2 fs2, Object objectValue) {
        return null;
    }

    public static Object b(TextView textView, as2 as2, as2 as22, fs2 fs2, Object objectValue) {
        return null;
    }

    public static Object c(TextView textView, as2 as2, as2 as22, fs2 fs2, Object objectValue) {
        return null;
    }

    public static void a(TextView textView, as2 as2, as2 as22, as2 as23, fs2 fs2, JSONObject jSONObject) {
    }
}
