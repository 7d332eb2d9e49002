// Stand-in for com.inmobi.media.Vg (InMobi SDK, R8-renamed internal): a type the glue classes only cast to or pass along.
package com.inmobi.media;

public class Vg {
}
