/*
 * Single callback that receives the InitialConfiguration, which carries the error text (or null)
 * and the built manager.
 */
package com.cleversolutions.ads;

import androidx.annotation.NonNull;

/**
 * Told once the manager built by CAS.buildManager() has finished initializing.
 */
public interface InitializationListener {
    void onCASInitialized(@NonNull InitialConfiguration config);
}
