// Stand-in for com.facebook.FacebookSdk (Facebook SDK): the SDK's application context, server domain and executor, as its R8-named twin o_2 keeps them.
package com.facebook;

import android.content.Context;

import java.util.concurrent.Executor;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static Context getApplicationContext() {
        return o_2.a();
    }

    public static String getFacebookDomain() {
        // Fixed in this stub; the SDK's FacebookSdk returns the domain set through
        // setFacebookDomain, with this as its default.
        return "facebook.com";
    }

    public static Executor getExecutor() {
        return o_2.d();
    }
}
