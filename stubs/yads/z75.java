// Stand-in for yads.z75 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class z75 {
    public static boolean a(Object owner, r75 value) {
        return false;
    }
}
