/*
 * Packs the arguments of one deferred call into a Runnable and, when run, forwards them to one of
 * three static methods chosen by kind: 0 goes to WhoLikedYouActivity, 1 goes to
 * WhoViewedMeActivity, and any other value goes to ActiveUsersListLoader. The fields are stored as
 * Object and cast back in run, so the target and argument types must match the kind, or run throws
 * ClassCastException.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.content.Context;

import com.norritec.meet.call.people.livechat.messages.database.UserProfileDao;
import com.norritec.meet.call.people.livechat.messages.utils.ActiveUsersListLoader;

import java.util.List;

/**
 * Fields are reused across kinds: for the loader kind, text1 holds the Context, text2 the user
 * List and extra the callback.
 */
public final class DispatchRunnable implements Runnable { public final int kind;
    public final Object target; public final boolean flag; public final int index;
    public final Object text1; public final Object text2; public final Object extra;

    /**
     * Used for kinds 0 and 1; any other kind would send a BaseActivity into the
     * ActiveUsersListLoader cast in run, which fails.
     */
    public DispatchRunnable(final BaseActivity target, final String text1, final String text2, final boolean flag, final int index, final UserProfileDao extra, final int kind) {
        this.kind = kind;

        this.target = target;
        this.text1 = text1;
        this.text2 = text2;
        this.flag = flag;
        this.index = index;
        this.extra = extra;
    }
    
    public DispatchRunnable(final ActiveUsersListLoader target, final Context context, final List text2, final boolean flag, final ActiveUsersListLoader.Callback callback, final int index) {
        // Always sets kind 2, so run takes the default branch; index comes last in this
        // constructor but lands in the same field.
        this.kind = 2;
        
        this.target = target;
        this.index = index;
        this.text1 = context;
        this.text2 = text2;
        this.flag = flag;
        this.extra = callback;
    }
    
    public final void run() {
        switch (this.kind) {
            case 0: {
                WhoLikedYouActivity.dispatchFetchProfileNamed((WhoLikedYouActivity) this.target, (String) this.text1, (String) this.text2, this.flag, this.index, (UserProfileDao) this.extra);
                return;
            }
            case 1: {
                WhoViewedMeActivity.fetchProfileWithName((WhoViewedMeActivity) this.target, (String) this.text1, (String) this.text2, this.flag, this.index, (UserProfileDao) this.extra);
                return;
            }
            default: {
                ActiveUsersListLoader.loadUsersInBackground((ActiveUsersListLoader) this.target, (Context) this.text1, (List) this.text2, this.flag, (ActiveUsersListLoader.Callback) this.extra, this.index);
                return;
            }
        }
    }
}
