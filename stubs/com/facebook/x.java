// Stand-in for com.facebook.x (Facebook SDK, R8 name of HttpMethod): the HTTP method of a Graph request.
package com.facebook;

public enum x {
    GET,
    POST,
    DELETE
}
