/*
 * Adapts an nr binder to vu5 and wu5: a_7 returns binder.b(), and b casts the xu5 to TextView
 * before passing it on.
 */
package app.dispatch2;

import android.widget.TextView;

import yads.nr;
import yads.vu5;
import yads.wu5;
import yads.xu5;

public final class ViewBinder2 implements vu5, wu5 {

    public final nr binder;

    public ViewBinder2(nr binder) {
        this.binder = binder;
    }

    @Override
    public int a_7() {
        return this.binder.b();
    }

    public void b(xu5 view) {
        this.binder.a((TextView) view);
    }
}
