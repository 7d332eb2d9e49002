// Stand-in for com.facebook.login.LoginMethodHandler (Facebook SDK, R8 member names): a login method bound to its LoginClient (e()).
package com.facebook.login;

public abstract class LoginMethodHandler {
    private final LoginClient client;

    protected LoginMethodHandler(LoginClient client) {
        this.client = client;
    }

    public LoginClient e() {
        return client;
    }
}
