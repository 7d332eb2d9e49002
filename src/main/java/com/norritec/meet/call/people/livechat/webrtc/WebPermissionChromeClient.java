/*
 * Answers media permission requests from the call page's WebView. onPermissionRequest denies at
 * once unless web media access is allowed and the app holds the camera and microphone permissions
 * for the resources asked for. Otherwise it parks the request in pendingWebPermissionRequest and
 * posts a VideoCallActionRunnable, after a delay on some devices. grantOrDenyWebPermission then
 * takes the parked request and grants or denies it. The pending request and runnable live on the
 * activity, so each new request replaces the earlier one.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import android.util.Log;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.widget.Toast;

/**
 * WebView media permission handling for the call page; a grant is only issued once the app itself
 * holds the matching Android permissions.
 */
class WebPermissionChromeClient extends WebChromeClient {
   final VideoCallActivity activity;

   public WebPermissionChromeClient(VideoCallActivity activity) {
      this.activity = activity;
   }

   /**
    * Runs from the posted runnable; clears both pending fields first so a later request never sees
    * this one as still pending.
    */
   void grantOrDenyWebPermission() {
      this.activity.pendingPermissionGrantRunnable = null;
      PermissionRequest request = this.activity.pendingWebPermissionRequest;
      this.activity.pendingWebPermissionRequest = null;
      // Media access is checked again here because it can change during the grant delay; if it is
      // now refused, the request is denied instead.
      if(request != null && this.activity.canAccessWebMedia()) {
         try {
            // Grants exactly the resources the page asked for, which onPermissionRequest already
            // checked against the app's permissions.
            request.grant(request.getResources());
         } catch (Exception grantError) {
            Log.e("VideoCallActivity", "WebView permission grant failed", grantError);

            // If the grant throws, the request is denied so the page is not left waiting on an
            // unanswered prompt.
            try {
               request.deny();
            } catch (Exception ignored) {
               ;
            }
         }

      } else {
         try {
            if(request != null) {
               // With a null request, for example one already taken by an earlier run, nothing is
               // answered here.
               request.deny();
            }
         } catch (Exception ignored) {
            ;
         }

      }
   }

   /**
    * Guarded by cameraErrorHandled so repeated denials show the toast and end the call only once,
    * and never after the page has exited.
    */
   void showCameraPermissionError() {
      if(!this.activity.pageExit && !this.activity.cameraErrorHandled) {
         // The flag is set before the toast, so a second denial arriving during this call is
         // ignored.
         this.activity.cameraErrorHandled = true;
         Toast.makeText(this.activity, "Camera and microphone permission required", Toast.LENGTH_LONG).show();
         // Ends the call through the same path used when a partner leaves.
         this.activity.handlePartnerLeft();
      }

   }

   @Override
   public void onPermissionRequest(PermissionRequest request) {
      // Checked first, so no request is parked while web media is refused.
      if(!this.activity.canAccessWebMedia()) {
         request.deny();
      } else {
         String[] resources = request.getResources();
         int count = resources.length;
         boolean wantsVideo = false;
         boolean wantsAudio = false;

         // Only video and audio capture are tracked; other resources in the request neither block
         // nor trigger the grant.
         for(int index = 0; index < count; ++index) {
            String resource = resources[index];
            // Example: a request for both video and audio sets both flags, and then both
            // permissions must be held for the grant path.
            if("android.webkit.resource.VIDEO_CAPTURE".equals(resource)) {
               wantsVideo = true;
            } else if("android.webkit.resource.AUDIO_CAPTURE".equals(resource)) {
               wantsAudio = true;
            }
         }

         // A resource that was not requested needs no permission, so an audio-only request passes
         // without camera permission.
         if((!wantsVideo || this.activity.hasCameraPermission()) && (!wantsAudio || this.activity.hasMicPermission())) {
            // Any earlier pending request is denied before this one replaces it, so at most one
            // request is pending at a time.
            this.activity.denyPendingWebPermission();
            this.activity.pendingWebPermissionRequest = request;
            long delay;
            // Some devices get a 350 ms delay before granting; all others grant on the next
            // handler turn.
            if(!this.activity.isVivoLikeDevice() && !this.activity.isLegacyWebRtcCamera()) {
               // A delay of 0 still goes through the handler, so the grant never runs inside this
               // callback.
               delay = 0L;
            } else {
               delay = 350L;
            }

            // Kept on the activity so grantOrDenyWebPermission can clear it when it runs.
            this.activity.pendingPermissionGrantRunnable = new VideoCallActionRunnable(this, 1);
            this.activity.handler.postDelayed(this.activity.pendingPermissionGrantRunnable, delay);
         } else {
            // Example: a video-and-audio request without microphone permission is denied here,
            // even if camera permission is held.
            request.deny();
            // After the denial, kind 0 runs on the UI thread.
            this.activity.runOnUiThread(new VideoCallActionRunnable(this, 0));
         }
      }

   }
}
