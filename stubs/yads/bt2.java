// Stand-in for yads.bt2 (Yandex Mobile Ads SDK, R8-renamed class): the callback interface the glue classes implement or call, with only those methods.
package yads;

public interface bt2 {
    default void e() {
    }
}
