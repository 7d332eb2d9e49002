// Stand-in for yads.ci4 (Yandex Mobile Ads SDK, R8-renamed class): the callback interface the glue classes implement or call, with only those methods.
package yads;

public interface ci4 {
    boolean a(dh4 dh4);
}
