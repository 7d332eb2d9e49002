// Stand-in for yads.pn3 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class pn3 {
    public static void b(pn3 pn3, n8 n8) {
    }
}
