// Stand-in for yads.eh5 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class eh5 {
    public static Object a() {
        return null;
    }
}
