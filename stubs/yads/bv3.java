// Stand-in for yads.bv3 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import app.dispatch2.ValueMapper;

public class bv3 {
    public static Object a(ValueMapper valueMapper, Object objectValue) {
        return null;
    }
}
