/*
 * Static bridges that call FemaleCallScreen's camera release and front-camera preview methods on
 * the screen passed in.
 */
package com.norritec.meet.call.people.livechat.webrtc;

/**
 * The camera button of the pre-recorded call: turns the front camera preview off and on.
 */
class FemaleCallCameraToggle {
    static void invokeReleaseCamera(FemaleCallScreen screen) {
        screen.releaseCamera();
    }

    static void invokeOpenFrontCamera(FemaleCallScreen screen) {
        screen.openFrontCameraPreview();
    }
}
