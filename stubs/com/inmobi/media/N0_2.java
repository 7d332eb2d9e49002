// Stand-in for com.inmobi.media.N0_2 (InMobi SDK, R8-renamed internal): a type the glue classes only cast to or pass along.
package com.inmobi.media;

public class N0_2 {
}
