// Stand-in for yads.y85 (Yandex Mobile Ads SDK, R8-renamed class): the callback interface the glue classes implement or call, with only those methods.
package yads;

public interface y85 {
    default void a(Object objectValue) {
    }

    default void a(hi6 hi6) {
    }
}
