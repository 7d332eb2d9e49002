/*
 * One object serves eight callback interfaces, and a single kind chosen at construction routes
 * every callback it receives. Each method either ignores kind or switches on it, then forwards to
 * a static handler and returns that handler's result. The same kind applies to all methods, so
 * kind 4 sends b() to py2.a while a(Object) with kind 4 falls to ry1.b.
 */
package app.dispatch2;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

import yads.ax5;
import yads.bt2;
import yads.c60;
import yads.jv;
import yads.kv;
import yads.l66;
import yads.oj6;
import yads.p04;
import yads.p42;
import yads.pq3;
import yads.py2;
import yads.q26;
import yads.q52;
import yads.qa0;
import yads.qj1;
import yads.qq0;
import yads.r03;
import yads.r22;
import yads.r51;
import yads.ry1;
import yads.st3;
import yads.ws2;

/**
 * Implements several callback interfaces at once; {@code kind} selects
 * which handler each callback delegates to.
 */
public final class MultiListenerAdapter implements bt2, jv, l66, st3, c60, qq0, ax5, OnApplyWindowInsetsListener {

    public final int kind;

    public MultiListenerAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public ws2[] b() {
        // default is listed first but still matches only kinds without a label, so kind 0 reaches
        // oj6.a and kind 1 reaches q26.a.
        switch (kind) {
            default: return q26.a();
            case 4: return py2.a();
            case 0: return oj6.a();
        }
    }

    /**
     * Ignores kind: every instance forwards the Bundle to p04.a.
     */
    @Override
    public kv a(Bundle p1) {
        return p04.a(p1);
    }

    /**
     * Ignores kind: every instance calls qa0.a.
     */
    @Override
    public void e() {
        qa0.a();
    }

    @Override
    public boolean a(Object p1) {
        // kind fixes the boxed type p1 must have: Long for the default, Double for kinds such as
        // 2, and String for 3. Unboxing cases throw NullPointerException on null, while kinds 24
        // and 28 pass the boxed value on as it is.
        switch (kind) {
            default: return ry1.b(((Long) p1).longValue());
            case 2: return p42.a(((Double) p1).doubleValue());
            case 3: return pq3.a((String) p1);
            case 6: return q52.a(((Double) p1).doubleValue());
            case 7: return q52.a(((Long) p1).longValue());
            case 8: return q52.b(((Long) p1).longValue());
            case 11: return qj1.a(((Double) p1).doubleValue());
            case 12: return qj1.b(((Double) p1).doubleValue());
            case 13: return qj1.a(((Long) p1).longValue());
            case 14: return qj1.c(((Double) p1).doubleValue());
            case 15: return qj1.b(((Long) p1).longValue());
            case 22: return r22.a(((Long) p1).longValue());
            case 23: return r22.b(((Long) p1).longValue());
            case 24: return r51.a((Long) p1);
            case 25: return ry1.a(((Long) p1).longValue());
            case 26: return ry1.a(((Double) p1).doubleValue());
            case 27: return ry1.b(((Double) p1).doubleValue());
            case 28: return ry1.c((Double) p1);
        }
    }

    @Override
    public boolean a(List p1) {
        switch (kind) {
            default: return qj1.a(p1);
            case 9: return q52.a(p1);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View p1, WindowInsetsCompat p2) {
        // Kind 19 uses r03.c and kind 20 uses r03.b; all other kinds use r03.a.
        switch (kind) {
            default: return r03.a(p1, p2);
            case 19: return r03.c(p1, p2);
            case 20: return r03.b(p1, p2);
        }
    }
}
