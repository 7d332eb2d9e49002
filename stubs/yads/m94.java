// Stand-in for yads.m94 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class m94 {
    public static void a(m94 m94) {
    }

    public static void a(t70 t70) {
    }
}
