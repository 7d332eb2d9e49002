// Stand-in for yads.cj0 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import java.util.List;

public class cj0 {
    public cj0(x00 x00) {
    }

    public static void a(ne ne, boolean flag, int i, pe pe) {
    }

    public static void a(ne ne, boolean flag, pe pe) {
    }

    public static void a(ne ne, int i, boolean flag, pe pe) {
    }

    public static void a(ne ne, int i, long l, long l2, pe pe) {
    }

    public static void a(ne ne, int i, long l, pe pe) {
    }

    public static void a(ne ne, int i, jw4 jw4, jw4 jw42, pe pe) {
    }

    public static void a(ne ne, int i, pe pe) {
    }

    public static void a(ne ne, Exception exception, pe pe) {
    }

    public static void a(ne ne, String string, long l, long l2, pe pe) {
    }

    public static void a(ne ne, String string, pe pe) {
    }

    public static void a(ne ne, long l, int i, pe pe) {
    }

    public static void a(ne ne, cu3 cu3, r04 r04, pe pe) {
    }

    public static void a(ne ne, ji0 ji0, pe pe) {
    }

    public static void a(ne ne, r04 r04, pe pe) {
    }

    public static void a(ne ne, vz2 vz2, oi0 oi0, pe pe) {
    }

    public static void a(ne ne, zv4 zv4, pe pe) {
    }

    public static void a(pe pe, my2 my2) {
    }

    public static void b(ne ne, boolean flag, int i, pe pe) {
    }

    public static void b(ne ne, boolean flag, pe pe) {
    }

    public static void b(ne ne, int i, long l, long l2, pe pe) {
    }

    public static void b(ne ne, int i, pe pe) {
    }

    public static void b(ne ne, Exception exception, pe pe) {
    }

    public static void b(ne ne, String string, long l, long l2, pe pe) {
    }

    public static void b(ne ne, String string, pe pe) {
    }

    public static void b(ne ne, cu3 cu3, r04 r04, pe pe) {
    }

    public static void b(ne ne, ji0 ji0, pe pe) {
    }

    public static void b(ne ne, r04 r04, pe pe) {
    }

    public static void b(ne ne, vz2 vz2, oi0 oi0, pe pe) {
    }

    public static void b(ne ne, zv4 zv4, pe pe) {
    }

    public static void c(ne ne, boolean flag, pe pe) {
    }

    public static void c(ne ne, int i, pe pe) {
    }

    public static void c(ne ne, Exception exception, pe pe) {
    }

    public static void c(ne ne, cu3 cu3, r04 r04, pe pe) {
    }

    public static void c(ne ne, ji0 ji0, pe pe) {
    }

    public static void d(ne ne, ji0 ji0, pe pe) {
    }

    public void a(eq2 eq2, pe pe, my2 my2) {
    }

    public static void a(ne ne, List list, pe pe) {
    }

    public static void a(ne ne, dw4 dw4, pe pe) {
    }

    public static void a(ne ne, h84 h84, pe pe) {
    }

    public static void a(ne ne, hw4 hw4, pe pe) {
    }

    public static void a(ne ne, m16 m16, pe pe) {
    }

    public static void a(ne ne, t04 t04, pe pe) {
    }

    public static void a(ne ne, ub0 ub0, pe pe) {
    }

    public static void a(ne ne, ye6 ye6, pe pe) {
    }

    public static void a(ne ne, yn0 yn0, pe pe) {
    }

    public void d() {
    }

    public static void a(ne ne, p04 p04, int i, pe pe) {
    }

    public static void a(ne ne, pe pe) {
    }
}
