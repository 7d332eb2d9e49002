// Stand-in for com.facebook.internal.j0_2 (Facebook SDK, R8 name of a Graph request callback): told a request's response.
package com.facebook.internal;

public interface j0_2 {
}
