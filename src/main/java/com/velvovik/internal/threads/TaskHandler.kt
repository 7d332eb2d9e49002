package com.velvovik.internal.threads

/** The handler a scheduled job runs on. */
typealias TaskHandler = android.os.Handler
