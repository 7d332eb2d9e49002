// Stand-in for com.facebook.r_2 (Facebook SDK, R8-renamed interface): the key/value writer of a request's parameters, with only the method the glue classes implement.
package com.facebook;

public interface r_2 {
    void a(String key, String value);
}
