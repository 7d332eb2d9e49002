/*
 * Created per translation with the caller's callback and the detected source tag. On success it
 * posts a CallbackDispatchTask to the main looper instead of calling the callback on the thread
 * that delivered the result.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnSuccessListener;

/** Hands a finished translation to the caller's callback on the main thread. */
class TranslationSuccessListener implements OnSuccessListener<String> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    final TranslationManager.TranslateCallback callback;
    final String source;

    TranslationSuccessListener(TranslationManager.TranslateCallback callback, String source) {
        this.callback = callback;
        this.source = source;
    }

    /**
     * A static entry that passes the translated text and source tag unchanged to onSuccess.
     */
    static void deliverTranslation(TranslationManager.TranslateCallback callback, String translated, String source) {
        callback.onSuccess(translated, source);
    }

    @Override
    public void onSuccess(String translated) {
        MAIN.post(new CallbackDispatchTask(callback, translated, source, 2));
    }
}
