// Stand-in for yads.p25 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class p25 {
    public static void a(p25 p25, m4_2 m4_2) {
    }

    public static void a(p25 p25, np3 np3) {
    }
}
