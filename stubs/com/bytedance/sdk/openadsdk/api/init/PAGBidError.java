// Stand-in for com.bytedance.sdk.openadsdk.api.init.PAGBidError (Pangle SDK): why no bidding token was collected.
package com.bytedance.sdk.openadsdk.api.init;

public class PAGBidError {
    private final int code;
    private final String message;

    public PAGBidError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
