// Stand-in for yads.lg5 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class lg5 {
    public static void a(yn target) {
    }
}
