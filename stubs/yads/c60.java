// Stand-in for yads.c60 (Yandex Mobile Ads SDK, R8-renamed class): the callback interface the glue classes implement or call, with only those methods.
package yads;

public interface c60 {
    default Object apply(Object objectValue) {
        return null;
    }
}
