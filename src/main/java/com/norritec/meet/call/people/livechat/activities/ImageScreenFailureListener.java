/*
 * Reports a failed step of the image upload to the screen: kind 0 for the upload itself and any
 * other value for fetching its download URL, each handler receiving the exception.
 */
package com.norritec.meet.call.people.livechat.activities;

import com.google.android.gms.tasks.OnFailureListener;

public final class ImageScreenFailureListener implements OnFailureListener {
    public final int kind;
    public final ImageScreen screen;

    public ImageScreenFailureListener(ImageScreen imageScreen, int kind) {
        this.kind = kind;
        this.screen = imageScreen;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (this.kind) {
            case 0:
                ImageScreen.onUploadFailure(this.screen, exception);
                return;
            default:
                ImageScreen.onDownloadUrlFailure(this.screen, exception);
                return;
        }
    }
}
