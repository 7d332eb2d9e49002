// Stand-in for yads.gb0 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class gb0 {
    public static Object a() {
        return null;
    }
}
