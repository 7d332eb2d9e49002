// Stand-in for yads.hm (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class hm {
    public void a(int value) {
    }
}
