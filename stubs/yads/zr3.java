// Stand-in for yads.zr3 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class zr3 {
    public static int a(jw jw, jw jw2) {
        return 0;
    }
}
