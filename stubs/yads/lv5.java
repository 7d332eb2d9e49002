// Stand-in for yads.lv5 (Yandex Mobile Ads SDK, R8-renamed class): the callback interface the glue classes implement or call, with only those methods.
package yads;

public interface lv5 {
    default int a_6(Object objectValue) {
        return 0;
    }
}
