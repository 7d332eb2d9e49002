/*
 * Holds a fixed set of arguments so a WhoViewedMeActivity card call can be posted and run later,
 * for example through a Handler or runOnUiThread. All fields are final and set in the constructor,
 * so run() always uses the values captured when the runnable was made. The mode value picks which
 * of the two static card methods gets the same argument list.
 */
package com.norritec.meet.call.people.livechat.activities;

public final class WhoViewedMeRunnable implements Runnable {
    public final int mode;
    public final WhoViewedMeActivity activity;
    public final String firstString;
    public final String secondString;
    public final String thirdString;
    public final boolean booleanArg;
    public final int intArg;

    public WhoViewedMeRunnable(WhoViewedMeActivity whoViewedMeActivity, String firstString, String secondString, String thirdString, boolean booleanArg, int intArg, int mode) {
        this.mode = mode;
        this.activity = whoViewedMeActivity;
        this.firstString = firstString;
        this.secondString = secondString;
        this.thirdString = thirdString;
        this.booleanArg = booleanArg;
        this.intArg = intArg;
    }

    @Override
    public final void run() {
        int selectedMode = this.mode;
        WhoViewedMeActivity whoViewedMeActivity = this.activity;
        String second = this.secondString;
        String third = this.thirdString;
        // Mode 0 calls addCardForUser; any other value, including negatives, calls
        // addRenderedCard, so there is no invalid mode.
        switch (selectedMode) {
            case 0:
                WhoViewedMeActivity.addCardForUser(whoViewedMeActivity, this.firstString, second, third, this.booleanArg, this.intArg);
                return;
            default:
                WhoViewedMeActivity.addRenderedCard(whoViewedMeActivity, this.firstString, second, third, this.booleanArg, this.intArg);
                return;
        }
    }
}
