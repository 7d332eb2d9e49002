// Stand-in for yads.aw1 (Yandex Mobile Ads SDK, R8-renamed class): the callback interface the glue classes implement or call, with only those methods.
package yads;

public interface aw1 {
    void cancel();
}
