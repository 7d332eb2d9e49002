// Stand-in for com.facebook.login.CustomTabLoginMethodHandler (Facebook SDK, R8 member names): no Facebook service here, so reading (j) and finishing (o) a result do nothing.
package com.facebook.login;

import android.os.Bundle;

import com.facebook.FacebookException;

public class CustomTabLoginMethodHandler extends LoginMethodHandler {
    public CustomTabLoginMethodHandler(LoginClient client) {
        super(client);
    }

    public void j(LoginClient.Request request, Bundle values) {
    }

    public void o(LoginClient.Request request, Bundle values, FacebookException error) {
    }
}
