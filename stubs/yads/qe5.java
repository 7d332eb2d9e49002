// Stand-in for yads.qe5 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class qe5 {
    public static Object a(k35 k35) {
        return null;
    }
}
