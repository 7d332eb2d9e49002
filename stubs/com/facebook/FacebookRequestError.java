// Stand-in for com.facebook.FacebookRequestError (Facebook SDK, R8 member names): holds a server error's type (e), code (c) and message (c()).
package com.facebook;

public final class FacebookRequestError {
    public final int c;
    public final String e;
    private final String message;

    public FacebookRequestError(int code, String type, String message) {
        this.c = code;
        this.e = type;
        this.message = message;
    }

    public String c() {
        return message;
    }
}
