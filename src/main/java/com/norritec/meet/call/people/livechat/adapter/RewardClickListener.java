/*
 * Handles the watch-video button: it dismisses the dialog and asks CASRewardedManager to show the
 * rewarded ad under placement "discovery_item_reward", passing RewardCallbacks for all three
 * callbacks. Results come back through the static invoke methods, since the handlers are private.
 * A reward unlocks the position the adapter recorded in lockItemClick; an unavailable ad or an
 * incomplete view only shows a toast.
 */
package com.norritec.meet.call.people.livechat.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.norritec.meet.call.people.livechat.ads.CASRewardedManager;

class RewardClickListener implements View.OnClickListener {

    public static void invokeUnlock(RewardClickListener listener) {
        listener.unlockAfterReward();
    }

    public static void invokeAdUnavailable(RewardClickListener listener, String errorMessage) {
        listener.showUnavailable(errorMessage);
    }

    public static void invokeAdDismissed(RewardClickListener listener, boolean completed) {
        listener.showDismissed(completed);
    }

    private void unlockAfterReward() {
        // A null holder or -1 position means no locked row was recorded, so nothing is unlocked.
        if (adapter.currentUnlockHolder != null && adapter.currentUnlockPosition != -1) {
            adapter.unlockItem(adapter.currentUnlockHolder, adapter.currentUnlockPosition);
        }
    }

    private void showUnavailable(String errorMessage) {
        Toast.makeText(adapter.context, "Ad unavailable, try again", Toast.LENGTH_SHORT).show();
    }

    private void showDismissed(boolean completed) {
        if (!completed) {
            Toast.makeText(adapter.context, "Watch complete video", Toast.LENGTH_SHORT).show();
        }
    }

    final ItemAdapter adapter;
    final Dialog dialog;

    public RewardClickListener(ItemAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        CASRewardedManager.getInstance().show(
                (Activity) adapter.context,
                "discovery_item_reward",
                new RewardCallbacks(this),
                new RewardCallbacks(this),
                new RewardCallbacks(this)
        );
    }
}
