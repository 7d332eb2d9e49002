// Stand-in for yads.zv1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class zv1 {
    public static void a() {
    }
}
