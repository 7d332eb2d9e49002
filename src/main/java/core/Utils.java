/*
 * Static helpers; the class cannot be instantiated. getContext asks the shared AppServices context
 * service on every call, so it returns whatever application that service holds at that moment.
 */
package core;

import android.content.Context;

import androidx.annotation.Nullable;

import com.velvovik.internal.services.AppServices;

/**
 * Work on a full-screen ad's holder. The first commit calls process only from
 * RevenueRefreshTask kind 12 and says nothing of what it does, so it leaves the holder as it is.
 */
public final class Utils {
    private Utils() {
    }

    public static void process(@Nullable Object holder) {
    }

    /** The application the SDK runs in, null before the SDK has one. */
    @Nullable
    public static Context getContext() {
        return AppServices.contextService.getApplication();
    }
}
