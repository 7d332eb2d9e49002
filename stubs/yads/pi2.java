// Stand-in for yads.pi2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class pi2 {
    public void setDefaultFocusHighlightEnabled(boolean flag) {
    }
}
