// Stand-in for com.mbridge.msdk.out.MBNativeHandler (Mintegral SDK): the handler that loads native campaigns; it loads nothing here and registers views for no clicks.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MBNativeHandler implements BaseExtraInterfaceForHandler {
    private NativeListener.NativeAdListener listener;

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    public void registerView(View view, List<View> clickViews, Campaign campaign) {
    }

    public void unregisterView(View view, List<View> clickViews, Campaign campaign) {
    }

    public void release() {
        listener = null;
    }

    public MBNativeHandler() {
    }

    /**
     * The properties and context are ignored here, unlike the Mintegral SDK, which loads for the
     * placement and unit the properties name.
     */
    public MBNativeHandler(Map<String, Object> properties, Context context) {
    }

    /** The properties of a native load for the placement and unit; the caller adds its own. */
    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("placement_id", placementId);
        properties.put("unit_id", unitId);
        return properties;
    }

    @Override
    public void setExtraInfo(JSONObject extraInfo) {
    }

    public String getCreativeIdWithUnitId() {
        return null;
    }

    /** With no Mintegral server the load answers no fill on the main looper. */
    public void load() {
        NativeListener.NativeAdListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onAdLoadError("EXCEPTION_RETURN_EMPTY"));
        }
    }
}
