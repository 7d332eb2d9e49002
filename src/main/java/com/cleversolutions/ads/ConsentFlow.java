/*
 * Configuration object for the consent dialog. It is filled through fluent with* methods or plain
 * setters; both write the same fields, so the last write wins. Whether it may be shown
 * automatically is fixed at construction, and the no-argument constructor enables it. show() hands
 * this same object to the consent flow dispatcher, with the listener and UI context it holds at
 * that moment. The status constants are values the dismiss listener can receive.
 */
package com.cleversolutions.ads;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.internal.services.AppServices;

/**
 * The user consent dialog (GDPR and similar). Given to CAS.buildManager() it is shown
 * automatically during initialization; show() presents it at any time, for example as privacy
 * options.
 */
public class ConsentFlow {
    /** Status: the user gave an answer. */
    public static final int STATUS_OBTAINED = 3;
    /** Status: another consent dialog was already on screen. */
    public static final int STATUS_ALREADY_SHOWN = 13;

    /** Told the status of the flow once it is dismissed. */
    public interface OnDismissListener {
        void onConsentFlowDismissed(int status);
    }

    /**
     * Final, so enabling cannot change after construction; a different setting needs a new flow.
     */
    private final boolean isEnabled;
    @Nullable
    private OnDismissListener dismissListener;
    @Nullable
    private Activity uiContext;
    @Nullable
    private String privacyPolicyUrl;
    /**
     * Stays 0 (disabled) until setDebugGeography is called.
     */
    private int debugGeography;
    private boolean forceTesting;

    public ConsentFlow() {
        this(true);
    }

    /** A disabled flow is never shown automatically during initialization. */
    public ConsentFlow(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    @NonNull
    public ConsentFlow withDismissListener(@Nullable OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    @NonNull
    public ConsentFlow withUIContext(@Nullable Activity activity) {
        uiContext = activity;
        return this;
    }

    /** Shows the flow now; the dismiss listener gets the status. */
    public void show() {
        // Passes both flags as false; the outcome comes back through the dismiss listener, not a
        // return value.
        AppServices.INSTANCE.getConsentFlowDispatcher().showFlow(this, false, false);
    }

    @Nullable
    public OnDismissListener getDismissListener() {
        return dismissListener;
    }

    public void setDismissListener(@Nullable OnDismissListener listener) {
        dismissListener = listener;
    }

    @Nullable
    public Activity getUiContext() {
        return uiContext;
    }

    public void setUiContext(@Nullable Activity activity) {
        uiContext = activity;
    }

    @Nullable
    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public void setPrivacyPolicyUrl(@Nullable String url) {
        privacyPolicyUrl = url;
    }

    /** 0 disabled, 1 EEA, 2 not EEA: the region the flow acts as if the user were in. */
    public int getDebugGeography() {
        return debugGeography;
    }

    public void setDebugGeography(int geography) {
        debugGeography = geography;
    }

    public boolean getForceTesting() {
        return forceTesting;
    }

    public void setForceTesting(boolean force) {
        forceTesting = force;
    }
}
