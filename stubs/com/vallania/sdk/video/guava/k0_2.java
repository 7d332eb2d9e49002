// Stand-in for com.vallania.sdk.video.guava.k0_2 (Guava as repackaged in the vallania ad SDK, a Supplier): the callback interface the glue classes implement or call, with only those methods.
package com.vallania.sdk.video.guava;

public interface k0_2 {
    Object a_7();
}
