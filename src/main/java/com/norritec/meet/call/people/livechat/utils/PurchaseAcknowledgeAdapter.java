/*
 * Holds two untyped references that serve four listener interfaces, and each method casts target
 * and argument to the types its interface needs. Which method may be called depends on what the
 * constructor received. A call whose casts don't match the stored objects throws
 * ClassCastException.
 */
package com.norritec.meet.call.people.livechat.utils;

import android.graphics.Bitmap;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.vallania.sdk.base.common.NativeAdController;
import com.vallania.sdk.base.common.executor.n_2;
import com.vallania.sdk.base.common.executor.o_2;
import com.vallania.sdk.base.common.mraid.t0_2;
import com.vallania.sdk.flow.components.helper.r_2;
import com.vallania.sdk.flow.context.FlowContext;

public final /* synthetic */ class PurchaseAcknowledgeAdapter implements AcknowledgePurchaseResponseListener, r_2, o_2, n_2 {
    /**
     * Receiver of each call. Its required type differs per interface method.
     */
    public final /* synthetic */ Object target;
    public final /* synthetic */ Object argument;

    public /* synthetic */ PurchaseAcknowledgeAdapter(Object obj, Object obj2) {
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Requires target to be a t0_2 and argument to be a String.
     */
    @Override
    public Object a_6() {
        return ((t0_2) this.target).b((String) this.argument);
    }

    /**
     * For acknowledgement, target must be the Purchase and argument the BillingManager. They are
     * passed to onAcknowledgeResponse in that order, followed by the result.
     */
    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        BillingManager.onAcknowledgeResponse((Purchase) this.target, (BillingManager) this.argument, billingResult);
    }

    /**
     * Requires target to be a NativeAdController and argument a FlowContext.
     */
    @Override
    public final void a() {
        ((NativeAdController) this.target).show((FlowContext) this.argument);
    }

    /**
     * The Bitmap comes from the interface call, while target and argument supply the template
     * objects.
     */
    @Override
    public final void a(Object obj) {
        ((com.vallania.sdk.flow.components.endcard.template.c) this.target).c(
                (com.vallania.sdk.flow.components.endcard.template.b_2) this.argument, (Bitmap) obj);
    }
}
