/*
 * Binds the 1209 template: picks the portrait or landscape layout, loads the app icon with corner
 * radius 23 when the config has an icon URL, and leaves all other fields to
 * TemplateBinder.bindCommon.
 */
package com.vallania.sdk.flow.components.video.template;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;

import com.vallania.sdk.ResourceIds;
import com.vallania.sdk.base.network.bean.TemplateData;
import com.vallania.sdk.flow.components.FullscreenContainerInitConfig;
import com.vallania.sdk.utils.weight.RoundedImageView;

public final class Template1209Layer extends BaseTemplateLayer {

    @Override
    public int getLayout(int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return ResourceIds.layout.layout_zm_template_1209_landscape;
        } else {
            return ResourceIds.layout.layout_zm_template_1209;
        }
    }

    @Override
    public void bind(View root, FullscreenContainerInitConfig.CtaConfig config, TemplateData data) {
        RoundedImageView appIcon = root.findViewById(ResourceIds.id.app_icon);
        // A null config or an empty iconUrl skips the icon, but bindCommon below still runs with
        // that config.
        if(appIcon != null && config != null && !TextUtils.isEmpty(config.iconUrl)){
            appIcon.setCornerRadius(23);
            loadIcon(appIcon, config.iconUrl);
        }

        TemplateBinder.bindCommon(root, config);
    }
}
