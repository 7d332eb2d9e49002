// Stand-in for com.bytedance.sdk.component.image.net.DefaultNetworkClient (Pangle SDK image component): the loader's built-in image fetcher.
package com.bytedance.sdk.component.image.net;

import com.bytedance.sdk.component.image.NetworkClient;

public class DefaultNetworkClient implements NetworkClient {
}
