/*
 * Forwards a per-call pe response to one of two static cj0 methods, together with the callback,
 * output model and builder stored at construction.
 */
package app.dispatch2;

import yads.cj0;

public final class RenderConsumer implements yads.tt3 {
    public final int $tag;
    public final yads.ne $callback;
    public final yads.vz2 $outputModel;
    public final yads.oi0 $builder;

    public RenderConsumer(yads.ne callback, yads.vz2 outputModel, yads.oi0 builder, int id) {
        $tag = id;
        this.$callback = callback;
        this.$outputModel = outputModel;
        this.$builder = builder;
    }

    @Override
    public final void invoke(Object arg) {
        // Tag 0 calls cj0.b and any other tag calls cj0.a. Both take the same four arguments in
        // the same order, and an argument that is not a pe throws ClassCastException.
        switch ($tag) {
            case 0: {
                yads.oi0 builder = $builder;
                yads.pe response = (yads.pe) arg;
                cj0.b($callback, $outputModel, builder, response);
                return;
            }
            default: {
                yads.oi0 builder = $builder;
                yads.pe response = (yads.pe) arg;
                cj0.a($callback, $outputModel, builder, response);
                return;
            }
        }
    }
}
