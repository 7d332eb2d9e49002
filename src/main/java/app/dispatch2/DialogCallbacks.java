/*
 * Implements six callback interfaces from com.applovin, Google UMP and CASRewardedManager. Each of
 * its five callback methods forwards the four captured values, plus its own arguments, to one
 * static helper. The meaning of owner, dialog, viewModel and context changes per callback, so an
 * instance only works for the callback whose layout it was built with. Invoking another callback
 * throws ClassCastException for any non-null field of the wrong type.
 */
package app.dispatch2;

import android.app.Activity;
import android.app.Dialog;

import com.applovin.impl.sdk.l_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.norritec.meet.call.people.livechat.ads.CASRewardedManager;
import com.norritec.meet.call.people.livechat.webrtc.LookingForScreen;

import yads.md3;

// Shared holder for four captured values; each callback casts them to the types it needs.
public final class DialogCallbacks implements md3, com.applovin.impl.d.b_2, com.applovin.impl.w2_2.a_2,
        UserMessagingPlatform.OnConsentFormLoadSuccessListener, com.applovin.impl.sdk.d.c,
        CASRewardedManager.OnRewardEarnedCallback {

    public final Object owner;

    public final Object dialog;

    public final Object viewModel;

    public final Object context;

    public DialogCallbacks(
            Object _owner,
            Object _dialog,
            Object _viewModel,
            Object _context) {
        this.owner = _owner;
        this.dialog = _dialog;
        this.viewModel = _viewModel;
        this.context = _context;
    }

    /**
     * Layout here: owner is v2, dialog is n_2, viewModel is o_2 and context is the sdk l_2. The
     * activity argument must be a MaxDebuggerAdUnitDetailActivity, and all five values go to
     * com.applovin.impl.l_2.b.
     */
    @Override
    public void a(Activity p0) {
        l_2 capturedContext = (l_2)context;
        MaxDebuggerAdUnitDetailActivity capturedP0 =
                (MaxDebuggerAdUnitDetailActivity)p0;
        com.applovin.impl.l_2.b(
                (com.applovin.impl.v2)owner,
                (com.applovin.impl.n_2)dialog,
                (com.applovin.impl.o_2)viewModel,
                capturedContext,
                capturedP0);
    }

    /**
     * The load error is not received here; it was captured as viewModel. The loaded form is
     * appended last when calling the static e helper.
     */
    @Override
    public void onConsentFormLoadSuccess(ConsentForm p0) {
        com.applovin.impl.privacy.cmp.a_2 capturedOwner = (com.applovin.impl.privacy.cmp.a_2)owner;
        com.applovin.impl.privacy.cmp.a_2.a_3 capturedDialog =
                (com.applovin.impl.privacy.cmp.a_2.a_3)dialog;
        FormError capturedViewModel = (FormError)viewModel;
        com.applovin.impl.m0_2 capturedContext = (com.applovin.impl.m0_2)context;
        com.applovin.impl.privacy.cmp.a_2.e(
                capturedOwner,
                capturedDialog,
                capturedViewModel,
                capturedContext,
                p0);
    }

    /**
     * Takes no arguments, so everything the call needs must already sit in the fields. The screen,
     * its dialog and two strings are passed in that order to startCallAfterAd.
     */
    @Override
    public void onRewardEarned() {
        LookingForScreen capturedOwner = (LookingForScreen)owner;
        Dialog capturedDialog = (Dialog)dialog;
        String capturedViewModel = (String)viewModel;
        String capturedContext = (String)context;
        LookingForScreen.startCallAfterAd(
                capturedOwner,
                capturedDialog,
                capturedViewModel,
                capturedContext);
    }

    /**
     * Differs from the one-argument a: here owner is com.applovin.impl.l_2 and dialog is the sdk
     * l_2. An instance built for one overload therefore cannot serve the other.
     */
    @Override
    public void a(com.applovin.impl.n2 p0, com.applovin.impl.v2 p1) {
        com.applovin.impl.l_2 capturedOwner = (com.applovin.impl.l_2)owner;
        l_2 capturedDialog = (l_2)dialog;
        com.applovin.impl.n_2 capturedViewModel = (com.applovin.impl.n_2)viewModel;
        com.applovin.impl.o_2 capturedContext = (com.applovin.impl.o_2)context;
        com.applovin.impl.l_2.d(
                capturedOwner,
                capturedDialog,
                capturedViewModel,
                capturedContext,
                p0,
                p1);
    }

    @Override
    public void a(com.applovin.impl.sdk.ad.b_2 p0, String p1) {
        com.applovin.impl.sdk.e capturedOwner = (com.applovin.impl.sdk.e)owner;
        com.applovin.impl.sdk.e.a_2 capturedDialog = (com.applovin.impl.sdk.e.a_2)dialog;
        com.applovin.impl.sdk.d.a_2 capturedViewModel = (com.applovin.impl.sdk.d.a_2)viewModel;
        com.applovin.impl.u_2 capturedContext = (com.applovin.impl.u_2)context;
        com.applovin.impl.sdk.e.a(
                capturedOwner,
                capturedDialog,
                capturedViewModel,
                capturedContext,
                p0,
                p1);
    }
}
