// Stand-in for yads.et4 (Yandex Mobile Ads SDK, R8-renamed class): the callback interface the glue classes implement or call, with only those methods.
package yads;

public interface et4 {
    static void a(Exception exception) {
    }

    void b(Exception exception);
}
