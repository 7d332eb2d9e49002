// Stand-in for com.bytedance.sdk.component.image.Request (Pangle SDK image component): one image fetch, shared by everything loading its URI.
package com.bytedance.sdk.component.image;

public interface Request {
}
