// Stand-in for yads.tn (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class tn {
    public static void a(sn sn, int i, long l, long l2) {
    }
}
