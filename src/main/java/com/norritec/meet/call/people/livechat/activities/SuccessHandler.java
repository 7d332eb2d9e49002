/*
 * Routes a successful task's result to one of three screen handlers, casting both the result and
 * the extra value per kind. Kind 0 expects a Uri result and a String extra for the image screen;
 * kind 1 a DataSnapshot and a SharedPreferences; any other value a DataSnapshot and a
 * UserPrefManager, both of the last two for the main screen.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.norritec.meet.call.people.livechat.createaccont.UserPrefManager;

public final class SuccessHandler implements OnSuccessListener {
    public final BaseActivity activity;
    /**
     * Holds a different type for each kind, so building this with an extra that doesn't match the
     * kind fails only when the task succeeds.
     */
    public final Object extra;
    public final int kind;

    public SuccessHandler(BaseActivity baseActivity, Object extra, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
        this.extra = extra;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0:
                // The result arrives as a raw Object because the listener is not parameterised; a
                // null result casts to null without error.
                Uri downloadUrl = (Uri) result;
                ImageScreen.onDownloadUrlReady((ImageScreen) this.activity, (String) this.extra, downloadUrl);
                return;
            case 1:
                SharedPreferences prefs = (SharedPreferences) this.extra;
                DataSnapshot snapshot = (DataSnapshot) result;
                MainActivityJava.onPrefsSnapshotLoaded((MainActivityJava) this.activity, prefs, snapshot);
                return;
            default:
                UserPrefManager prefManager = (UserPrefManager) this.extra;
                DataSnapshot snapshot2 = (DataSnapshot) result;
                MainActivityJava.onUserSnapshotLoaded((MainActivityJava) this.activity, prefManager, snapshot2);
                return;
        }
    }
}
