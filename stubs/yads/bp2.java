// Stand-in for yads.bp2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class bp2 {
    public static Object a(bp2 bp2, ko2 ko2) {
        return null;
    }
}
