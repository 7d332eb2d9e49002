// Stand-in for yads.ca4 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class ca4 {
    public static Object a() {
        return null;
    }
}
