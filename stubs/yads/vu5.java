// Stand-in for yads.vu5 (Yandex Mobile Ads SDK, R8-renamed class): the callback interface the glue classes implement or call, with only those methods.
package yads;

public interface vu5 {
    default int a_7() {
        return 0;
    }
}
