/*
 * Holds the arguments for a deferred profile fetch and, when run, calls
 * WhoLikedYouActivity.dispatchFetchProfileAvatarless for kind 0 or
 * WhoViewedMeActivity.fetchProfileWithoutName for any other kind. The target is cast to the
 * activity that matches the kind, so a mismatched pair throws ClassCastException when run.
 */
package com.norritec.meet.call.people.livechat.activities;

import com.norritec.meet.call.people.livechat.messages.database.UserProfileDao;

public final class UserProfileRunnable implements Runnable { public final int kind;
    public final BaseActivity target; public final boolean flag; public final int index;
    public final String text; public final UserProfileDao profileDao;
    
    /**
     * kind is not checked here; only 0 selects the likes path, and every other value selects the
     * views path.
     */
    public UserProfileRunnable(final BaseActivity target, final String text, final boolean flag, final int index, final UserProfileDao profileDao, final int kind) {
        this.kind = kind;
        
        this.target = target;
        this.text = text;
        this.flag = flag;
        this.index = index;
        this.profileDao = profileDao;
    }
    
    public final void run() {
        switch (this.kind) {
            case 0: {
                WhoLikedYouActivity.dispatchFetchProfileAvatarless((WhoLikedYouActivity) this.target, this.text, this.flag, this.index, this.profileDao);
                return;
            }
            default: {
                WhoViewedMeActivity.fetchProfileWithoutName((WhoViewedMeActivity) this.target, this.text, this.flag, this.index, this.profileDao);
                return;
            }
        }
    }
}
