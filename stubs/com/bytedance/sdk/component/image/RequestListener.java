// Stand-in for com.bytedance.sdk.component.image.RequestListener (Pangle SDK image component): hooks around delivering a result.
package com.bytedance.sdk.component.image;

public interface RequestListener {
    void beforeCallback(String status, ImageRequest request);

    void afterCallback(String status, ImageRequest request);
}
