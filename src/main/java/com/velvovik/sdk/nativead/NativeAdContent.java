/*
 * An abstract ad handle: subclasses supply destroy and the log tag. b only forwards to destroy, so
 * both names release the ad in exactly the same way.
 */
package com.velvovik.sdk.nativead;

import androidx.annotation.NonNull;

/**
 * A loaded native ad, as the loader's callback hands it to the app. The app binds it to a
 * CASNativeView and must destroy it when done with it.
 */
public abstract class NativeAdContent {

    /** Releases the ad and detaches it from the view it was rendered in. */
    public abstract void destroy();

    /** The app's call to release the ad: the same as {@link #destroy()}. */
    public final void b() {
        destroy();
    }

    @NonNull
    public abstract String getLogTag();
}
