// Stand-in for yads.j25 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class j25 {
    public static Object a(Object objectValue) {
        return null;
    }
}
