// Stand-in for yads.um0 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import java.util.List;

public class um0 {
    public List a(mm0 mm0, boolean flag, int i, f06 f06, int[] ints) {
        return null;
    }

    public static int a(int i, int i2) {
        return 0;
    }

    public static List a(mm0 mm0, int[] ints, int i, f06 f06, int[] ints2) {
        return null;
    }

    public static List a(mm0 mm0, String string, int i, f06 f06, int[] ints) {
        return null;
    }

    public static int b(int i, int i2) {
        return 0;
    }
}
