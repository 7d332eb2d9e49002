/*
 * Swaps the call screen's camera for the front one: the current camera is released, the front one
 * is opened, turned for portrait and bound to the screen's preview surface, and then its preview
 * starts. Any failure along the way is only logged, and the preview stays off.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.hardware.Camera;
import android.util.Log;

import com.norritec.meet.call.people.livechat.R;

/**
 * Switching back to the front camera: reopens it on the preview surface, off the main thread.
 */
class MatchCallFrontCameraTask {
    final MatchCallScreen activity;

    MatchCallFrontCameraTask(MatchCallScreen activity) {
        this.activity = activity;
    }

    public static void openFrontCamera(MatchCallFrontCameraTask task) {
        MatchCallScreen activity = task.activity;
        try {
            // Released first, because Camera.open fails while another Camera object still holds
            // the device.
            activity.releaseCamera();
            activity.camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            // 90 degrees turns the sensor's landscape image upright on a portrait screen.
            activity.camera.setDisplayOrientation(90);
            activity.camera.setPreviewDisplay(activity.surfaceHolder);
            activity.camera.startPreview();
        } catch (Exception exception) {
            Log.e(activity.getString(R.string.app_name), "failed to open Camera");
            exception.printStackTrace();
        }
    }
}
