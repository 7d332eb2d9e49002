// Stand-in for yads.lz1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class lz1 {
    public static void a(lz1 lz1, wz1 wz1, jz1 jz1, fs2 fs2, Object objectValue) {
    }
}
