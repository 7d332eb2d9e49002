// Stand-in for com.applovin.sdk.AppLovinSdkSettings (AppLovin SDK): the settings the app gives the SDK, kept as set.
package com.applovin.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Built with no arguments in this stub, unlike the AppLovin SDK, whose constructor takes a
 * Context.
 */
public class AppLovinSdkSettings {
    /** Whether the SDK shows its own terms and privacy flow. */
    public static class TermsAndPrivacyPolicyFlowSettings {
        private boolean enabled;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    private final Map<String, String> extraParameters = new HashMap<>();
    private final TermsAndPrivacyPolicyFlowSettings termsFlowSettings = new TermsAndPrivacyPolicyFlowSettings();
    private String userIdentifier;
    private boolean verboseLogging;
    private boolean muted;
    private boolean creativeDebuggerEnabled;

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public Map<String, String> getExtraParameters() {
        return extraParameters;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setVerboseLogging(boolean verboseLogging) {
        this.verboseLogging = verboseLogging;
    }

    public TermsAndPrivacyPolicyFlowSettings getTermsAndPrivacyPolicyFlowSettings() {
        return termsFlowSettings;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isCreativeDebuggerEnabled() {
        return creativeDebuggerEnabled;
    }

    public void setCreativeDebuggerEnabled(boolean creativeDebuggerEnabled) {
        this.creativeDebuggerEnabled = creativeDebuggerEnabled;
    }
}
