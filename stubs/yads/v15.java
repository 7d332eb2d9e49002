// Stand-in for yads.v15 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class v15 {
    public void b(sh5 sh5) {
    }
}
