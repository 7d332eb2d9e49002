// Stand-in for yads.wu1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class wu1 {
    public static Object a(Object objectValue) {
        return null;
    }
}
