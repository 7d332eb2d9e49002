// Stand-in for com.bytedance.sdk.component.image.impl.loader.internal.request.RequestImpl (Pangle SDK image component): the fetch of one URI.
package com.bytedance.sdk.component.image.impl.loader.internal.request;

import android.net.Uri;

import com.bytedance.sdk.component.image.Request;

public class RequestImpl implements Request {
    public final Uri uri;
    public final int maxSize;

    public RequestImpl(Uri uri, int maxSize) {
        this.uri = uri;
        this.maxSize = maxSize;
    }
}
