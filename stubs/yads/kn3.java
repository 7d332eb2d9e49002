// Stand-in for yads.kn3 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class kn3 {
    public static Object a(vm3 vm3) {
        return null;
    }
}
