// Stand-in for com.inmobi.media.xa (InMobi SDK, R8 name): a value passed to va.a.
package com.inmobi.media;

public final class xa {
}
