// Stand-in for yads.i14 (Yandex Mobile Ads SDK, R8-renamed class): the callback interface the glue classes implement or call, with only those methods.
package yads;

public interface i14 {
    void a(cs cs, kx5 kx5);
}
