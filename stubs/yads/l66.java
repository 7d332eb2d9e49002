// Stand-in for yads.l66 (Yandex Mobile Ads SDK, R8-renamed class): the callback interface the glue classes implement or call, with only those methods.
package yads;

public interface l66 {
    default boolean a(Object value) {
        return false;
    }

    default ws2[] b() {
        return null;
    }
}
