// Stand-in for yads.v84 (Yandex Mobile Ads SDK, R8-renamed class): the callback interface the glue classes implement or call, with only those methods.
package yads;

public interface v84 {
    void a(te te);
}
