// Stand-in for yads.nq0 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class nq0 {
    public static Object A(nq0 nq0) {
        return null;
    }

    public static Object B(nq0 nq0) {
        return null;
    }

    public static Object C(nq0 nq0) {
        return null;
    }

    public static Object D(nq0 nq0) {
        return null;
    }

    public static Object E(nq0 nq0) {
        return null;
    }

    public static Object F(nq0 nq0) {
        return null;
    }

    public static Object G(nq0 nq0) {
        return null;
    }

    public static Object H(nq0 nq0) {
        return null;
    }

    public static Object I(nq0 nq0) {
        return null;
    }

    public static Object J(nq0 nq0) {
        return null;
    }

    public static Object K(nq0 nq0) {
        return null;
    }

    public static Object L(nq0 nq0) {
        return null;
    }

    public static Object M(nq0 nq0) {
        return null;
    }

    public static Object N(nq0 nq0) {
        return null;
    }

    public static Object O(nq0 nq0) {
        return null;
    }

    public static Object P(nq0 nq0) {
        return null;
    }

    public static Object Q(nq0 nq0) {
        return null;
    }

    public static Object R(nq0 nq0) {
        return null;
    }

    public static Object S(nq0 nq0) {
        return null;
    }

    public static Object T(nq0 nq0) {
        return null;
    }

    public static Object U(nq0 nq0) {
        return null;
    }

    public static Object V(nq0 nq0) {
        return null;
    }

    public static Object W(nq0 nq0) {
        return null;
    }

    public static Object X(nq0 nq0) {
        return null;
    }

    public static Object Y(nq0 nq0) {
        return null;
    }

    public static Object Z(nq0 nq0) {
        return null;
    }

    public static Object a() {
        return null;
    }

    public static Object a(nq0 nq0) {
        return null;
    }

    public static Object a0(nq0 nq0) {
        return null;
    }

    public static Object b() {
        return null;
    }

    public static Object b(nq0 nq0) {
        return null;
    }

    public static Object b0(nq0 nq0) {
        return null;
    }

    public static Object c() {
        return null;
    }

    public static Object c(nq0 nq0) {
        return null;
    }

    public static Object c0(nq0 nq0) {
        return null;
    }

    public static Object d() {
        return null;
    }

    public static Object d(nq0 nq0) {
        return null;
    }

    public static Object d0(nq0 nq0) {
        return null;
    }

    public static Object e() {
        return null;
    }

    public static Object e(nq0 nq0) {
        return null;
    }

    public static Object e0(nq0 nq0) {
        return null;
    }

    public static Object f() {
        return null;
    }

    public static void f(nq0 nq0) {
    }

    public static Object f0(nq0 nq0) {
        return null;
    }

    public static Object g() {
        return null;
    }

    public static Object g(nq0 nq0) {
        return null;
    }

    public static Object g0(nq0 nq0) {
        return null;
    }

    public static Object h() {
        return null;
    }

    public static Object h(nq0 nq0) {
        return null;
    }

    public static Object h0(nq0 nq0) {
        return null;
    }

    public static Object i() {
        return null;
    }

    public static Object i(nq0 nq0) {
        return null;
    }

    public static Object i0(nq0 nq0) {
        return null;
    }

    public static Object j() {
        return null;
    }

    public static Object j(nq0 nq0) {
        return null;
    }

    public static Object j0(nq0 nq0) {
        return null;
    }

    public static Object k(nq0 nq0) {
        return null;
    }

    public static Object k0(nq0 nq0) {
        return null;
    }

    public static Object l(nq0 nq0) {
        return null;
    }

    public static Object l0(nq0 nq0) {
        return null;
    }

    public static Object m(nq0 nq0) {
        return null;
    }

    public static Object m0(nq0 nq0) {
        return null;
    }

    public static Object n(nq0 nq0) {
        return null;
    }

    public static Object n0(nq0 nq0) {
        return null;
    }

    public static Object o(nq0 nq0) {
        return null;
    }

    public static Object o0(nq0 nq0) {
        return null;
    }

    public static Object p(nq0 nq0) {
        return null;
    }

    public static Object q(nq0 nq0) {
        return null;
    }

    public static Object r(nq0 nq0) {
        return null;
    }

    public static Object s(nq0 nq0) {
        return null;
    }

    public static Object t(nq0 nq0) {
        return null;
    }

    public static Object u(nq0 nq0) {
        return null;
    }

    public static Object v(nq0 nq0) {
        return null;
    }

    public static Object w(nq0 nq0) {
        return null;
    }

    public static Object x(nq0 nq0) {
        return null;
    }

    public static Object y(nq0 nq0) {
        return null;
    }

    public static Object z(nq0 nq0) {
        return null;
    }
}
