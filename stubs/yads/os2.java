// Stand-in for yads.os2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class os2 {
    public static Object a(os2 os2, ao2 ao2, String string) {
        return null;
    }
}
