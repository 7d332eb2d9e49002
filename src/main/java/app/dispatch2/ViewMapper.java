/*
 * Maps one argument through an or0.a overload with the stored target and view, and the tag picks
 * the argument type.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.or0;

public final class ViewMapper implements Function1 {
    public final int $tag;
    public final yads.or0 $target;
    public final android.view.View $view;

    public ViewMapper(yads.or0 target, android.view.View view, int id) {
        $tag = id;
        this.$target = target;
        this.$view = view;
    }

    @Override
    public final Object invoke(Object arg) {
        // Tag 0 casts to jr0 and any other tag casts to String, and that cast alone decides which
        // or0.a overload runs. A mismatched argument throws ClassCastException.
        switch ($tag) {
            case 0: {
                android.view.View view = $view;
                yads.jr0 input = (yads.jr0) arg;
                return or0.a($target, view, input);
            }
            default: {
                android.view.View view = $view;
                java.lang.String token = (java.lang.String) arg;
                return or0.a($target, view, token);
            }
        }
    }
}
