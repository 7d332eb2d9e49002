// Stand-in for yads.yu3 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import java.util.ArrayList;

public class yu3 {
    public static Object a(ArrayList arrayList, u13 u13) {
        return null;
    }

    public static Object b(ArrayList arrayList, u13 u13) {
        return null;
    }

    public static Object c(ArrayList arrayList, u13 u13) {
        return null;
    }

    public static Object d(ArrayList arrayList, u13 u13) {
        return null;
    }
}
