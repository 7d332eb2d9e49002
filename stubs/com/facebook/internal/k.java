// Stand-in for com.facebook.internal.k (Facebook SDK, R8-renamed CallbackManager implementation): no Facebook login runs here, so no result has a callback to reach.
package com.facebook.internal;

import android.content.Intent;

public class k implements com.facebook.k {
    public boolean a(int requestCode, int resultCode, Intent data) {
        // Always false; the SDK returns true when a registered callback takes the result.
        return false;
    }
}
