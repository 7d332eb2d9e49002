// Stand-in for yads.ut3 (Yandex Mobile Ads SDK, R8-renamed class): the callback interface the glue classes implement or call, with only those methods.
package yads;

public interface ut3 {
    default void a(Object objectValue, my2 my2) {
    }
}
