// Stand-in for yads.q0_2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class q0_2 {
    public static void a(q0_2 q0_2) {
    }
}
