// Stand-in for com.mbridge.msdk.out.SDKInitStatusListener (Mintegral SDK): told whether the SDK started.
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String errorMsg);
}
