// Stand-in for yads.k26 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class k26 {
    public static Object b() {
        return null;
    }
}
