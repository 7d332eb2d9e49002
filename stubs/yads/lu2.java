// Stand-in for yads.lu2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class lu2 {
    public static Object b(Throwable throwable) {
        return null;
    }
}
