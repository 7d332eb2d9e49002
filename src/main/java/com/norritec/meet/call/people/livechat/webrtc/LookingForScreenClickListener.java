/*
 * Forwards clicks on LookingForScreen controls to its static handlers, picking one by caseIndex: 0
 * call history, 1 main activity, 2 male, 3 female, 4 everyone, and any other value the start-call
 * handler. The screen and the clicked view pass through unchanged, so one listener class serves
 * every button.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import android.view.View;

public final class LookingForScreenClickListener implements View.OnClickListener {
    public final LookingForScreen screen;
    public final int caseIndex;

    public LookingForScreenClickListener(LookingForScreen screen, int caseIndex) {
        this.caseIndex = caseIndex;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: LookingForScreen.openCallHistory(screen, view); break;
            case 1: LookingForScreen.openMainActivity(screen, view); break;
            case 2: LookingForScreen.selectMale(screen, view); break;
            case 3: LookingForScreen.onFemaleClick(screen, view); break;
            case 4: LookingForScreen.selectEveryone(screen, view); break;
            default: LookingForScreen.onStartCallClick(screen, view); break;
        }
    }
}
