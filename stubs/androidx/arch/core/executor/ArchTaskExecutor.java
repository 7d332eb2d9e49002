// Stand-in for androidx.arch.core.executor.ArchTaskExecutor (AndroidX): only the members the glue classes call; they do nothing and return empty values.
package androidx.arch.core.executor;

public class ArchTaskExecutor {
    public static void a(Runnable runnable) {
    }

    public static void b(Runnable runnable) {
    }
}
