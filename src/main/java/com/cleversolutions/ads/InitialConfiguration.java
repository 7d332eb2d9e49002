/*
 * Immutable result handed to InitializationListener when initialization ends. The constructor
 * stores each value as given, with no checks. A failed initialization still carries its manager,
 * because manager is non-null even when error is set.
 */
package com.cleversolutions.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The result of a manager initialization: an error text (null on success), the manager, the
 * user's country, whether consent is required and the status of the consent flow.
 */
public class InitialConfiguration {
    @Nullable
    private final String error;
    @NonNull
    private final MediationManager manager;
    @Nullable
    private final String countryCode;
    private final boolean isConsentRequired;
    /**
     * Holds a ConsentFlow status code such as STATUS_OBTAINED, exactly as passed in.
     */
    private final int consentFlowStatus;

    public InitialConfiguration(@Nullable String error, @NonNull MediationManager manager,
                                @Nullable String countryCode, boolean isConsentRequired,
                                int consentFlowStatus) {
        this.error = error;
        this.manager = manager;
        this.countryCode = countryCode;
        this.isConsentRequired = isConsentRequired;
        this.consentFlowStatus = consentFlowStatus;
    }

    @Nullable
    public String getError() {
        return error;
    }

    @NonNull
    public MediationManager getManager() {
        return manager;
    }

    @Nullable
    public String getCountryCode() {
        return countryCode;
    }

    public boolean isConsentRequired() {
        return isConsentRequired;
    }

    public int getConsentFlowStatus() {
        return consentFlowStatus;
    }
}
