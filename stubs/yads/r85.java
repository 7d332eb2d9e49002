// Stand-in for yads.r85 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class r85 {
    public void a() {
    }

    public void b() {
    }
}
