// Stand-in for yads.df2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class df2 {
    public static Object a(df2 df2) {
        return null;
    }
}
