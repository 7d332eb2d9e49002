/*
 * Passes a tap and its view to the target: kind 0 calls a, and any other kind calls b.
 */
package ui.listeners;

import android.view.View;

import com.vallania.sdk.flow.components.video.popup.e;

public final class PopupTapListener implements View.OnClickListener {
    public final int kind;
    public final e target;

    public PopupTapListener(e target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0:
                this.target.a(view);
                break;
            default:
                this.target.b(view);
        }

    }
}
