// Stand-in for yads.pq0 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class pq0 {
    public static Object a(pq0 pq0) {
        return null;
    }
}
