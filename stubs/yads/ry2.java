// Stand-in for yads.ry2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import app.dispatch2.ResultMapper;

public class ry2 {
    public static Object a(ResultMapper resultMapper, Object objectValue) {
        return null;
    }

    public static Object a(ry2 ry2) {
        return null;
    }

    public static Object d(cz2 cz2) {
        return null;
    }
}
