/*
 * Implements four interfaces in one class, and the int kind decides which static helper each
 * overload reaches. a(Bundle) builds a kv through sb0 for kind 7, sw5 for kind 12, or t04
 * otherwise. a(List) uses sa1 for kind 6, te1 for kind 20, or th1 otherwise. a(Object) covers the
 * remaining kinds with numeric checks.
 */
package app.dispatch2;

import android.os.Bundle;

import java.util.List;

import yads.jv;
import yads.kv;
import yads.l66;
import yads.s11;
import yads.s92;
import yads.sa1;
import yads.sb0;
import yads.sc1;
import yads.sd1;
import yads.st3;
import yads.sw5;
import yads.t04;
import yads.t12;
import yads.t91;
import yads.te1;
import yads.th1;
import yads.tp1;
import yads.tw1;
import yads.tz1;

public final class ValueAdapter implements l66, st3, jv, sc1 {

    public final int kind;


    @Override
    public kv a(Bundle data) {
        switch (kind) {
            case 7:
                return sb0.a(data);
            case 12:
                return sw5.b(data);
            default:
                return t04.a(data);
        }
    }

    @Override
    public boolean a(Object value) {
        switch (kind) {
            case 0:
                return s11.a(((Long) value).longValue());
            case 1:
                return s11.b(((Long) value).longValue());
            case 2:
                // Kinds 2, 11, 16 to 19, 26 and 27 cast without unboxing, so a null value reaches
                // the helper instead of throwing here.
                return s92.a((Long) value);
            case 3:
                return sa1.a(((Double) value).doubleValue());
            case 4:
                return sa1.a(((Long) value).longValue());
            case 5:
                return sa1.b(((Long) value).longValue());
            case 9:
                return sd1.a(((Double) value).doubleValue());
            case 10:
                return sd1.a(((Long) value).longValue());
            case 11:
                return sd1.b((Long) value);
            case 14:
                return t12.a(((Long) value).longValue());
            case 15:
                return t12.b(((Long) value).longValue());
            case 16:
                return t91.a((Long) value);
            case 17:
                return t91.b((Long) value);
            case 18:
                return t91.c((Long) value);
            case 19:
                return t91.d((Long) value);
            case 21:
                return th1.a(((Double) value).doubleValue());
            case 22:
                return th1.a(((Long) value).longValue());
            case 23:
                return th1.b(((Long) value).longValue());
            case 24:
                return th1.c(((Long) value).longValue());
            case 26:
                return tp1.a((Double) value);
            case 27:
                return tw1.a((Double) value);
            case 28:
                return tz1.a(((Double) value).doubleValue());
            default:
                return tz1.a(((Long) value).longValue());
        }
    }

    @Override
    public boolean a(List list) {
        switch (kind) {
            case 6:
                return sa1.a(list);
            case 20:
                return te1.a(list);
            default:
                return th1.a(list);
        }
    }

    public ValueAdapter(int kind) {
        this.kind = kind;
    }
}
