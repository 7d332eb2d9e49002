/*
 * A bridge object handed to a WebView. Each @JavascriptInterface method can be called from the
 * page's script and forwards its arguments unchanged to one method of the VideoCallActivity it was
 * built with. These calls arrive on the WebView's bridge thread, not the UI thread.
 */
package com.norritec.meet.call.people.livechat.model;

import android.webkit.JavascriptInterface;

import com.norritec.meet.call.people.livechat.webrtc.VideoCallActivity;

/**
 * The "Android" object of call.html: the page reports its peer and call events here, and each
 * call is passed on to the call screen (which moves to the UI thread itself).
 */
public class InterfaceJava {
    /**
     * The one call screen that receives all page events; fixed at construction.
     */
    private final VideoCallActivity callActivity;

    public InterfaceJava(VideoCallActivity callActivity) {
        this.callActivity = callActivity;
    }

    /** The signalling peer is open under the id given to init(). */
    @JavascriptInterface
    public void onPeerConnected() {
        callActivity.onPeerConnected();
    }

    /** The partner's media arrived. */
    @JavascriptInterface
    public void onCallMediaConnected() {
        callActivity.onCallMediaConnectedFromJS();
    }

    /** The peer connection closed or the partner hung up. */
    @JavascriptInterface
    public void onCallDisconnected() {
        callActivity.onCallDisconnectedFromJS();
    }

    /** The camera or microphone could not be opened. */
    @JavascriptInterface
    public void onCameraError() {
        callActivity.onCameraErrorFromJS();
    }

    /** The partner turned the camera on or off. */
    @JavascriptInterface
    public void onRemoteCameraState(boolean enabled) {
        callActivity.onRemoteCameraStateFromJS(enabled);
    }

    /** The in-call chat data channel is open. */
    @JavascriptInterface
    public void onMessageChannelOpen() {
        callActivity.onMessageChannelOpen();
    }

    /**
     * A chat text from the partner, passed on as received.
     */
    @JavascriptInterface
    public void onInCallMessageReceived(String text) {
        callActivity.onInCallMessageReceived(text);
    }

    /**
     * Forwards the partner's typing flag as given.
     */
    @JavascriptInterface
    public void onRemoteTyping(boolean typing) {
        callActivity.onRemoteTyping(typing);
    }

    /**
     * The reaction emoji string, passed on unchanged.
     */
    @JavascriptInterface
    public void onReactionReceived(String emoji) {
        callActivity.onReactionReceived(emoji);
    }
}
