// Stand-in for yads.ky2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class ky2 {
    public long a(long value) {
        return 0L;
    }
}
