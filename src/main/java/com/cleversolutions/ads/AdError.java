/*
 * Pairs an error code with an optional message and falls back to a fixed text per code. The shared
 * constants serve common failures, and any code number is accepted.
 */
package com.cleversolutions.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Why an ad failed to load or to show: a code and a message.
 */
public class AdError {
    public static final int INTERNAL_ERROR = 0;
    public static final int NOT_READY_CODE = 1;
    public static final int NOT_ALLOWED_CODE = 2;
    public static final int NO_FILL_CODE = 3;
    public static final int EXPIRED_CODE = 4;
    public static final int REACHED_CAP_CODE = 6;
    public static final int NOT_INITIALIZED_CODE = 7;
    public static final int TIMEOUT_CODE = 8;
    public static final int NO_CONNECTION_CODE = 9;
    public static final int CONFIGURATION_ERROR_CODE = 10;
    public static final int NOT_PASSED_INTERVAL_CODE = 11;
    public static final int ALREADY_DISPLAYED_CODE = 12;
    public static final int NOT_FOREGROUND_CODE = 13;

    /**
     * These shared instances carry no message, so getMessage gives their code's standard text.
     */
    public static final AdError NOT_READY = new AdError(NOT_READY_CODE);
    public static final AdError NO_FILL = new AdError(NO_FILL_CODE);
    public static final AdError EXPIRED = new AdError(EXPIRED_CODE);
    public static final AdError REACHED_CAP = new AdError(REACHED_CAP_CODE);
    public static final AdError NOT_INITIALIZED = new AdError(NOT_INITIALIZED_CODE);
    public static final AdError TIMEOUT = new AdError(TIMEOUT_CODE);
    public static final AdError NO_CONNECTION = new AdError(NO_CONNECTION_CODE);

    /**
     * Any int is stored unchecked, and an unlisted value reads as an internal error.
     */
    private final int code;
    @Nullable
    private final String message;

    public AdError(int code) {
        this(code, null);
    }

    /** An internal error (code 0) with the given message. */
    public AdError(@Nullable String message) {
        this(INTERNAL_ERROR, message);
    }

    /**
     * Both other constructors end here, so this is where every AdError's fields are set.
     */
    public AdError(int code, @Nullable String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    /** The message given at creation, or the standard text of the code. */
    @NonNull
    public String getMessage() {
        // An empty message counts as missing. new AdError(3, "x") reports "x", while new
        // AdError(3) reports "No Fill".
        if (message != null && !message.isEmpty()) return message;
        // Codes without a case, INTERNAL_ERROR and unlisted values such as 99, give "Internal
        // error".
        switch (code) {
            case NOT_READY_CODE: return "Ad are not ready";
            case NOT_ALLOWED_CODE: return "Ad are not allowed";
            case NO_FILL_CODE: return "No Fill";
            case EXPIRED_CODE: return "Ad expired";
            case REACHED_CAP_CODE: return "Reached cap for user";
            case NOT_INITIALIZED_CODE: return "Manager is not initialized";
            case TIMEOUT_CODE: return "Timeout";
            case NO_CONNECTION_CODE: return "No internet connection detected";
            case CONFIGURATION_ERROR_CODE: return "Invalid configuration";
            case NOT_PASSED_INTERVAL_CODE: return "Interval between impressions has not passed";
            case ALREADY_DISPLAYED_CODE: return "Another ad is already displayed";
            case NOT_FOREGROUND_CODE: return "Application is not in the foreground";
            default: return "Internal error";
        }
    }

    @NonNull
    @Override
    public String toString() {
        // Only the message is printed, so a logged AdError shows no code.
        return getMessage();
    }
}
