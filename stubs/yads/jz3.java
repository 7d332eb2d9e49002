// Stand-in for yads.jz3 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class jz3 {
    public static int a(vy3 vy3) {
        return 0;
    }

    public static int b(vy3 vy3) {
        return 0;
    }

    public static int a(iz3 iz3, Object left, Object right) {
        return 0;
    }

    public static int a(vz2 target, vy3 value) {
        return 0;
    }
}
