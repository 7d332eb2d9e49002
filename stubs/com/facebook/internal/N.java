// Stand-in for com.facebook.internal.N (Facebook SDK, R8-renamed): the dialog actions served by the gaming host; none are known here.
package com.facebook.internal;

public enum N {
    ;

    /** The action name. */
    public final String b;

    N(String b) {
        this.b = b;
    }
}
