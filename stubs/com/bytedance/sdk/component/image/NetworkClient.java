// Stand-in for com.bytedance.sdk.component.image.NetworkClient (Pangle SDK image component): what fetches image bytes.
package com.bytedance.sdk.component.image;

public interface NetworkClient {
}
