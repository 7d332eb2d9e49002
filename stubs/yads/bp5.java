// Stand-in for yads.bp5 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class bp5 {
    public void a() {
    }
}
