/*
 * Holds its screen so that the static entry point can stop that screen's video later. A null video
 * means there is nothing to stop, and the call is skipped.
 */
package com.norritec.meet.call.people.livechat.webrtc;

/**
 * Stops the pre-recorded call's video after a delay, once the call has been left.
 */
class FemaleCallVideoStopTask {
    final FemaleCallScreen screen;

    FemaleCallVideoStopTask(FemaleCallScreen screen) {
        this.screen = screen;
    }

    static void invokeStopPlayback(FemaleCallVideoStopTask owner) {
        if (owner.screen.video != null) {
            FemaleCallScreen.stopVideoPlayback(owner.screen.video);
        }
    }
}
