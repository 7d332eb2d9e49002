/*
 * Same behaviour as FemaleCallVideoStopTask: it holds its screen and stops the screen's video only
 * when one exists.
 */
package com.norritec.meet.call.people.livechat.webrtc;

/**
 * Stops the pre-recorded call's video after a delay, once the call has been left.
 */
class FemaleCallVideoStopTask2 {
    final FemaleCallScreen screen;

    FemaleCallVideoStopTask2(FemaleCallScreen screen) {
        this.screen = screen;
    }

    static void invokeStopPlayback(FemaleCallVideoStopTask2 owner) {
        if (owner.screen.video != null) {
            FemaleCallScreen.stopVideoPlayback(owner.screen.video);
        }
    }
}
