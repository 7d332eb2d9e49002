/*
 * A TextView that joins an optional text and an ad ID into one line, and hides itself when that
 * line is empty.
 */
package com.vallania.sdk.base.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The line under a full-screen ad that says why it shows and which ad it is.
 */
public class DisclaimerView extends TextView {

    public DisclaimerView(Context context) {
        super(context);
    }

    public DisclaimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(FrameLayout container, String adId, String text, int textColor) {
        StringBuilder line = new StringBuilder(text == null ? "" : text);
        if (adId != null && !adId.isEmpty()) {
            // Two spaces separate the text and the ID only when there is text. "Why this ad" with
            // "42" gives "Why this ad  ID: 42"; null text with "42" gives "ID: 42".
            line.append(line.length() > 0 ? "  " : "").append("ID: ").append(adId);
        }
        setText(line);
        setTextColor(textColor);
        setVisibility(line.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
