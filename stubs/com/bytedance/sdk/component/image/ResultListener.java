// Stand-in for com.bytedance.sdk.component.image.ResultListener (Pangle SDK image component): a caller's image result callback.
package com.bytedance.sdk.component.image;

public interface ResultListener {
    void onSuccess(Response response);

    void onFailure(int status, String errorMessage, Throwable error);
}
