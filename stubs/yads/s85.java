// Stand-in for yads.s85 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class s85 {
    public void b() {
    }

    public void a(int value) {
    }
}
