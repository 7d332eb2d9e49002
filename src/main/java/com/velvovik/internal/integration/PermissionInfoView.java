/*
 * Shows one permission's report line as two text views stacked vertically, the title above the
 * info. The caller fills titleView itself; setInfo fills only infoView, from an IntegrationInfo's
 * message and details.
 */
package com.velvovik.internal.integration;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * A line of the integration report about one permission: its name, then what was found.
 */
public class PermissionInfoView extends LinearLayout {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView infoView;

    public PermissionInfoView(@NonNull Context context) {
        super(context);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        infoView = new TextView(context);
        addView(titleView);
        addView(infoView);
    }

    public void setInfo(@NonNull IntegrationInfo info) {
        String details = info.details;
        // Empty details show the message alone; otherwise the details go on a second line under
        // the message.
        infoView.setText(details.isEmpty() ? info.message : info.message + "\n" + details);
    }
}
