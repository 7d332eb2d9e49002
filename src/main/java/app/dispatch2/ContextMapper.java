/*
 * Function1 that combines a stored target and an int index with the incoming argument and routes
 * them to one of three static helpers by kind. Each branch casts the target and the argument to
 * different types.
 */
package app.dispatch2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import yads.e71;
import yads.jk1;
import yads.ri2;
import yads.sy0;

public final class ContextMapper implements Function1 {

    public final int kind;
    public final Object target;
    public final int index;

    /**
     * This shortcut constructor always sets kind 2, so the default branch runs and the target may
     * be any object.
     */
    public ContextMapper(int i, Object obj) {
        this.kind = 2;
        this.index = i;
        this.target = obj;
    }

    /**
     * Arguments come in the order target, index, kind. Swapping the two ints would silently select
     * a different branch.
     */
    public ContextMapper(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {

        switch (this.kind) {
            case 0:
                int i = this.index;
                ri2 queryForAdsResult = (ri2) obj;
                return e71.a((e71) this.target, i, queryForAdsResult);
            case 1:
                int i2 = this.index;
                // Unboxing a null Boolean here throws NullPointerException.
                boolean multipleAds = ((Boolean) obj).booleanValue();
                return jk1.a((ValueFunction1) this.target, i2, multipleAds);
            default:
                Object obj2 = this.target;
                List it = (List) obj;
                return sy0.a(this.index, obj2, it);
        }
    }
}
