// Stand-in for yads.c66 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class c66 {
    public static void a(c66 c66) {
    }
}
