// Stand-in for yads.p15 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class p15 {
    public void a(long first, long second, long third) {
    }
}
