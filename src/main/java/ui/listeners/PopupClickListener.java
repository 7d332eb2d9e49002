/*
 * Forwards a click with its view to the target. Kind 0 calls a, and every other kind calls b.
 */
package ui.listeners;

import android.view.View;

import com.vallania.sdk.flow.components.video.popup.f;

public final class PopupClickListener implements View.OnClickListener {
    public final int kind;
    public final f target;

    public PopupClickListener(f target, int kind) {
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
