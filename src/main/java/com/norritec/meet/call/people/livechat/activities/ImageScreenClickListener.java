/*
 * Maps kinds to the image screen's button handlers: 0 back, 1 camera, 2 gallery, 3 upload, 4
 * delete, with every other value going to next; the screen and clicked view are passed straight
 * through.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.view.View;

public final class ImageScreenClickListener implements View.OnClickListener {
    public final int kind;
    public final ImageScreen screen;

    public ImageScreenClickListener(ImageScreen imageScreen, int kind) {
        this.kind = kind;
        this.screen = imageScreen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ImageScreen.onBackClick(this.screen, view);
                return;
            case 1:
                ImageScreen.onCameraClick(this.screen, view);
                return;
            case 2:
                ImageScreen.onGalleryClick(this.screen, view);
                return;
            case 3:
                ImageScreen.onUploadClick(this.screen, view);
                return;
            case 4:
                ImageScreen.onDeleteClick(this.screen, view);
                return;
            default:
                // Also reached by negative kinds or kinds above 5, so a mistyped kind triggers
                // next rather than failing.
                ImageScreen.onNextClick(this.screen, view);
                return;
        }
    }
}
