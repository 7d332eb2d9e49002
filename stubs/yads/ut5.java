// Stand-in for yads.ut5 (Yandex Mobile Ads SDK, R8-renamed class): the callback interface the glue classes implement or call, with only those methods.
package yads;

public interface ut5 {
    Object get();
}
