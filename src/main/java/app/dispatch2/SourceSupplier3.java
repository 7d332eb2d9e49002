/*
 * Supplies a value from one of three static za2 calls that take the stored za2 instance.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.za2;

public final class SourceSupplier3 implements Function0 {
    public final int $tag;
    public final yads.za2 $source;

    public SourceSupplier3(yads.za2 source, int id) {
        $tag = id;
        this.$source = source;
    }

    @Override
    public final Object invoke() {
        // The order runs backwards: tag 0 calls c, tag 1 calls b, and every other tag calls a.
        switch ($tag) {
            case 0: {
                yads.za2 src = $source;
                return za2.c(src);
            }
            case 1: {
                yads.za2 src = $source;
                return za2.b(src);
            }
            default: {
                yads.za2 src = $source;
                return za2.a(src);
            }
        }
    }
}
