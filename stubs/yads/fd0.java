// Stand-in for yads.fd0 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class fd0 {
    public static Object a(fd0 fd0) {
        return null;
    }
}
