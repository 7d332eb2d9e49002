// Stand-in for com.facebook.login.GetTokenLoginMethodHandler (Facebook SDK, R8 member names): no Facebook service here, so completing a request (m) does nothing.
package com.facebook.login;

import android.os.Bundle;

public class GetTokenLoginMethodHandler extends LoginMethodHandler {
    public GetTokenLoginMethodHandler(LoginClient client) {
        super(client);
    }

    public void m(LoginClient.Request request, Bundle result) {
    }
}
