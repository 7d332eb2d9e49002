/*
 * Passes the stored f4.a_2 block to one of three static calls as a Kotlin Function0: tag 0 uses
 * or5.a, tag 1 x32.a, and any other tag x32.b.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.or5;
import yads.x32;

public final class ResultSupplier implements Function0 {
    public final int $tag;
    /**
     * ObjectSupplier in this package implements f4.a_2, so an instance of it can serve as this
     * block.
     */
    public final f4.a_2 $block;

    public ResultSupplier(f4.a_2 block, int id) {
        $tag = id;
        this.$block = block;
    }

    @Override
    public final Object invoke() {
        switch ($tag) {
            case 0: {
                f4.a_2 block = $block;
                return or5.a(block);
            }
            case 1: {
                f4.a_2 block = $block;
                return x32.a(block);
            }
            default: {
                f4.a_2 block = $block;
                return x32.b(block);
            }
        }
    }
}
