// Stand-in for yads.tf0 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class tf0 {
    public static void a(xc3 xc3) {
    }
}
