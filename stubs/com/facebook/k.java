// Stand-in for com.facebook.k (Facebook SDK, R8-renamed CallbackManager): the callback manager type the glue classes pass along.
package com.facebook;

public interface k {
}
