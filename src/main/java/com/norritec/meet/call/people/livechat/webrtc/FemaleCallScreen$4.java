package com.norritec.meet.call.people.livechat.webrtc;

import android.content.Intent;

/**
 * The end-call step of the pre-recorded call: after the short teardown delay it opens the next
 * screen and closes the call.
 */
class FemaleCallScreen$4 {
    final FemaleCallScreen screen;

    FemaleCallScreen$4(FemaleCallScreen screen) {
        this.screen = screen;
    }

    static void invokeStartIntent(FemaleCallScreen$4 owner, Intent intent) {
        owner.screen.startActivity(intent);
        owner.screen.finish();
    }
}
