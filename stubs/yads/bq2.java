// Stand-in for yads.bq2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import java.util.List;

public class bq2 {
    public static void a(boolean flag, iw4 iw4) {
    }

    public static void a(List list, iw4 iw4) {
    }

    public static void a(yn0 target, iw4 iw4) {
    }

    public static void a(ub0 target, iw4 iw4) {
    }

    public void a(iw4 iw4) {
    }

    public static void a(h84 target, iw4 iw4) {
    }

    public static void a(ye6 target, iw4 iw4) {
    }
}
