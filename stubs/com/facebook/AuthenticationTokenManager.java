// Stand-in for com.facebook.AuthenticationTokenManager (Facebook SDK): holds the receiver the token change broadcast is addressed to.
package com.facebook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class AuthenticationTokenManager {
    private AuthenticationTokenManager() {
    }

    /** Receives the current token's changes; it keeps nothing. */
    public static final class CurrentAuthenticationTokenChangedBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
