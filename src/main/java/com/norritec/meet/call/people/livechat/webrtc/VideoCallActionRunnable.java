/*
 * Runnable that calls back into a WebPermissionChromeClient: mode 0 runs
 * showCameraPermissionError, and every other mode runs grantOrDenyWebPermission.
 */
package com.norritec.meet.call.people.livechat.webrtc;

public final class VideoCallActionRunnable implements Runnable {
    public final WebPermissionChromeClient host;
    public final int mode;

    public VideoCallActionRunnable(WebPermissionChromeClient host, int i) {
        this.mode = i;
        this.host = host;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.host.showCameraPermissionError();
                return;
            // Any mode other than 0, including negative ones, takes this branch.
            default:
                this.host.grantOrDenyWebPermission();
                return;
        }
    }
}
