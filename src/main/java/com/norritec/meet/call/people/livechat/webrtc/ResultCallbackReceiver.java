/*
 * Adapts a WebView ValueCallback result to an InCallChatController.ResultCallback. caseIndex 0
 * sends the value to the typing-state handler and any other index to the send-result handler. The
 * value is cast to String, so a non-String result throws.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import android.webkit.ValueCallback;

public final class ResultCallbackReceiver implements ValueCallback {
    public final InCallChatController.ResultCallback callback;
    public final int caseIndex;

    public ResultCallbackReceiver(InCallChatController.ResultCallback callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        switch (caseIndex) {
            case 0: VideoCallActivity.invokeTypingStateResult(callback, (String) obj); break;
            default: VideoCallActivity.invokeSendInCallResult(callback, (String) obj); break;
        }
    }
}
