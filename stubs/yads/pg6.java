// Stand-in for yads.pg6 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class pg6 {
    public void requestLayout() {
    }
}
