/*
 * Adapts the receiver's Listener to view components. Pause, resume, stop and destroy go to the
 * *Internal hooks, and onBackPressed goes to onBackPress. Each hook is empty or false by default,
 * so a subclass overrides the hooks rather than the Listener methods.
 */
package com.vallania.sdk.flow.components;

import android.content.res.Configuration;

/**
 * Base of the components that show views in the ad activity: unless a component takes the
 * activity's lifecycle calls itself, they reach it as the *Internal calls, and a back press as
 * onBackPress.
 */
public abstract class BaseViewComponent extends BaseComponent implements AdActivityLifecycleReceiver.Listener {

    public void onPauseInternal() {
    }

    public void onResumeInternal() {
    }

    public void onStopInternal() {
    }

    public void onDestroyedInternal() {
    }

    /** A dialog opened over the activity. */
    public void onDialogShow() {
    }

    public void onWindowFocusChanged() {
    }

    /** True when the component took the back press. */
    public boolean onBackPress() {
        return false;
    }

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

    /**
     * Configuration changes are dropped here, while onCreate and onStart keep the Listener's empty
     * defaults.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public boolean onBackPressed() {
        return onBackPress();
    }
}
