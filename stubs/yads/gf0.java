// Stand-in for yads.gf0 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.content.Context;
import config.ConfigHolder;

/**
 * Letters a through n each have a no-argument form, while o through r exist only with a gf0
 * argument. Calling a(null) is ambiguous among the Context, ConfigHolder and gf0 overloads and
 * will not compile, so such calls need a cast.
 */
public class gf0 {
    public static Object a() {
        return null;
    }

    public static Object a(Context context) {
        return null;
    }

    public static Object a(Context context, gf0 gf0) {
        return null;
    }

    public static Object a(ConfigHolder configHolder) {
        return null;
    }

    public static Object a(gf0 gf0) {
        return null;
    }

    public static Object a(gf0 gf0, Context context) {
        return null;
    }

    public static Object b() {
        return null;
    }

    public static Object b(Context context) {
        return null;
    }

    public static Object b(Context context, gf0 gf0) {
        return null;
    }

    public static Object b(gf0 gf0) {
        return null;
    }

    public static Object c() {
        return null;
    }

    public static Object c(Context context) {
        return null;
    }

    public static Object c(Context context, gf0 gf0) {
        return null;
    }

    public static Object c(gf0 gf0) {
        return null;
    }

    public static Object d() {
        return null;
    }

    public static Object d(Context context, gf0 gf0) {
        return null;
    }

    public static Object d(gf0 gf0) {
        return null;
    }

    public static Object e() {
        return null;
    }

    public static Object e(Context context, gf0 gf0) {
        return null;
    }

    public static Object e(gf0 gf0) {
        return null;
    }

    public static Object f() {
        return null;
    }

    public static Object f(gf0 gf0) {
        return null;
    }

    public static Object g() {
        return null;
    }

    public static Object g(gf0 gf0) {
        return null;
    }

    public static Object h() {
        return null;
    }

    public static Object h(gf0 gf0) {
        return null;
    }

    public static Object i() {
        return null;
    }

    public static Object i(gf0 gf0) {
        return null;
    }

    public static Object j() {
        return null;
    }

    public static Object j(gf0 gf0) {
        return null;
    }

    public static Object k() {
        return null;
    }

    public static Object k(gf0 gf0) {
        return null;
    }

    public static Object l() {
        return null;
    }

    public static Object l(gf0 gf0) {
        return null;
    }

    public static Object m() {
        return null;
    }

    public static Object m(gf0 gf0) {
        return null;
    }

    public static Object n() {
        return null;
    }

    public static Object n(gf0 gf0) {
        return null;
    }

    public static Object o(gf0 gf0) {
        return null;
    }

    public static Object p(gf0 gf0) {
        return null;
    }

    public static Object q(gf0 gf0) {
        return null;
    }

    public static Object r(gf0 gf0) {
        return null;
    }
}
