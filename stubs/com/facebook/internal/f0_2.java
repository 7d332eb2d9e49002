// Stand-in for com.facebook.internal.f0_2 (Facebook SDK, R8 name): the callback of a Graph user-info request (c on success, d on failure).
package com.facebook.internal;

import com.facebook.FacebookException;

import org.json.JSONObject;

public interface f0_2 {
    void c(JSONObject userInfo);

    void d(FacebookException error);
}
