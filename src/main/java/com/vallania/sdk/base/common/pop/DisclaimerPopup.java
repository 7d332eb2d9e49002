/*
 * Builds a text view from the disclaimer on every show and displays it in a focusable PopupWindow
 * below the anchor. dismiss closes the window and drops the reference, so isShowing reports false
 * afterwards. A null disclaimer or empty fields give an empty popup, not an error.
 */
package com.vallania.sdk.base.common.pop;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vallania.sdk.base.network.bean.Disclaimer;

/**
 * The popup a tap on the disclaimer menu opens: the advertiser's info and why the ad shows.
 */
public class DisclaimerPopup {
    public final Disclaimer disclaimer;
    public PopupWindow popupWindow;

    public DisclaimerPopup(Disclaimer disclaimer) {
        this.disclaimer = disclaimer;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void show(View anchor) {
        TextView text = new TextView(anchor.getContext());
        StringBuilder body = new StringBuilder();
        if (disclaimer != null) {
            if (disclaimer.advertiserInfo != null) body.append(disclaimer.advertiserInfo);
            if (disclaimer.text != null && !disclaimer.text.isEmpty()) {
                // The newline goes in only when advertiser info came first: info A with text B
                // gives A, newline, B, while text alone gives just B.
                body.append(body.length() > 0 ? "\n" : "").append(disclaimer.text);
            }
        }
        text.setText(body);
        text.setTextColor(Color.WHITE);
        // 12 dp in whole pixels, truncated; at density 2.75 this is 33.
        int padding = (int) (12 * anchor.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        // The fourth argument makes the window focusable.
        popupWindow = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xCC000000));
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            // Clearing the field makes a second dismiss do nothing.
            popupWindow = null;
        }
    }
}
