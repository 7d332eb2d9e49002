/*
 * Holds its screen so that a static entry point can act on that screen later.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import android.content.Intent;

/**
 * The end-call step of the pre-recorded call: after the short teardown delay it opens the next
 * screen and closes the call.
 */
class FemaleCallEndTask {
    final FemaleCallScreen screen;

    FemaleCallEndTask(FemaleCallScreen screen) {
        this.screen = screen;
    }

    static void invokeStartIntent(FemaleCallEndTask owner, Intent intent) {
        // The next activity is requested before finish, so the screen closes only after its
        // successor has been started.
        owner.screen.startActivity(intent);
        owner.screen.finish();
    }
}
