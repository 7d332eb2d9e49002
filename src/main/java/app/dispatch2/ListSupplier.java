package app.dispatch2;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

import yads.yq5;

/**
 * Function0 over the bound list: kind 0 delegates to the list handler,
 * any other kind returns the classifier of the first element's type.
 */
public final class ListSupplier implements Function0 {

    public final List list;
    public final int kind;

    public ListSupplier(List list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: return yq5.a(list);
            // Kinds 1 and above read element 0. An empty list throws IndexOutOfBoundsException,
            // and a first element that is not a KType throws ClassCastException.
            case 1: return ((KType) list.get(0)).getClassifier();
            default: return ((KType) list.get(0)).getClassifier();
        }
    }
}
