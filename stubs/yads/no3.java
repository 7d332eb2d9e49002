// Stand-in for yads.no3 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class no3 {
    public static void a(ho3 ho3) {
    }
}
