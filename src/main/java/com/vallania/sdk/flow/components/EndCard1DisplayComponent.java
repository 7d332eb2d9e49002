/*
 * Shows an end card for the "endcard1_display" step. It reads the hosting AdActivity, a broadcast
 * id and the AdResponse from the shared FlowContext, then builds an EndCardView with that context
 * and a data source. View, response, flow callback and task parameters go to an EndCardPresenter.
 * The component registers as the activity's lifecycle listener and as the listener of an
 * AdActivityLifecycleReceiver keyed by the broadcast id, so activity events reach the hooks below.
 * Only setup failures complete the step here, with error 30102, and onDestroyedInternal tears down
 * presenter, receiver and view in that order.
 */
package com.vallania.sdk.flow.components;

import android.content.res.Configuration;

import com.vallania.sdk.ads.banner.MessageUtils;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.components.endcard.EndCardDataSource;
import com.vallania.sdk.flow.components.endcard.EndCardPresenter;
import com.vallania.sdk.flow.components.endcard.EndCardView;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.executor.WrappedComponentCallback;
import com.vallania.sdk.flow.model.ComponentError;

import org.json.JSONObject;

@SceneComponent(value = "endcard1_display")
public class EndCard1DisplayComponent extends BaseViewComponent implements AdActivityLifecycleReceiver.Listener {

    /**
     * Filled in by execute and set back to null in onDestroyedInternal, so the hooks that check
     * them do nothing once teardown has run.
     */
    public AdActivity activity;
    public EndCardView endCardView;
    public EndCardPresenter presenter;
    public AdActivityLifecycleReceiver activityReceiver;

    @Override
    public final void execute(FlowContext context, WrappedComponentCallback callback, JSONObject taskParam) {
        try {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [EndCard1DisplayComponent] start (Refactored with MVP)");
            if (context == null) {
                throw new Exception("ComponentContext is null");
            }
            activity = (AdActivity) context.get("activity");
            // The cast unboxes the stored object, so a missing broadcast_id throws here and ends
            // in the catch as a 30102 failure.
            long sessionId = (long) context.get("broadcast_id");
            if (activity == null) {
                throw new Exception("AdActivity not found or already destroyed");
            }
            // Activity callbacks reach this component's lifecycle hooks through this field.
            activity.lifecycleListener = this;

            AdResponse res = (AdResponse) context.get("show_ad");
            if (res == null) {
                throw new Exception("adResponse is null");
            }

            endCardView = new EndCardView(activity);
            endCardView.flowContext = context;
            endCardView.dataSource = new EndCardDataSource(context);

            // Registered on the application context with the broadcast id as its key, and
            // unregistered again in onDestroyedInternal.
            activityReceiver = new AdActivityLifecycleReceiver(sessionId, this);
            activityReceiver.register(activityReceiver, activity.getApplicationContext());

            // Created only after the view has its context and data source, so the presenter starts
            // with a fully wired view.
            presenter = new EndCardPresenter(endCardView, context, res, callback, taskParam);
            presenter.start();

            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [EndCard1DisplayComponent] Initialized successfully with MVP architecture");

        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "Failed to display endcard", e);
            // On success execute itself never completes the callback; the callback is handed to
            // the presenter instead.
            notifyComponentComplete(
                    callback,
                    false,
                    ComponentError.createCustomInternalMsg(30102, "Failed to display endcard " + e.getMessage()),
                    context
            );
        }
    }

    @Override
    public final void onPauseInternal() {
    }

    @Override
    public final void onResumeInternal() {
    }

    @Override
    public final void onDestroyedInternal() {
        // Each part is nulled after release so a repeated call skips it; an exception from any
        // step is logged and the remaining steps are not run.
        try {
            if (presenter != null) {
                presenter.destroy();
                presenter = null;
            }

            if (activityReceiver != null) {
                activityReceiver.unregister(activityReceiver);
                activityReceiver = null;
            }

            if (endCardView != null) {
                endCardView.destroy();
                endCardView = null;
            }

            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [EndCard1DisplayComponent] Component destroyed");
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, MessageUtils.concat("    >> [EndCard1DisplayComponent] onDestroyed Failed: ", e));
        }
    }

    @Override
    public final void onStopInternal() {
    }

    @Override
    public final void onDialogShow() {
        // When a dialog is shown, an open popup on the end card is dismissed, and any error from
        // dismissing it is ignored.
        if (endCardView != null) {
            try {
                if (endCardView.popupWindow != null) {
                    endCardView.popupWindow.dismiss();
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onWindowFocusChanged() {
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public final boolean onBackPress() {
        // Back handling is left to the presenter; with no presenter, before execute or after
        // destroy, the method returns true.
        if (presenter != null) {
            return presenter.handleBackPress();
        }
        return true;
    }
}
