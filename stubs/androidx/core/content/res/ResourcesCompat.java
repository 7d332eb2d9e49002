// Stand-in for androidx.core.content.res.ResourcesCompat (AndroidX Core): only its font callback's R8-outlined helper that the glue classes call; it does nothing.
package androidx.core.content.res;

public final class ResourcesCompat {
    public abstract static class FontCallback {
        public static void b(FontCallback callback, int reason) {
        }
    }
}
