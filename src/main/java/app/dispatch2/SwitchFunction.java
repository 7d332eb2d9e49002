/*
 * Bundles three captured objects and a variant into one Kotlin one-argument function, letting many
 * unrelated callbacks share a single class. invoke casts target, argument and extra, and often the
 * incoming value, to the types that branch needs, then passes them to a static helper and returns
 * its result. There are fourteen branches, 0 to 12 plus a default. The stored objects must match
 * the variant, or the casts fail with ClassCastException. A dedicated three-argument constructor
 * fixes variant 1 and places its inputs in the slots that branch reads.
 */
package app.dispatch2;

import android.app.Dialog;
import android.view.View;

import app.callbacks.ErrorCallback;

import com.google.firebase.auth.FirebaseUser;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Ka;
import com.inmobi.media.Uc;
import com.inmobi.media.pe;
import com.norritec.meet.call.people.livechat.activities.DeleteActivity;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function1;

import yads.c62;
import yads.cs1;
import yads.cy1;
import yads.ds;
import yads.e42;
import yads.et1;
import yads.f51;
import yads.fs2;
import yads.hd4;
import yads.j71;
import yads.l51;
import yads.m62;
import yads.or0;
import yads.p41;
import yads.pp;
import yads.rg1;
import yads.s45;
import yads.tt;
import yads.u66;
import yads.uu5;
import yads.vq0;
import yads.wy0;
import yads.y52;
import yads.yo1;
import yads.yr2;

public final class SwitchFunction implements Function1 {
    public final int variant;
    /**
     * The meaning of each slot changes per variant. In variant 1, for example, target holds the
     * session, argument the supplier and extra the state.
     */
    public final Object target;
    public final Object argument;
    public final Object extra;

    public SwitchFunction(Object target, Object argument, Object extra, int i) {
        this.variant = i;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Unboxing throws NullPointerException on a null value, and the same holds in
                // cases 6 and 10.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return c62.a((m62) this.target, (c62) this.argument, (y52) this.extra, booleanValue);
            case 1:
                fs2 session = (fs2) this.target;
                uu5 supplier = (uu5) this.argument;
                // Passes extra first and target second, so the helper's parameter order differs
                // from the slot order.
                return c62.a((y52) this.extra, session, supplier, obj);
            case 2:
                j71 params = (j71) this.argument;
                tt token = (tt) this.extra;
                return cs1.a((et1) this.target, params, token, obj);
            case 3:
                // Passes argument, a function, before extra, a LinkedHashSet, with the incoming
                // value last as the item.
                LinkedHashSet linkedHashSet = (LinkedHashSet) this.extra;
                s45 item = (s45) obj;
                e42 instance = (e42) this.target;
                Function1 function1 = (Function1) this.argument;
                return e42.a(instance, function1, linkedHashSet, item);
            case 4:
                hd4 holder = (hd4) this.argument;
                fs2 targetSession = (fs2) this.extra;
                // Here target holds a Function1 and is passed first.
                return hd4.a((Function1) this.target, holder, targetSession, obj);
            case 5:
                f51 entry = (f51) this.argument;
                fs2 entrySession = (fs2) this.extra;
                return l51.a((l51) this.target, entry, entrySession, obj);
            case 6:
                boolean flag = ((Boolean) obj).booleanValue();
                return or0.a((or0) this.target, (View) this.argument, (p41) this.extra, flag);
            case 7:
                String str = (String) this.extra;
                ds result = (ds) obj;
                pp source = (pp) this.target;
                // Both String slots go to the helper, argument before extra, with the incoming
                // result last.
                return pp.a(source, (String) this.argument, str, result);
            case 8:
                j71 request = (j71) this.argument;
                tt cancelToken = (tt) this.extra;
                return rg1.a((cy1) this.target, request, cancelToken, obj);
            case 9:
                u66 response = (u66) obj;
                vq0 client = (vq0) this.target;
                // argument is passed without a cast, so any type is accepted in that position.
                return wy0.a(client, this.argument, (String) this.extra, response);
            case 10:
                long longValue = ((Long) obj).longValue();
                return yo1.a((yo1) this.target, (yr2) this.argument, (fs2) this.extra, longValue);
            case 11:
                // Expects the incoming value to be a Throwable; any other type fails the cast.
                return Ka.a((Ka) this.target, (String) this.argument, (ErrorCallback) this.extra, (Throwable) obj);
            case 12:
                AdMetaInfo adMetaInfo = (AdMetaInfo) this.extra;
                InMobiNative inMobiNative = (InMobiNative) obj;
                return Uc.a((Uc) this.target, (pe) this.argument, adMetaInfo, inMobiNative);
            default:
                // A Void value can only be null, so the incoming value carries no data and is
                // passed on as it is, after the user, the activity and the dialog.
                Void ignored = (Void) obj;
                FirebaseUser firebaseUser = (FirebaseUser) this.target;
                DeleteActivity deleteActivity = (DeleteActivity) this.argument;
                Dialog dialog = (Dialog) this.extra;
                return DeleteActivity.onUserDeleted(firebaseUser, deleteActivity, dialog, ignored);
        }
    }

    /**
     * Takes supplier, state and session in that order, but stores session in target, supplier in
     * argument and state in extra, which is where case 1 reads them.
     */
    public SwitchFunction(uu5 supplier, y52 state, fs2 session) {
        this.variant = 1;
        this.extra = state;
        this.target = session;
        this.argument = supplier;
    }
}
