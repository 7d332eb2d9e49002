package app.dispatch2;

import android.view.View;

/**
 * Click listener that forwards the clicked view, together with the bound
 * listener, to the handler chosen by {@code kind}.
 */
public final class ClickForwarder implements View.OnClickListener {

    public final yads.a2 listener;
    public final int kind;

    public ClickForwarder(yads.a2 listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onClick(View p1) {
        // Kind 0 forwards to a, and any other value forwards to b. The clicked view reaches the
        // handler as the listener delivered it.
        switch (kind) {
            case 0: yads.a2.a(listener, p1); break;
            default: yads.a2.b(listener, p1); break;
        }
    }
}
