/*
 * Shows a one-line "learn more" popup at the screen point of a tap, and turns a tap on that popup
 * into the listener's call to action. showAt always dismisses an earlier popup first, so at most
 * one is held at a time. It needs a listener whose presenter view gives a live activity. release
 * dismisses the popup and drops both references.
 */
package com.vallania.sdk.flow.components.video.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vallania.sdk.ResourceIds;
import com.vallania.sdk.flow.components.video.ClickHandler;
import com.vallania.sdk.flow.components.video.VideoActionListener;

/**
 * The small "learn more" popup a tap on the video opens where it landed, when the template asks
 * for it; tapping the popup is the call to action.
 */
public final class TouchPopupPresenter {
    public VideoActionListener listener;
    public ClickHandler clickHandler;
    public boolean popupEnabled;
    public PopupWindow popupWindow;

    public void showAt(float x, float y) {
        dismiss();
        // The activity comes from listener.presenter.view, and with no listener, or a finishing
        // activity, nothing is shown.
        Activity activity = listener == null ? null : listener.presenter.view.getActivity();
        if (activity == null || activity.isFinishing()) return;
        TextView text = new TextView(activity);
        text.setText(ResourceIds.string.vallania_learn_more);
        text.setTextColor(Color.WHITE);
        int padding = (int) (10 * activity.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onActionClick();
        });
        // The last argument makes the popup focusable, so with a background set, a tap outside it
        // or back dismisses it.
        popupWindow = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xCC000000));
        // x and y are truncated to whole pixels and placed relative to the decor view's window,
        // with no gravity offset.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, (int) x, (int) y);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public void release() {
        dismiss();
        listener = null;
        clickHandler = null;
    }
}
