// Stand-in for Google User Messaging Platform (com.google.android.ump.ConsentInformation): the user's consent status, updated from Google's server, which is not reachable here: an update fails with an internet error and the status stays unknown.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {
        }
    }

    public enum PrivacyOptionsRequirementStatus {
        NOT_REQUIRED, REQUIRED, UNKNOWN
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    ConsentInformation() {
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                                         OnConsentInfoUpdateSuccessListener success,
                                         OnConsentInfoUpdateFailureListener failure) {
        // Every update fails with INTERNET_ERROR on the main looper; the real call contacts the
        // consent server and can succeed.
        new Handler(Looper.getMainLooper()).post(() -> failure.onConsentInfoUpdateFailure(
                new FormError(FormError.ErrorCode.INTERNET_ERROR, "No connection to the consent server")));
    }

    /**
     * Always UNKNOWN; the real status comes from the last successful update.
     */
    public int getConsentStatus() {
        return ConsentStatus.UNKNOWN;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return PrivacyOptionsRequirementStatus.UNKNOWN;
    }

    public boolean isConsentFormAvailable() {
        return false;
    }
}
