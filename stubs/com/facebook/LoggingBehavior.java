// Stand-in for com.facebook.LoggingBehavior (Facebook SDK): the categories the SDK logs under.
package com.facebook;

public enum LoggingBehavior {
    APP_EVENTS
}
