/*
 * Wraps one ViewProfileScreen step as a Runnable so it can be posted or run on another thread,
 * with the value cast per kind: an Item for kind 2 and a JSON String otherwise. It calls the
 * screen's static access methods, so its three fields carry all the state it needs.
 */
package com.norritec.meet.call.people.livechat.activities;

import com.norritec.meet.call.people.livechat.model.Item;

/**
 * Runs one step of the profile screen's item parsing, chosen by kind: 2 stores the parsed item, 3
 * parses the item's JSON.
 */
public final class ScreenRunnable implements Runnable {
    public final ViewProfileScreen screen;
    public final Object value;
    public final int kind;

    public ScreenRunnable(ViewProfileScreen screen, Object value, int kind) {
        this.screen = screen;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any kind other than 2 takes the parse branch, so value must then be a String.
        switch (this.kind) {
            case 2:
                ViewProfileScreen.accessSetDataItem(this.screen, (Item) this.value);
                return;
            default:
                ViewProfileScreen.accessParseDataItem(this.screen, (String) this.value);
                return;
        }
    }
}
