package sg.bigo.ads.prefetch;

public final class PrefetchCallback implements PrefetchListener {

    /**
     * The parent task.
     */
    public final sg.bigo.ads.prefetch.PrefetchConfigTask task;

    /**
     * Constructor.
     *
     * @param task The parent task.
     */
    public PrefetchCallback(sg.bigo.ads.prefetch.PrefetchConfigTask task) {
        this.task = task;
    }

    // Implement the interface "PrefetchListener".
    @Override
    public final void onFinished(int successCount) {
        PrefetchConfigTask consumer = this.task;
        // The success count is ignored, and any finish dispatches event 1 to the owner. Errors are
        // dropped.
        consumer.owner.dispatch(1, null);
    }

    // Implement the interface "PrefetchListener".
    @Override
    public final void onError(int op, int err, String info) {
    }
}
