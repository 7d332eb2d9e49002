/*
 * Declares two callbacks: onFinished with a count, and onError with two ints and a text.
 */
package sg.bigo.ads.prefetch;

/**
 * The outcome of a config prefetch.
 */
public interface PrefetchListener {
    void onFinished(int successCount);

    void onError(int op, int err, String info);
}
