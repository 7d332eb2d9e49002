/*
 * Holds seven values and a selector so one Function1 can call one of three static handlers with
 * them and its argument, returning that handler's result. Each value is cast from Object to the
 * chosen handler's type only inside invoke.
 */
package app.dispatch2;

import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import yads.a91;
import yads.ao2;
import yads.as2;
import yads.bn1;
import yads.ef2;
import yads.ek1;
import yads.fs2;
import yads.j71;
import yads.j81;
import yads.jk1;
import yads.kw5;
import yads.n32;
import yads.tt;
import yads.vq0;

/**
 * Function1 that passes seven bound values and its argument
 * to the handler chosen by {@code kind}.
 */
public final class MultiArgFunction2 implements Function1 {

    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final int kind;
    /**
     * third is declared last among the fields, but every constructor and case still treats it as
     * the third value.
     */
    public final Object third;

    public MultiArgFunction2(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    /**
     * Fixes kind to 1 and takes seventh before fifth and sixth, the same order in which jk1.a
     * receives them.
     */
    public MultiArgFunction2(ArrayList first, ek1 second, jk1 third, fs2 fourth, ao2 seventh, bn1 fifth, vq0 sixth) {
        kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.seventh = seventh;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public Object invoke(Object p1) {
        // Only 0 and 1 are named. Any other kind, 2 for example, calls kw5.a with first cast to
        // TextView.
        switch (kind) {
            case 0: return a91.a((j71) first, (tt) second, (ViewGroup) third, (a91) fourth, (j81) fifth, (n32) sixth, (ao2) seventh, p1);
            case 1: return jk1.a((ArrayList) first, (ek1) second, (jk1) third, (fs2) fourth, (ao2) seventh, (bn1) fifth, (vq0) sixth, p1);
            default: return kw5.a((TextView) first, (as2) second, (as2) third, (as2) fourth, (as2) fifth, (ef2) sixth, (fs2) seventh, p1);
        }
    }
}
