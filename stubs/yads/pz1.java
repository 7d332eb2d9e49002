// Stand-in for yads.pz1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class pz1 {
    public static Object a(Object objectValue) {
        return null;
    }
}
