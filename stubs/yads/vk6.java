// Stand-in for yads.vk6 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class vk6 {
    public static int a(nk6 nk6, nk6 nk62) {
        return 0;
    }
}
