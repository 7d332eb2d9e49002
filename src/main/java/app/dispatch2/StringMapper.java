/*
 * Maps one argument through ig6 together with the stored target, and the tag decides both the
 * argument type and the call.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.ig6;

public final class StringMapper implements Function1 {
    public final int $tag;
    public final yads.ig6 $target;

    public StringMapper(yads.ig6 target, int id) {
        $tag = id;
        this.$target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        // Tags 0 and 1 both call ig6.a, but the cast picks the overload: rh0 for tag 0 and String
        // for tag 1. Other tags pass a String to ig6.b.
        switch ($tag) {
            case 0: {
                yads.rh0 item = (yads.rh0) arg;
                return ig6.a($target, item);
            }
            case 1: {
                java.lang.String value = (java.lang.String) arg;
                return ig6.a($target, value);
            }
            default: {
                java.lang.String value = (java.lang.String) arg;
                return ig6.b($target, value);
            }
        }
    }
}
