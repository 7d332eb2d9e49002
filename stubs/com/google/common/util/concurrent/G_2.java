// Stand-in for com.google.common.util.concurrent.G_2 (Guava, R8-renamed): the run state of a task that may be cancelled before it starts.
package com.google.common.util.concurrent;

public enum G_2 {
    NOT_RUN,
    CANCELLED,
    STARTED
}
