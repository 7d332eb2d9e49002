// Stand-in for yads.oi3 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import java.util.HashSet;

public class oi3 {
    public static void a(HashSet hashSet, sk3 sk3) {
    }

    public static void b(HashSet hashSet, sk3 sk3) {
    }

    public static void c(HashSet hashSet, sk3 sk3) {
    }

    public static void d(HashSet hashSet, sk3 sk3) {
    }

    public static void e(HashSet hashSet, sk3 sk3) {
    }

    public static void f(HashSet hashSet, sk3 sk3) {
    }

    public static void g(HashSet hashSet, sk3 sk3) {
    }

    public static void h(HashSet hashSet, sk3 sk3) {
    }

    public static void i(HashSet hashSet, sk3 sk3) {
    }

    public static void j(HashSet hashSet, sk3 sk3) {
    }
}
