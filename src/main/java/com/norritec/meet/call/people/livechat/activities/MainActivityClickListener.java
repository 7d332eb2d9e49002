/*
 * Dispatches the main screen's clicks to eight handlers by kind: 0 menu, 1 profile, 2 settings, 3
 * chat, 4 discover, 5 share, 6 rate, and every other value premium. Since kind is fixed at
 * construction, each button needs its own instance.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.view.View;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivityJava activity;

    public MainActivityClickListener(MainActivityJava mainActivityJava, int kind) {
        this.kind = kind;
        this.activity = mainActivityJava;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivityJava.onMenuClick(this.activity, view);
                return;
            case 1:
                MainActivityJava.onProfileClick(this.activity, view);
                return;
            case 2:
                MainActivityJava.onSettingsClick(this.activity, view);
                return;
            case 3:
                MainActivityJava.onChatClick(this.activity, view);
                return;
            case 4:
                MainActivityJava.onDiscoverClick(this.activity, view);
                return;
            case 5:
                MainActivityJava.onShareClick(this.activity, view);
                return;
            case 6:
                MainActivityJava.onRateClick(this.activity, view);
                return;
            // Any unlisted kind, negatives included, ends here, so adding a new button means
            // adding a case before this branch rather than picking an unused number.
            default:
                MainActivityJava.onPremiumClick(this.activity, view);
                return;
        }
    }
}
