// Stand-in for yads.tp0 (Yandex Mobile Ads SDK, R8-renamed class): the callback interface the glue classes implement or call, with only those methods.
package yads;

public interface tp0 {
    static void b() {
    }

    void close();
}
