/*
 * Click listener that forwards each click, with the captured owner and item, to one of two static
 * methods on the owner class. Variant 0 picks the first, and any other value picks the second.
 */
package app.dispatch2;

import android.view.View;

import yads.rh0;
import yads.x64;

public final class ClickHandler2 implements View.OnClickListener {
    public final int variant;
    public final x64 owner;
    public final rh0 item;

    public ClickHandler2(x64 owner, rh0 item, int i) {
        this.variant = i;
        this.owner = owner;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                x64.a(this.owner, this.item, view);
                return;
            default:
                x64.b(this.owner, this.item, view);
                return;
        }
    }
}
