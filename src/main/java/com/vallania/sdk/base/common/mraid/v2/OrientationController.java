/*
 * Saves the host activity's requested orientation once, applies the MRAID bridge's orientation
 * properties to an activity, and later restores the saved value through the MraidAdView's
 * activity. It also reports whether the system auto-rotate setting is off, and names the current
 * orientation as "portrait" or "landscape". setOrientationProperties must run before
 * restoreOrientation for a restore to have any effect.
 */
package com.vallania.sdk.base.common.mraid.v2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.provider.Settings;

import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.base.common.LogMessageBuilder;
import com.vallania.sdk.base.common.campaign.CampaignIndexMapper;
import com.vallania.sdk.base.common.logging.VallaniaLog;

/**
 * 旋转控制
 */
public final class OrientationController {
    public final MraidAdView bridge;
    public final Context context;
    // -32768 表示尚未记录原始方向
    public int savedOrientation = -32768;

    public OrientationController(MraidAdView bridge, Context context) {
        this.bridge = bridge;
        this.context = context;
    }

    /**
     * 设置屏幕旋转
     *
     * @param mraidWebView 需要设置方向的 Activity
     * @param mraidBridge  提供方向属性的 MRAID 桥
     */
    public final void setOrientationProperties(Activity mraidWebView, MraidBridge mraidBridge) {
        if (mraidWebView == null || mraidBridge == null) return;
        // Only the first call records the orientation, so later calls cannot overwrite the value
        // that restoreOrientation goes back to.
        if (savedOrientation == -32768) {
            savedOrientation = mraidWebView.getRequestedOrientation();
        }
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "Bridge-V2 getOrientationProperties: " + mraidBridge.orientationProperties);
        int forceOrientation = mraidBridge.orientationProperties.forceOrientation;
        boolean allowOrientationChange = mraidBridge.orientationProperties.allowOrientationChange;
        // When change is allowed, index 2 follows the sensor. Indices outside 0 to 2 leave the
        // activity's orientation untouched.
        if (allowOrientationChange) {
            switch (CampaignIndexMapper.toIndex(forceOrientation)) {
                case 0:
                    mraidWebView.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
                case 1:
                    mraidWebView.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case 2:
                    mraidWebView.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    break;
            }
        }
        else {
            switch (CampaignIndexMapper.toIndex(forceOrientation)) {
                case 0:
                    mraidWebView.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
                case 1:
                    mraidWebView.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case 2:
                    // When change is not allowed, index 2 locks to the orientation showing now.
                    // For example, a device held in landscape stays landscape. An undefined
                    // orientation falls back to NOSENSOR.
                    int orientation = mraidWebView.getResources().getConfiguration().orientation;
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        mraidWebView.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        mraidWebView.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {
                        mraidWebView.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
                    }
                    break;
            }
        }

    }

    public final boolean isOrientationLocked() {
        Context context = this.context;
        // With no context the setting cannot be read, so rotation is treated as locked.
        if (context == null) {
            return true;
        }

        boolean isLocked;
        try {
            // 0 = 自动旋转关闭（锁定旋转）
            isLocked = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0;
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format(" isOrientationLocked error: ", e));
            // A failed read is also treated as locked, matching the default of 0 used when the
            // setting is missing.
            isLocked = true;
        }
        return isLocked;
    }

    public final void restoreOrientation() {
        try {
            Activity activity = bridge.getActivity();
            if (activity == null) {
                return;
            }
            // Does nothing until an orientation has been saved. savedOrientation is not reset
            // afterwards, so repeated restores apply the same value.
            if (savedOrientation != -32768) {
                activity.setRequestedOrientation(savedOrientation);
            }
        } catch (Throwable e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogMessageBuilder.build(" restoreOrientation error: ", e));
        }
    }

    public final String getCurrentOrientation() {
        int orientation ;
        try  {
            orientation = context.getResources().getConfiguration().orientation;
        } catch ( Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format(" getCurrentOrientation error: ", e));
            // A failed lookup, including one caused by a null context, reports "portrait".
            orientation = Configuration.ORIENTATION_PORTRAIT;
        }
        // Any value other than portrait, such as undefined or square, is reported as "landscape".
        return orientation == Configuration.ORIENTATION_PORTRAIT ? "portrait" : "landscape";
    }
}
