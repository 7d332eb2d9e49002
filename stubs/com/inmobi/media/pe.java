// Stand-in for com.inmobi.media.pe (InMobi SDK): a type the glue classes only cast to or pass along.
package com.inmobi.media;

public class pe {
}
