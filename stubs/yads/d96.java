// Stand-in for yads.d96 (Yandex Mobile Ads SDK, R8-renamed class): the callback interface the glue classes implement or call, with only those methods.
package yads;

public interface d96 {
    void a();
}
