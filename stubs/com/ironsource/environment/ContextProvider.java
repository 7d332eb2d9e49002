// Stand-in for com.ironsource.environment.ContextProvider (ironSource SDK): keeps the activity the SDK shows its ads in.
package com.ironsource.environment;

import android.app.Activity;

public class ContextProvider {
    private static final ContextProvider INSTANCE = new ContextProvider();

    private Activity currentActivity;

    public static ContextProvider getInstance() {
        return INSTANCE;
    }

    public void updateActivity(Activity activity) {
        currentActivity = activity;
    }

    public Activity getCurrentActiveActivity() {
        return currentActivity;
    }
}
