// Stand-in for com.inmobi.media.Uo (InMobi SDK, R8 name): a value passed to G3.a.
package com.inmobi.media;

public final class Uo {
}
