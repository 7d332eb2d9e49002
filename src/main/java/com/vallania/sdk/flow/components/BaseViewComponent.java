package com.vallania.sdk.flow.components;

import android.content.res.Configuration;

/**
 * Base of the components that show views in the ad activity: the activity's lifecycle reaches
 * them as the *Internal calls, and a back press as onBackPress.
 */
public abstract class BaseViewComponent extends BaseComponent implements AdActivityLifecycleReceiver.Listener {

    public abstract void onPauseInternal();

    public abstract void onResumeInternal();

    public abstract void onStopInternal();

    public abstract void onDestroyedInternal();

    /** A dialog opened over the activity. */
    public abstract void onDialogShow();

    public abstract void onWindowFocusChanged();

    /** True when the component took the back press. */
    public abstract boolean onBackPress();

    @Override
    public void onPause() {
        onPauseInternal();
    }

    @Override
    public void onResume() {
        onResumeInternal();
    }

    @Override
    public void onStop() {
        onStopInternal();
    }

    @Override
    public void onDestroy() {
        onDestroyedInternal();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public boolean onBackPressed() {
        return onBackPress();
    }
}
