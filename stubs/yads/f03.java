// Stand-in for yads.f03 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class f03 {
    public Object a(c06 value) {
        return null;
    }
}
