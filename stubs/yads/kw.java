// Stand-in for yads.kw (Yandex Mobile Ads SDK, R8-renamed class): the callback interface the glue classes implement or call, with only those methods.
package yads;

public interface kw {
    long a(long value);
}
