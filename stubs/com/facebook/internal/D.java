// Stand-in for com.facebook.internal.D (Facebook SDK, R8-renamed app settings): whether the session feature is on (off).
package com.facebook.internal;

public class D {
    public boolean j;
}
