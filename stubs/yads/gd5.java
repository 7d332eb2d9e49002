// Stand-in for yads.gd5 (Yandex Mobile Ads SDK, R8-renamed class): the callback interface the glue classes implement or call, with only those methods.
package yads;

public interface gd5 {
    void a(long first, long second, long third);
}
