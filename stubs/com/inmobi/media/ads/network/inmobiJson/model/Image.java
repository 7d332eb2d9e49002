// Stand-in for com.inmobi.media.ads.network.inmobiJson.model.Image (InMobi SDK): a type the glue classes only cast to or pass along.
package com.inmobi.media.ads.network.inmobiJson.model;

public class Image {
}
