/*
 * Moves a creative's view out of its layout into a dialog, and records the expanded state in the
 * nested Container. The view a is fixed per instance. b holds the mutable expand data: the
 * container state, the earlier layout params and the URL set through State.e.
 */
package com.velvovik.adapters.exchange.rendering.mraid.methods;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.adapters.exchange.rendering.views.webview.ExpandDialog;

/**
 * Expands a creative's view: a is the view, b what the expand keeps (the container's state, the
 * layout params the view had before, the URL shown expanded).
 */
public class MraidExpand {
    @NonNull
    public final View a;
    @NonNull
    public final State b = new State();

    public MraidExpand(@NonNull View view) {
        this.a = view;
    }

    /** Shows the view expanded in a dialog of the context; onShown runs once it is shown. */
    public void a(@NonNull Context context, @Nullable Runnable onShown) {
        ViewParent parent = a.getParent();
        // A view can have only one parent, so it is detached first; otherwise setContentView would
        // throw IllegalStateException.
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(a);
        ExpandDialog dialog = new ExpandDialog(context);
        dialog.setContentView(a);
        dialog.show();
        // The state is set after show() returns, so onShown already sees "expanded".
        b.g.c = "expanded";
        if (onShown != null) onShown.run();
    }

    /** g the container, l the layout params of the view before it was expanded. */
    public static class State {
        @NonNull
        public final Container g = new Container();
        @Nullable
        public ViewGroup.LayoutParams l;

        /** Expands to the URL (the creative shown when null), then runs then. */
        public void e(@Nullable String url, @Nullable Runnable then) {
            // A null URL keeps the URL stored before rather than clearing it.
            if (url != null) g.a = url;
            if (then != null) then.run();
        }
    }

    /** c the MRAID state ("loading", "default", "expanded", "hidden"), a the URL shown expanded. */
    public static class Container {
        @Nullable
        public Object c = "default";
        @Nullable
        public String a;
    }
}
