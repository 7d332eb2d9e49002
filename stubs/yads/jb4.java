// Stand-in for yads.jb4 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class jb4 {
    public static void a(jb4 jb4, String string, String string2) {
    }

    public static void b(jb4 jb4, String string, String string2) {
    }

    public static String a(jb4 target) {
        return null;
    }
}
