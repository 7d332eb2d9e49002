// Stand-in for yads.nm (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class nm {
    public void a(int i, long l, long l2) {
    }

    public void a(long l) {
    }

    public void a(boolean z) {
    }

    public void b(String string, long l, long l2) {
    }

    public void c(Exception exception) {
    }

    public void c(ji0 ji0) {
    }

    public void d(Exception exception) {
    }

    public void d(ji0 ji0) {
    }
}
