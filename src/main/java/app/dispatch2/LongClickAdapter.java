/*
 * Long-click listener that forwards its captured controller, helper, manager, view and list, plus
 * the pressed view, to bt0.a.
 */
package app.dispatch2;

import android.view.View;

import java.util.List;

import yads.as2;
import yads.bt0;
import yads.tt;

public final class LongClickAdapter implements View.OnLongClickListener {

    public final as2 controller;

    public final tt helper;

    public final bt0 manager;

    public final View view;

    public final List items;

    public LongClickAdapter(
            View _view,
            as2 _controller,
            tt _helper,
            bt0 _manager,
            List _items) {
        this.controller = _controller;
        this.helper = _helper;
        this.manager = _manager;
        this.view = _view;
        this.items = _items;
    }

    @Override
    public final boolean onLongClick(View p0) {
        View capturedView = this.view;
        List capturedItems = this.items;
        // The boolean from bt0.a goes straight back to Android. There, true marks the long click
        // as consumed and false leaves it unconsumed.
        return bt0.a(controller, helper, manager, capturedView, capturedItems, p0);
    }
}
