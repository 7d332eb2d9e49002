// Stand-in for com.inmobi.ads.InMobiAdRequestStatus (InMobi SDK): the status of an ad request.
package com.inmobi.ads;

/**
 * Without a message, the status's message is just the status code's name.
 */
public class InMobiAdRequestStatus {
    private final StatusCode statusCode;
    private final String message;

    public InMobiAdRequestStatus(StatusCode statusCode) {
        this(statusCode, statusCode.name());
    }

    public InMobiAdRequestStatus(StatusCode statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public enum StatusCode {
        NO_ERROR,
        NO_FILL,
        AD_NO_LONGER_AVAILABLE,
        NETWORK_UNREACHABLE,
        REQUEST_INVALID,
        MISSING_REQUIRED_DEPENDENCIES,
        CALLED_FROM_WRONG_THREAD,
        MONETIZATION_DISABLED,
        CONFIGURATION_ERROR,
        INTERNAL_ERROR
    }
}
