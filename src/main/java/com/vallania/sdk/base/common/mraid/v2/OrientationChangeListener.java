/*
 * Watches configuration changes through the application context. It calls onOrientationChanged
 * only when the orientation differs from the last value seen, starting from the context's
 * orientation at construction. register and unregister should be paired, because the application
 * context keeps the callbacks until unregistered.
 */
package com.vallania.sdk.base.common.mraid.v2;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;

public abstract class OrientationChangeListener implements ComponentCallbacks {

    public final Context appContext;

    public int orientation;

    public OrientationChangeListener(Context context) {
        // The application context ties the registration to the process, not to any one activity.
        this.appContext = context.getApplicationContext();
        orientation = context.getResources().getConfiguration().orientation;
    }

    public final void register() {
        appContext.registerComponentCallbacks(this);
    }

    public final void unregister() {
        appContext.unregisterComponentCallbacks(this);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        int newOrientation = newConfig.orientation;
        if (newOrientation == orientation) {
            return;
        }
        orientation = newOrientation;
        onOrientationChanged();
    }

    public abstract void onOrientationChanged();

    @Override
    public final void onLowMemory() {
    }
}
