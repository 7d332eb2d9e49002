package com.norritec.meet.call.people.livechat.webrtc;

/**
 * Stops the pre-recorded call's video after a delay, once the call has been left.
 */
class FemaleCallScreen$13 {
    final FemaleCallScreen screen;

    FemaleCallScreen$13(FemaleCallScreen screen) {
        this.screen = screen;
    }

    static void invokeStopPlayback(FemaleCallScreen$13 owner) {
        if (owner.screen.video != null) {
            FemaleCallScreen.stopVideoPlayback(owner.screen.video);
        }
    }
}
