// Stand-in for yads.mg3 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class mg3 {
    public static void a(mg3 mg3) {
    }
}
