// Stand-in for yads.pb4 (Yandex Mobile Ads SDK, R8-renamed class): the callback interface the glue classes implement or call, with only those methods.
package yads;

public interface pb4 {
    void a(String string);
}
