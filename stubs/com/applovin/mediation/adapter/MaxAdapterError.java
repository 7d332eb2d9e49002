// Stand-in for com.applovin.mediation.adapter.MaxAdapterError (AppLovin MAX): an adapter's load or display error, with the mediated network's own code and message.
package com.applovin.mediation.adapter;

public class MaxAdapterError {
    public static final MaxAdapterError NO_FILL = new MaxAdapterError(204, "No Fill");
    public static final MaxAdapterError NO_CONNECTION = new MaxAdapterError(-5001, "No Connection");
    public static final MaxAdapterError TIMEOUT = new MaxAdapterError(-5002, "Timeout");
    public static final MaxAdapterError INVALID_CONFIGURATION = new MaxAdapterError(-5003, "Invalid Configuration");
    public static final MaxAdapterError INTERNAL_ERROR = new MaxAdapterError(-5200, "Internal Error");
    public static final MaxAdapterError AD_EXPIRED = new MaxAdapterError(-5208, "Ad Expired");
    public static final MaxAdapterError AD_DISPLAY_FAILED = new MaxAdapterError(-5601, "Ad Display Failed");

    private final int code;
    private final String message;
    private final int mediatedNetworkErrorCode;
    private final String mediatedNetworkErrorMessage;

    public MaxAdapterError(int code, String message) {
        this(code, message, 0, "");
    }

    public MaxAdapterError(int code, String message, int mediatedNetworkErrorCode, String mediatedNetworkErrorMessage) {
        this.code = code;
        this.message = message;
        this.mediatedNetworkErrorCode = mediatedNetworkErrorCode;
        this.mediatedNetworkErrorMessage = mediatedNetworkErrorMessage;
    }

    public MaxAdapterError(MaxAdapterError error, int mediatedNetworkErrorCode, String mediatedNetworkErrorMessage) {
        this(error.code, error.message, mediatedNetworkErrorCode, mediatedNetworkErrorMessage);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getMediatedNetworkErrorCode() {
        return mediatedNetworkErrorCode;
    }

    public String getMediatedNetworkErrorMessage() {
        return mediatedNetworkErrorMessage;
    }
}
