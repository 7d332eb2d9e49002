/*
 * Forwards switch toggles to a handler chosen by kind, passing the toggled button and its new
 * state; the target is cast per kind, to a screen for kinds 0 and 1 and to SharedPreferences for
 * any other value.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public CheckedChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                ChatFriendProfileActivity.onSwitchCheckedChanged((ChatFriendProfileActivity) this.target, compoundButton, isChecked);
                return;
            case 1:
                SettingScreen.onSettingCheckedChanged((SettingScreen) this.target, compoundButton, isChecked);
                return;
            default:
                // Any kind other than 0 or 1 expects a SharedPreferences target; passing a screen
                // here throws ClassCastException at the first toggle.
                SettingScreen.onPrefCheckedChanged((SharedPreferences) this.target, compoundButton, isChecked);
                return;
        }
    }
}
