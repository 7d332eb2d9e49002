/*
 * Shows the second end card variant for the "endcard2_display" step, along the same path as the
 * first variant. It takes the AdActivity, broadcast id and AdResponse from the FlowContext and
 * builds an EndCard2View holding the context and an EndCardDataSource. It then registers an
 * AdActivityLifecycleReceiver for that broadcast id and starts an EndCardPresenter with the view,
 * response, callback and task parameters. As the activity's lifecycle listener it handles popup
 * dismissal, back presses and destruction. Setup failures complete the step with error 30102.
 */
package com.vallania.sdk.flow.components;

import android.content.res.Configuration;

import com.vallania.sdk.ads.banner.MessageUtils;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.components.endcard.EndCard2View;
import com.vallania.sdk.flow.components.endcard.EndCardDataSource;
import com.vallania.sdk.flow.components.endcard.EndCardPresenter;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.executor.WrappedComponentCallback;
import com.vallania.sdk.flow.model.ComponentError;

import org.json.JSONObject;

@SceneComponent(value = "endcard2_display")
public class EndCard2DisplayComponent extends BaseViewComponent implements AdActivityLifecycleReceiver.Listener {

    /**
     * Set during execute; onDestroyedInternal clears them, after which the null checks in the
     * hooks turn those hooks into no-ops.
     */
    public AdActivity activity;
    public EndCard2View endCard2View;
    public EndCardPresenter presenter;
    public AdActivityLifecycleReceiver activityReceiver;

    @Override
    public final void execute(FlowContext context, WrappedComponentCallback callback, JSONObject taskParam) {
        try {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [EndCard2DisplayComponent] start (Refactored with MVP)");
            if (context == null) {
                throw new Exception("ComponentContext is null");
            }
            activity = (AdActivity) context.get("activity");
            // A missing broadcast_id cannot be unboxed, so it throws and is reported through the
            // catch as 30102.
            long sessionId = (long) context.get("broadcast_id");
            if (activity == null) {
                throw new Exception("AdActivity not found or already destroyed");
            }
            // Routes the activity's lifecycle events to this component.
            activity.lifecycleListener = this;

            AdResponse res = (AdResponse) context.get("show_ad");
            if (res == null) {
                throw new Exception("adResponse is null");
            }

            endCard2View = new EndCard2View(activity);
            endCard2View.flowContext = context;
            endCard2View.dataSource = new EndCardDataSource(context);

            activityReceiver = new AdActivityLifecycleReceiver(sessionId, this);
            // The receiver is tied to the application context and removed in onDestroyedInternal.
            activityReceiver.register(activityReceiver, activity.getApplicationContext());

            // The presenter drives the card from here; it receives the flow callback, so
            // completion on success is up to it.
            presenter = new EndCardPresenter(endCard2View, context, res, callback, taskParam);
            presenter.start();

            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [EndCard2DisplayComponent] Initialized successfully with MVP architecture");

        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "Failed to display endcard", e);
            // Only failures during setup reach this call; the message names endcard2 so the two
            // variants can be told apart in logs.
            notifyComponentComplete(
                    callback,
                    false,
                    ComponentError.createCustomInternalMsg(30102, "Failed to display endcard2 " + e.getMessage()),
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
        // Order is presenter, receiver, view; an exception at any step is logged and skips the
        // steps after it.
        try {
            if (presenter != null) {
                presenter.destroy();
                presenter = null;
            }

            if (activityReceiver != null) {
                activityReceiver.unregister(activityReceiver);
                activityReceiver = null;
            }

            if (endCard2View != null) {
                endCard2View.destroy();
                endCard2View = null;
            }

            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [EndCard2DisplayComponent] Component destroyed");
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, MessageUtils.concat("    >> [EndCard2DisplayComponent] onDestroyed Failed: ", e));
        }
    }

    @Override
    public final void onStopInternal() {
    }

    @Override
    public final void onDialogShow() {
        // A dialog appearing closes the card's popup if one is open; failures while closing are
        // swallowed.
        if (endCard2View != null) {
            try {
                if (endCard2View.popupWindow != null) {
                    endCard2View.popupWindow.dismiss();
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
        // Without a presenter the back press returns true.
        if (presenter != null) {
            return presenter.handleBackPress();
        }
        return true;
    }
}
