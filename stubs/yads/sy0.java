// Stand-in for yads.sy0 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import org.json.JSONArray;
import java.util.List;

public class sy0 {
    public static Object a(int i, vq0 vq0, String string, JSONArray jSONArray) {
        return null;
    }

    public static Object a(int i, Object objectValue, List list) {
        return null;
    }

    public static void a(Integer integer, vq0 vq0, String string, Object objectValue, JSONArray jSONArray) {
    }
}
