// Stand-in for yads.h94 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class h94 {
    public static void a(Runnable runnable) {
    }
}
