/*
 * Marks the start of ad loading for the "load_ad_scene" step, which its annotation runs on a
 * background thread. It keeps the task parameters, logs the session id and sets
 * load_campaign_status to "doing" in the FlowContext before completing at once. Any exception is
 * turned into error 20106 through the callback.
 */
package com.vallania.sdk.flow.components;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.executor.WrappedComponentCallback;
import com.vallania.sdk.flow.model.ComponentError;

import org.json.JSONObject;

@SceneComponent(value = "load_ad_scene", threadMode = SceneComponent.ThreadMode.BACKGROUND)
public class LoadAdComponent extends BaseComponent {

    @Override
    public final void execute(FlowContext context, WrappedComponentCallback callback, JSONObject taskParam) {
        try {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [LoadAdComponent] start");
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "start LoadAdComponent");
            // Duration checkpoints 14 and 15 bracket this step's work.
            VallaniaLog.logDuration(14);
            // Kept on the base component so later code can reach the parameters of this step.
            this.taskParam = taskParam;
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "LoadAdComponent onComplete");

            if (context != null) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "广告加载流程开始，adSessionId=" + context.get("adSessionId"));
            }

            context.put("load_campaign_status", "doing");

            VallaniaLog.logDuration(15);
            // Completes immediately; no loading is awaited here, and later steps see the "doing"
            // status through the shared context.
            callback.onComplete();
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "Failed to execute load ad scene", e);
            callback.onError(ComponentError.createCustomInternalMsg(20106, "Failed to execute load ad scene " + e.getMessage()));
        }
    }
}
