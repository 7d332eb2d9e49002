// Stand-in for yads.qh2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.view.View;

public class qh2 {
    public static View a(qh2 qh2) {
        return null;
    }

    public static View b(qh2 qh2) {
        return null;
    }

    public static View c(qh2 qh2) {
        return null;
    }

    public static View d(qh2 qh2) {
        return null;
    }

    public static View e(qh2 qh2) {
        return null;
    }

    public static View f(qh2 qh2) {
        return null;
    }

    public static View g(qh2 qh2) {
        return null;
    }

    public static View h(qh2 qh2) {
        return null;
    }

    public static View i(qh2 qh2) {
        return null;
    }

    public static View j(qh2 qh2) {
        return null;
    }

    public static View k(qh2 qh2) {
        return null;
    }

    public static View l(qh2 qh2) {
        return null;
    }

    public static View m(qh2 qh2) {
        return null;
    }

    public static View n(qh2 qh2) {
        return null;
    }

    public static View o(qh2 qh2) {
        return null;
    }

    public static View p(qh2 qh2) {
        return null;
    }

    public static View q(qh2 qh2) {
        return null;
    }

    public static View r(qh2 qh2) {
        return null;
    }
}
