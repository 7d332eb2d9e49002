package com.norritec.meet.call.people.livechat.messages.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnSuccessListener;

/** Hands a finished translation to the caller's callback on the main thread. */
class TranslationSuccessListener implements OnSuccessListener<String> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    final TranslationManager.TranslateCallback val$callback;
    final String val$source;

    TranslationSuccessListener(TranslationManager.TranslateCallback callback, String source) {
        this.val$callback = callback;
        this.val$source = source;
    }

    static void deliverTranslation(TranslationManager.TranslateCallback callback, String translated, String source) {
        callback.onSuccess(translated, source);
    }

    @Override
    public void onSuccess(String translated) {
        MAIN.post(new CallbackDispatchTask(val$callback, translated, val$source, 2));
    }
}
