// Stand-in for yads.qa0 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class qa0 {
    public static void a() {
    }
}
