// Stand-in for com.facebook.FacebookServiceException (Facebook SDK): a FacebookException that carries the server's request error in c.
package com.facebook;

public class FacebookServiceException extends FacebookException {
    public final FacebookRequestError c;

    public FacebookServiceException(FacebookRequestError error, String message) {
        super(message);
        this.c = error;
    }
}
