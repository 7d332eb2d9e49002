// Stand-in for com.facebook.y_2 (Facebook SDK, R8 name of LoggingBehavior): the cache logging category.
package com.facebook;

public enum y_2 {
    CACHE
}
