/*
 * Binds the 1207 template. It picks the portrait or landscape layout, loads the app icon with
 * corner radius 20 and rounds one side of the video frame depending on orientation. It then fills
 * the shared fields through TemplateBinder and sets the subtitle, rating, download and review
 * labels from the CTA config.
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

public final class Template1207Layer extends BaseTemplateLayer {
    /**
     * Kept as a field after bind; it is null when the layout has no app_subtitle view.
     */
    public TextView subtitleView;

    @Override
    public int getLayout(int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return ResourceIds.layout.layout_zm_template_1207_landscape;
        } else {
            return ResourceIds.layout.layout_zm_template_1207;
        }
    }

    @Override
    public void bind(View root, FullscreenContainerInitConfig.CtaConfig config, TemplateData data) {
        RoundedImageView appIcon = root.findViewById(ResourceIds.id.app_icon);
        if(appIcon != null && config != null && !TextUtils.isEmpty(config.iconUrl)){
            appIcon.setCornerRadius(20);
            loadIcon(appIcon, config.iconUrl);
        }
        RoundedFrameLayout videoLayout = root.findViewById(ResourceIds.id.fl_video);
        if(videoLayout != null){
            // Radius 20 moves to the other setCornerRadii argument between orientations, so a
            // different side of the video frame is rounded in landscape than in portrait.
            if(isLandscape) {
                videoLayout.setCornerRadii(0, 20);
            }else{
                videoLayout.setCornerRadii(20, 0);
            }
        }
        subtitleView = root.findViewById(ResourceIds.id.app_subtitle);

        // common fields
        TemplateBinder.bindCommon(root, config);

        // With a null config, bindCommon still runs but none of the labels below are touched.
        if (config != null) {
            if (subtitleView != null && subtitleView.getContext() != null) {
                // The download count is formatted into a localized string resource, so the
                // subtitle text follows the device language.
                subtitleView.setText(subtitleView.getContext()
                        .getString(ResourceIds.string.vallania_user_download, config.downloadCount));
            }
            TextView tvAppRating = root.findViewById(ResourceIds.id.tvAppRating);
            if(tvAppRating != null) {
                tvAppRating.setText(String.valueOf(config.rating));
            }
            TextView tvDownloadCount = root.findViewById(ResourceIds.id.tvDownloadCount);
            if(tvDownloadCount != null) {
                // Counts get a trailing plus; for example, downloadCount 5000 shows "5000+".
                tvDownloadCount.setText(String.valueOf(config.downloadCount) + "+");
            }

            TextView tvUserReviews = root.findViewById(ResourceIds.id.tvUserReviews);
            if(tvUserReviews != null) {
                tvUserReviews.setText(String.valueOf(config.reviewCount) + "+");
            }
        }
    }
}
