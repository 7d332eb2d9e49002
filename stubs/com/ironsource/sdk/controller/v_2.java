// Stand-in for com.ironsource.sdk.controller.v_2 (ironSource SDK, R8 name): there is no ironSource controller here, so b only releases the waiting latch.
package com.ironsource.sdk.controller;

import android.content.Context;

import java.util.concurrent.CountDownLatch;

public final class v_2 {
    public static void b(v_2 controller, Context context, CountDownLatch done) {
        done.countDown();
    }
}
