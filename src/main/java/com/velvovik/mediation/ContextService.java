/*
 * Implementations supply only getApplication and findActivity. Every default method here derives
 * its answer from those two, so the aliases always agree with them.
 */
package com.velvovik.mediation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Gives the SDK the application and the activity in front. The SDK reads them under several
 * names; the aliases lead to getApplication() and findActivity().
 */
public interface ContextService {
    @Nullable
    Application getApplication();

    /** The activity in front, or null when none is resumed. */
    @Nullable
    Activity findActivity();

    /** The activity in front, else the application. */
    @NonNull
    default Context getContext() {
        // Calls findActivity once and falls back to getApplication only when that returned null.
        Activity activity = findActivity();
        return activity != null ? activity : getApplication();
    }

    /**
     * These aliases add no logic and call the two base methods again on every call.
     */
    @Nullable
    default Application getApp() {
        return getApplication();
    }

    @Nullable
    default Activity getActivity() {
        return findActivity();
    }

    @Nullable
    default Activity getCurrentActivity() {
        return findActivity();
    }
}
