// Stand-in for yads.zp4 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class zp4 {
    public static void a(zp4 zp4) {
    }
}
