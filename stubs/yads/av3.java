// Stand-in for yads.av3 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class av3 {
    public static Object a(av3 av3) {
        return null;
    }
}
