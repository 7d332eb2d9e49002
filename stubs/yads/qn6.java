// Stand-in for yads.qn6 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class qn6 {
    public static Object a(qn6 qn6) {
        return null;
    }
}
