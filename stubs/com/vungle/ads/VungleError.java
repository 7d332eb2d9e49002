// Stand-in for com.vungle.ads.VungleError (Vungle SDK): an error with Vungle's code (10001: no ad served, 2: invalid app id) and message.
package com.vungle.ads;

public class VungleError extends Exception {
    public static final int NO_SERVE = 10001;
    public static final int INVALID_APP_ID = 2;

    private final int code;

    public VungleError(int code, String errorMessage) {
        super(errorMessage);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
