// Stand-in for yads.ok6 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class ok6 {
    public static int a(ok6 ok6, ok6 ok62) {
        return 0;
    }
}
