// Stand-in for yads.wo5 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class wo5 {
    public static Object a(an2 an2) {
        return null;
    }
}
