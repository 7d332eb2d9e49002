// Stand-in for yads.zj0 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class zj0 {
    public void b(int i) {
    }
}
