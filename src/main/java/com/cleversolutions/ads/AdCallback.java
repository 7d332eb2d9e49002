/*
 * Default methods let an implementer override only the events it needs. A show failure arrives as
 * a message string alone.
 */
package com.cleversolutions.ads;

import androidx.annotation.NonNull;

/**
 * Events of a full-screen ad shown by the manager. Every method does nothing unless overridden.
 */
public interface AdCallback {
    default void onShown(@NonNull AdStatusHandler ad) {
    }

    default void onShowFailed(@NonNull String message) {
    }

    default void onClicked() {
    }

    /** The user watched the rewarded ad to the end. */
    default void onComplete() {
    }

    default void onClosed() {
    }
}
