// Stand-in for yads.rg1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class rg1 {
    public static void a(rg1 rg1, cy1 cy1, tt tt, og1 og1, Object objectValue) {
    }

    public static Object a(cy1 cy1, j71 j71, tt tt, Object objectValue) {
        return null;
    }
}
