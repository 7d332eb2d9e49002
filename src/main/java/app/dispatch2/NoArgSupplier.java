/*
 * Implements a no-argument Kotlin function that returns the result of one of thirty static calls,
 * picked by the selector fixed at construction. The calls live in several unrelated classes, so
 * the value type depends on the selector and callers must cast the Object result themselves.
 * Nothing is cached: every invoke repeats the chosen call.
 */
package app.dispatch2;

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import com.google.firebase.sessions.SessionData;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.media.F5;
import com.inmobi.media.G9;

import config.AdConfig2;

import kotlin.jvm.functions.Function0;

import yads.nq0;
import yads.o74;
import yads.qz4;
import yads.rd0;
import yads.s45;
import yads.sc;
import yads.sc3;
import yads.sz4;
import yads.uw5;
import yads.wd0;
import yads.wq0;

public final class NoArgSupplier implements Function0 {

    // Index of the call that invoke() runs.
    public final int selector;

    public NoArgSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // The selector is only a position in this switch, so inserting or reordering cases changes
        // what already-built instances return.
        switch (this.selector) {
            case 0:
                return nq0.a();
            case 1:
                return nq0.b();
            case 2:
                return nq0.j();
            case 3:
                return o74.c();
            case 4:
                return qz4.a();
            case 5:
                return rd0.a();
            case 6:
                return s45.a();
            case 7:
                return sc.a();
            case 8:
                // Casting null to AdConfig2 fixes at compile time which sc3.a overload receives
                // the missing argument.
                return sc3.a((AdConfig2) null);
            case 9:
                return sz4.a();
            case 10:
                return uw5.j();
            case 11:
                return wd0.a();
            case 12:
                return wd0.b();
            case 13:
                return wq0.d();
            case 14:
                return wq0.a();
            case 15:
                // Cases 15 to 17 go through the Companion object of CrashlyticsWorkers rather than
                // static methods on the class itself.
                return CrashlyticsWorkers.Companion.c();
            case 16:
                return CrashlyticsWorkers.Companion.a();
            case 17:
                return CrashlyticsWorkers.Companion.b();
            case 18:
                return SessionData.a();
            case 19:
                return InMobiBanner.e();
            case 20:
                return com.inmobi.media.E3_2.b();
            case 21:
                return com.inmobi.media.F0_2.a();
            case 22:
                return com.inmobi.media.F0_2.b();
            case 23:
                return F5.C();
            case 24:
                return F5.c();
            case 25:
                return F5.a();
            case 26:
                return F5.D();
            case 27:
                return F5.d();
            case 28:
                return F5.b();
            // Selector 29 and any other unlisted value, negatives included, return G9.b().
            default:
                return G9.b();
        }
    }
}
