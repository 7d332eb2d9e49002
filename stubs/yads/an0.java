// Stand-in for yads.an0 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class an0 {
    public static void a(an0 an0) {
    }
}
