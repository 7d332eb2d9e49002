// Stand-in for com.facebook.login.LoginClient (Facebook SDK, R8 member names): holds the pending request (h) and the result it was completed with (d).
package com.facebook.login;

public class LoginClient {
    public Request h;
    private Result result;

    public void d(Result result) {
        this.result = result;
    }

    // Stand-in for LoginClient.Request: a login request.
    public static class Request {
    }

    // Stand-in for LoginClient.Result: the outcome of a request with its code and error text.
    public static class Result {
        public final Request request;
        public final s_2 code;
        public final Object token;
        public final String errorMessage;
        public final String errorCode;

        public Result(Request request, s_2 code, Object token, String errorMessage, String errorCode) {
            this.request = request;
            this.code = code;
            this.token = token;
            this.errorMessage = errorMessage;
            this.errorCode = errorCode;
        }
    }
}
