// Stand-in for yads.al4 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class al4 {
    public static Object a(al4 al4) {
        return null;
    }
}
