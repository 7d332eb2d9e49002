// Stand-in for com.facebook.h (Facebook SDK, R8-renamed broadcast receiver of the login and profile views): receives and ignores the SDK's broadcasts.
package com.facebook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class h extends BroadcastReceiver {
    public final Object owner;

    public h(Object owner) {
        this.owner = owner;
    }

    public h(Object owner, byte kind) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
