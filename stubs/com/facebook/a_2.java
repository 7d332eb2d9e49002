// Stand-in for com.facebook.a_2 (Facebook SDK, R8-merged token cache): the preferences a token is cached in.
package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;

public final class a_2 {
    /** Null while the SDK has no context. */
    public final SharedPreferences a;

    /** kind 1: the authentication token's cache. */
    public a_2(int kind) {
        Context context = o_2.a();
        a = context == null ? null
                : context.getSharedPreferences("com.facebook.AuthenticationTokenCache",
                        Context.MODE_PRIVATE);
    }
}
