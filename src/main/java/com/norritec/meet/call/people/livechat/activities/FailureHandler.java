/*
 * Delivers a failed task's exception to one of two handlers: kind 0 to the friend-profile screen,
 * any other value to a main-screen handler that receives a SharedPreferences instead of an
 * activity.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureHandler implements OnFailureListener {
    /**
     * Typed as Object because the two kinds need different target classes; a mismatched pair
     * throws ClassCastException only when the failure arrives.
     */
    public final Object target;
    public final int kind;

    public FailureHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exception) {
        switch (this.kind) {
            case 0:
                ChatFriendProfileActivity.onTaskFailure((ChatFriendProfileActivity) this.target, exception);
                return;
            default:
                MainActivityJava.onFetchFailure((SharedPreferences) this.target, exception);
                return;
        }
    }
}
