/*
 * Binds six values and a selector so one Function1 can later call any of ten static handlers with
 * those values plus its own argument. A constructor stores the values, and invoke switches on
 * kind, casts each stored Object to the type that handler expects and returns the handler's
 * result. Field names are slot labels only: kind 4 passes owner as a Context and view as a d9.
 */
package app.dispatch2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function1;

import yads.a91;
import yads.ag4;
import yads.ao2;
import yads.as2;
import yads.b82;
import yads.bf5;
import yads.br0;
import yads.cs1;
import yads.d22;
import yads.d9;
import yads.dp;
import yads.e41;
import yads.eh1;
import yads.et1;
import yads.f44;
import yads.fs2;
import yads.g12;
import yads.g82;
import yads.hh1;
import yads.ii1;
import yads.in5;
import yads.j81;
import yads.kk5;
import yads.m24;
import yads.nh1;
import yads.oh2;
import yads.or0;
import yads.p41;
import yads.q74;
import yads.r02;
import yads.s22;
import yads.tt;
import yads.ur1;
import yads.vq0;
import yads.wr1;
import yads.xz1;
import yads.yi1;
import yads.zh1;
import yads.zo1;

/**
 * Function1 that passes six bound values and its argument
 * to the handler chosen by {@code kind}.
 */
public final class MultiArgFunction implements Function1 {

    public final Object owner;
    public final Object view;
    public final Object params;
    public final Object scope;
    public final Object extra;
    public final Object state;
    /**
     * Selects the handler. Values 0 to 8 each name one case, and every other value, including the
     * 9 set by the or0 constructor, reaches or0.a.
     */
    public final int kind;

    /**
     * In this parameter list extra comes before scope, so pass values by slot name rather than by
     * the order a handler lists them in.
     */
    public MultiArgFunction(Object owner, Object view, Object params, Object extra, Object scope, Object state, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
        this.params = params;
        this.extra = extra;
        this.scope = scope;
        this.state = state;
    }

    /**
     * Fixes kind to 8, whose case calls kk5.a with the values in this same parameter order.
     */
    public MultiArgFunction(kk5 owner, vq0 params, fs2 scope, View view, br0 extra, r02 state) {
        kind = 8;
        this.owner = owner;
        this.params = params;
        this.scope = scope;
        this.view = view;
        this.extra = extra;
        this.state = state;
    }

    /**
     * Leaves kind to the caller, so the stored values must suit whichever case that kind selects.
     */
    public MultiArgFunction(oh2 owner, View view, Object params, fs2 scope, Object extra, Object state, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
        this.params = params;
        this.scope = scope;
        this.extra = extra;
        this.state = state;
    }

    /**
     * Fixes kind to 9, which no case names, so invoke takes the default branch and calls or0.a
     * with the values in this order.
     */
    public MultiArgFunction(or0 owner, View view, as2 params, fs2 scope, as2 state, p41 extra) {
        kind = 9;
        this.owner = owner;
        this.view = view;
        this.params = params;
        this.scope = scope;
        this.state = state;
        this.extra = extra;
    }

    @Override
    public Object invoke(Object p1) {
        // Casts happen only here, so values that do not match the chosen case fail with
        // ClassCastException when the function is invoked, not when it is built.
        switch (kind) {
            case 0: return a91.a((a91) owner, (View) view, (j81) params, (p41) extra, (fs2) scope, (fs2) state, p1);
            case 1: return cs1.a((cs1) owner, (et1) view, (ur1) params, (fs2) scope, (SparseArray) extra, (wr1) state, p1);
            case 2: return d22.a((s22) owner, (as2) view, (as2) params, (in5) extra, (fs2) scope, (DisplayMetrics) state, (g12) p1);
            case 3: return e41.a((e41) owner, (View) view, (tt) params, (Drawable) extra, (List) scope, (List) state, p1);
            case 4: return f44.a((Context) owner, (d9) view, (bf5) params, (ag4) extra, (dp) scope, (m24) state, (q74) p1);
            case 5: return g82.a((g82) owner, (zo1) view, (xz1) params, (fs2) scope, (DisplayMetrics) extra, (b82) state, p1);
            case 6: return hh1.a((hh1) owner, (nh1) view, (vq0) params, (fs2) scope, (eh1) extra, (ao2) state, (Uri) p1);
            case 7: return ii1.a((yi1) owner, (ii1) view, (tt) params, (zh1) extra, (fs2) scope, (ao2) state, p1);
            // p1 is unboxed as a Boolean, so this case needs a non-null Boolean argument; a null
            // throws NullPointerException.
            case 8: return kk5.a((kk5) owner, (vq0) params, (fs2) scope, (View) view, (br0) extra, (r02) state, ((Boolean) p1).booleanValue());
            default: return or0.a((or0) owner, (View) view, (as2) params, (fs2) scope, (as2) state, (p41) extra, p1);
        }
    }
}
