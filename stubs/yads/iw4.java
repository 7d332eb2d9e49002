// Stand-in for yads.iw4 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class iw4 {
    public void onRenderedFirstFrame() {
    }
}
