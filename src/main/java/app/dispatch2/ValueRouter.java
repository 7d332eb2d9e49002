/*
 * Routes calls for eight callback interfaces using only a kind code. Each method switches on kind
 * to pick a static helper or a constructor. The kind numbers are shared across all methods, and
 * any kind a method does not list falls to that method's default branch. The boolean a(Object)
 * method converts its argument to the type its chosen helper takes, usually a Long.
 */
package app.dispatch2;

import android.os.Bundle;

import java.util.List;

import yads.bt2;
import yads.c06;
import yads.c60;
import yads.cj0;
import yads.dd0;
import yads.jv;
import yads.kv;
import yads.l66;
import yads.st3;
import yads.tz1;
import yads.u01;
import yads.u62;
import yads.ua4;
import yads.uq3;
import yads.uu2;
import yads.v13;
import yads.vg2;
import yads.vz2;
import yads.wa4;
import yads.wb;
import yads.wl2;
import yads.ws2;
import yads.x00;
import yads.x20;
import yads.x83;
import yads.x92;

public final class ValueRouter implements l66, st3, bt2, c60, jv, v13, wl2, dd0 {
    public final int kind;

    public ValueRouter(int kind) {
        this.kind = kind;
    }

    @Override
    public final kv a(Bundle bundle) {
        // Kind 16 reads the bundle with vz2 and 22 with x20; every other kind goes to x83.b.
        switch (kind) {
            case 16:
                return vz2.a(bundle);
            case 22:
                return x20.a(bundle);
            default:
                return x83.b(bundle);
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 17:
                return wa4.a((c06) obj);
            default:
                // Every kind except 17 wraps the argument in a new cj0, so the argument must be an
                // x00.
                return new cj0((x00) obj);
        }
    }

    @Override
    public final ws2[] b() {
        // Kind 8 returns ua4's array and 18 returns wa4's; all other kinds return wb.a().
        switch (kind) {
            case 8:
                return ua4.a();
            case 18:
                return wa4.d();
            default:
                return wb.a();
        }
    }

    @Override
    public final void e() {
        // Only a default branch exists, so every kind calls uu2.a().
        switch (kind) {
            default:
                uu2.a();
                return;
        }
    }

    @Override
    public final boolean a(Object dt) {
        // Kinds 2, 9 and 11 take a String, an uncast object and a Double. Kind 26 passes the boxed
        // Long. Every other listed kind unboxes a Long, and so does the default, which kinds 1, 8,
        // 10 and 14 to 24 reach. Unboxing a null argument throws NullPointerException.
        switch (kind) {
            case 0:
                return tz1.b(((Long) dt).longValue());
            case 2:
                return u01.a((String) dt);
            case 3:
                return u62.a(((Long) dt).longValue());
            case 4:
                return u62.b(((Long) dt).longValue());
            case 5:
                return u62.c(((Long) dt).longValue());
            case 6:
                return u62.d(((Long) dt).longValue());
            case 7:
                return u62.e(((Long) dt).longValue());
            case 9:
                return uq3.a(dt);
            case 11:
                return vg2.a(((Double) dt).doubleValue());
            case 12:
                return vg2.a(((Long) dt).longValue());
            case 13:
                return vg2.b(((Long) dt).longValue());
            case 25:
                return x92.e(((Long) dt).longValue());
            case 26:
                return x92.f((Long) dt);
            case 27:
                return x92.a(((Long) dt).longValue());
            case 28:
                return x92.b(((Long) dt).longValue());
            default:
                return x92.c(((Long) dt).longValue());
        }
    }

    @Override
    public final boolean a(List list) {
        // Kind 1 checks the list with tz1.a and 14 with vg2.a; every other kind uses vg2.b.
        switch (kind) {
            case 1:
                return tz1.a(list);
            case 14:
                return vg2.a(list);
            default:
                return vg2.b(list);
        }
    }
}
