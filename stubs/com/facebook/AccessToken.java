// Stand-in for com.facebook.AccessToken (Facebook SDK): a user's access token; no user signs in to Facebook here.
package com.facebook;

public class AccessToken {
    /** The class's companion, read to load the class. */
    public static final Object m = new Object();
}
