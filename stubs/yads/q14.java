// Stand-in for yads.q14 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class q14 {
    public void a(cs cs, kx5 kx5) {
    }
}
