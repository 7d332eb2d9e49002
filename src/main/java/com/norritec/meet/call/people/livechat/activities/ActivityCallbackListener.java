/*
 * Bridges three framework callback interfaces, interstitial dismissal, window-inset application
 * and activity results, onto static handlers of screen classes, so one small object can be handed
 * to any of those APIs. The target is stored untyped and cast only at call time, so the caller
 * must pair each kind with a target of the matching class or the cast throws ClassCastException.
 * Only onAdDismissed reads kind; onActivityResult always treats the target as an ImageScreen and
 * onApplyWindowInsets always as a BaseActivity, whatever kind holds.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.norritec.meet.call.people.livechat.ads.CASInterstitialManager;

public final class ActivityCallbackListener implements CASInterstitialManager.OnAdDismissedListener, OnApplyWindowInsetsListener, ActivityResultCallback {
    /**
     * Route selector read only by onAdDismissed; any value outside 0–3, negative ones included,
     * falls through to the default branch.
     */
    public final int kind;
    public final Object target;

    public ActivityCallbackListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object result) {
        // The result is cast to Uri, so this path only works when registered with a contract that
        // yields a Uri; a null result casts without error and reaches the handler as null.
        ImageScreen.onImagePicked((ImageScreen) this.target, (Uri) result);
    }

    @Override // com.norritec.meet.call.people.livechat.ads.CASInterstitialManager.OnAdDismissedListener
    public void onAdDismissed() {
        // Kind selects which screen callback resumes after the interstitial closes; values above 3
        // go to StartCallClickListener.
        switch (this.kind) {
            case 0:
                KeepSwippingBackListener.handleAdDismissed((KeepSwippingBackListener) this.target);
                return;
            case 1:
                HomeRandomCallClickListener.handleAdDismissed((HomeRandomCallClickListener) this.target);
                return;
            case 2:
                HomeKeepSwipingClickListener.handleAdDismissed((HomeKeepSwipingClickListener) this.target);
                return;
            case 3:
                ProfileBackClickListener.accessFinishScreen((ProfileBackClickListener) this.target);
                return;
            default:
                StartCallClickListener.accessStartMatchCall((StartCallClickListener) this.target);
                return;
        }
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Returns whatever the activity's handler returns, so that handler decides which insets
        // are consumed and which are passed on.
        return BaseActivity.applyWindowInsets((BaseActivity) this.target, view, windowInsetsCompat);
    }
}
