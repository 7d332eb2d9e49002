package app.dispatch2;

import android.content.DialogInterface;

import yads.hh0;

/**
 * Dialog click listener that forwards the dialog and button
 * to the handler chosen by {@code kind}.
 */
public final class DialogClickForwarder implements DialogInterface.OnClickListener {

    public final int kind;

    public DialogClickForwarder(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface p1, int p2) {
        // Kind 0 forwards to a, and any other value forwards to b. The button argument is the int
        // that the dialog framework supplies.
        switch (kind) {
            case 0: hh0.a(p1, p2); break;
            default: hh0.b(p1, p2); break;
        }
    }
}
