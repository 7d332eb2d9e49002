package com.vallania.sdk.base.common.executor;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's handler and the shared dispatcher. An interface, so that BackgroundDispatcher
 * can be one without tying the two classes' initialisation together.
 */
public interface MainHandlerHolder {
    Handler handler = new Handler(Looper.getMainLooper());

    BackgroundDispatcher<Object> dispatcher = BackgroundDispatcher.instance;
}
