/*
 * Click listener bound to a vn0 target: kind 0 passes the target and the clicked view to vn0.a,
 * and any other kind passes them to vn0.b.
 */
package app.dispatch2;

import android.view.View;

import yads.vn0;

public final class ClickAdapter implements View.OnClickListener {

    public final vn0 target;

    public final int kind;

    public ClickAdapter(vn0 _target, int _kind) {
        this.kind = _kind;
        this.target = _target;
    }

    @Override
    public final void onClick(View p0) {
        switch (kind) {
            case 0:
                vn0.a(target, p0);
                break;
            default:
                vn0.b(target, p0);
        }
    }
}
