// Stand-in for com.facebook.f (Facebook SDK, R8 name of a deferred SDK task): no Facebook service here, so running it (a) does nothing.
package com.facebook;

public final class f {
    public void a() {
    }
}
