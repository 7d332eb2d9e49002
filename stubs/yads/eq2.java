// Stand-in for yads.eq2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class eq2 {
    public static void a(bw4 bw4, int i, iw4 iw4) {
    }

    public static void a(bw4 bw4, iw4 iw4) {
    }

    public static void a(iw4 iw4) {
    }

    public void a(iw4 iw4, my2 my2) {
    }

    public static void b(bw4 bw4, int i, iw4 iw4) {
    }

    public static void b(bw4 bw4, iw4 iw4) {
    }

    public void b(iq2 iq2) {
    }

    public void b(iw4 iw4) {
    }

    public static void c(bw4 bw4, iw4 iw4) {
    }

    public static void d(bw4 bw4, iw4 iw4) {
    }

    public static void e(bw4 bw4, iw4 iw4) {
    }

    public static void f(bw4 bw4, iw4 iw4) {
    }

    public static void g(bw4 bw4, iw4 iw4) {
    }

    public static void h(bw4 bw4, iw4 iw4) {
    }

    public static void i(bw4 bw4, iw4 iw4) {
    }

    public static void a(float f, iw4 iw4) {
    }

    public static void a(int i, int i2, iw4 iw4) {
    }

    public static void a(int i, jw4 jw4, jw4 jw42, iw4 iw4) {
    }

    public static void a(p04 p04, int i, iw4 iw4) {
    }

    public static void a(t04 target, iw4 iw4) {
    }
}
