// Stand-in for com.inmobi.media.xi (InMobi SDK, R8 name): a value passed to Ha.a, m1.a and va.a.
package com.inmobi.media;

public final class xi {
}
