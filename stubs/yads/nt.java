// Stand-in for yads.nt (Yandex Mobile Ads SDK, R8-renamed class): the callback interface the glue classes implement or call, with only those methods.
package yads;

public interface nt {
    int a_6(Object objectValue);
}
