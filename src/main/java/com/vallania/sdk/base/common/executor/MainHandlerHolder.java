/*
 * Interface constants that alias BackgroundDispatcher's main handler and shared instance, so
 * implementers can use them without qualification.
 */
package com.vallania.sdk.base.common.executor;

import android.os.Handler;

/**
 * The main thread's handler and the shared dispatcher, both BackgroundDispatcher's. An interface,
 * so that BackgroundDispatcher can be one; its own initialisation does not initialise this one.
 */
public interface MainHandlerHolder {
    Handler handler = BackgroundDispatcher.mainHandler;

    BackgroundDispatcher<Object> dispatcher = BackgroundDispatcher.instance;
}
