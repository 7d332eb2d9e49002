/*
 * Binds the 1208 template in the same way as 1207, but with an icon radius of 12, no subtitle and
 * a rounded video frame only in landscape. Shared fields go through TemplateBinder, and the
 * rating, download and review labels come from the CTA config.
 */
package com.vallania.sdk.flow.components.video.template;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.vallania.sdk.ResourceIds;
import com.vallania.sdk.base.network.bean.TemplateData;
import com.vallania.sdk.flow.components.FullscreenContainerInitConfig;
import com.vallania.sdk.utils.weight.RoundedFrameLayout;
import com.vallania.sdk.utils.weight.RoundedImageView;

public final class Template1208Layer extends BaseTemplateLayer {

    @Override
    public int getLayout(int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return ResourceIds.layout.layout_zm_template_1208_landscape;
        } else {
            return ResourceIds.layout.layout_zm_template_1208;
        }
    }

    @Override
    public void bind(View root, FullscreenContainerInitConfig.CtaConfig config, TemplateData data) {
        RoundedImageView appIcon = root.findViewById(ResourceIds.id.app_icon);
        if(appIcon != null && config != null && !TextUtils.isEmpty(config.iconUrl)){
            appIcon.setCornerRadius(12);
            loadIcon(appIcon, config.iconUrl);
        }
        RoundedFrameLayout videoLayout = root.findViewById(ResourceIds.id.fl_video);
        // In portrait the video frame's corners are not changed here.
        if(videoLayout != null){
            if(isLandscape) {
                videoLayout.setCornerRadii(0, 20);
            }
        }

        TemplateBinder.bindCommon(root, config);

        // Each label lookup is null-checked, so a layout variant lacking one of these views just
        // skips it; a null config leaves all three untouched.
        if (config != null) {
            TextView tvAppRating = root.findViewById(ResourceIds.id.tvAppRating);
            if(tvAppRating != null) {
                tvAppRating.setText(String.valueOf(config.rating));
            }
            TextView tvDownloadCount = root.findViewById(ResourceIds.id.tvDownloadCount);
            if(tvDownloadCount != null) {
                tvDownloadCount.setText(String.valueOf(config.downloadCount) + "+");
            }

            TextView tvUserReviews = root.findViewById(ResourceIds.id.tvUserReviews);
            if(tvUserReviews != null) {
                // Reviews get the same trailing plus as downloads; for example, 120 becomes
                // "120+".
                tvUserReviews.setText(String.valueOf(config.reviewCount) + "+");
            }
        }
    }
}
