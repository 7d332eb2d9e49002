// Stand-in for com.facebook.login.NativeAppLoginMethodHandler (Facebook SDK, R8 member names): no Facebook app here, so reading (j), finishing (p) and failing (o) a result do nothing.
package com.facebook.login;

import android.os.Bundle;

public class NativeAppLoginMethodHandler extends LoginMethodHandler {
    public NativeAppLoginMethodHandler(LoginClient client) {
        super(client);
    }

    public void j(LoginClient.Request request, Bundle extras) {
    }

    public void p(LoginClient.Request request, Bundle extras) {
    }

    public void o(LoginClient.Request request, String error, String errorMessage, String errorCode) {
    }
}
