// Stand-in for com.ironsource.mediationsdk.logger.IronSourceError (ironSource SDK): an error code and message of a load or show.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    /** A load that found no ad. */
    public static final int ERROR_CODE_NO_ADS_TO_SHOW = 509;

    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
