// Stand-in for yads.ne6 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class ne6<T> {
    public void a(long l, int i) {
    }

    public void b(int i, long l) {
    }

    public void b(String string, long l, long l2) {
    }

    public void c(ji0 ji0) {
    }

    public void d(ji0 ji0) {
    }

    public Object a(Object objectValue, long l) {
        return null;
    }
}
