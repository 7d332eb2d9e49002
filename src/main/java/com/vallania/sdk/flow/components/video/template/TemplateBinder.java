/*
 * Static helpers that copy the CTA config's title, description and button text into the views with
 * matching ids under a template root.
 */
package com.vallania.sdk.flow.components.video.template;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.vallania.sdk.ResourceIds;
import com.vallania.sdk.flow.components.FullscreenContainerInitConfig;

/**
 * Fills what every call-to-action template shows: the app's name, its description and the
 * button text.
 */
public abstract class TemplateBinder {
    public static void bindCommon(View root, FullscreenContainerInitConfig.CtaConfig config) {
        if (root == null || config == null) return;
        setText(root.findViewById(ResourceIds.id.title), config.title);
        setText(root.findViewById(ResourceIds.id.description), config.description);
        setText(root.findViewById(ResourceIds.id.cta_button), config.ctaText);
    }

    public static void setText(View view, String text) {
        // A missing view, a view that is not a TextView, or null or empty text leaves the view's
        // current text in place.
        if (view instanceof TextView && !TextUtils.isEmpty(text)) {
            ((TextView) view).setText(text);
        }
    }
}
