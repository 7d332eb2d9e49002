// Stand-in for com.inmobi.media.Vj (InMobi SDK, R8 name): a value passed to Sj.a.
package com.inmobi.media;

public final class Vj {
}
