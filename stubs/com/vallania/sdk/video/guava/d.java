// Stand-in for com.vallania.sdk.video.guava.d (Guava as repackaged in the vallania ad SDK, a Function): the callback interface the glue classes implement or call, with only those methods.
package com.vallania.sdk.video.guava;

public interface d {
    Object a_8(Object input);
}
