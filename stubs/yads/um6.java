// Stand-in for yads.um6 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class um6 {
    public static Object a(um6 um6) {
        return null;
    }
}
