// Stand-in for yads.fa4 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class fa4 {
    public static Object a() {
        return null;
    }
}
