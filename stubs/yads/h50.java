// Stand-in for yads.h50 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class h50 {
    public void a(Object objectValue, cs cs, kx5 kx5) {
    }
}
