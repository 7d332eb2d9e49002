// Stand-in for yads.r25 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class r25 {
    public static void a(m4_2 m4_2, r25 r25) {
    }

    public static void a(r25 r25, ja5 ja5) {
    }
}
