// Stand-in for yads.h81 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class h81 {
    public static Object a(String string) {
        return null;
    }
}
