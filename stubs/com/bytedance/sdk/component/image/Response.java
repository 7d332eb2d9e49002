// Stand-in for com.bytedance.sdk.component.image.Response (Pangle SDK image component): a loaded image result.
package com.bytedance.sdk.component.image;

public interface Response<T> {
}
