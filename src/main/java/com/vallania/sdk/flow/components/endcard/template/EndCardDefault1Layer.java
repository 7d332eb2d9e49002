/*
 * Builds the default end card inside a supplied container. initLayer stores the callback and ad
 * response, inflates one of two layouts, looks up the child views and fills them from the ad's
 * JSON body. Title, description and CTA text are written straight into their views. The icon and
 * main image are fetched with a file-download API call sent through the container callback, which
 * needs an Activity found by walking the view's context chain. setListener wires the CTA views and
 * main image to the action handler. getActivity clears the images and drops every view and data
 * reference, so it must be the last call.
 */
package com.vallania.sdk.flow.components.endcard.template;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallania.sdk.ResourceIds;
import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.base.network.bean.AdJsonBody;
import com.vallania.sdk.base.network.bean.Companion;
import com.vallania.sdk.base.network.bean.VideoResponse;
import com.vallania.sdk.flow.api.ApiCallConfig;
import com.vallania.sdk.flow.callback.ImageLoadCallback;
import com.vallania.sdk.flow.components.BaseFullscreenContainer;
import com.vallania.sdk.flow.components.endcard.EndCardActionHandler;
import com.vallania.sdk.flow.components.endcard.EndCardMarker;
import com.vallania.sdk.flow.components.endcard.EndCardPresenter;
import com.vallania.sdk.flow.components.helper.ClickBinder;

import java.util.HashMap;

/**
 * 默认 EndCard 布局 layer
 */
public final class EndCardDefault1Layer extends EndCardTemplate {

    /**
     * View handles assigned by findViews; each stays null if its id is absent or the lookup
     * failed, so every user checks for null first.
     */
    public ImageView mainImage;
    public ImageView bottomIcon;
    public TextView titleView;
    public TextView descriptionView;
    public View ctaView;
    public Button ctaButton;
    /**
     * Channel for API calls; loadMainImage and loadIcon request nothing while it is null.
     */
    public BaseFullscreenContainer.ContainerCallback containerCallback;
    public AdResponse adResponse;
    public View rootView;

    /**
     * Chooses the layout: 2 gives the landscape variant, any other value such as 0, 1 or 3 gives
     * the default one.
     */
    public final int layoutVariant;

    public EndCardDefault1Layer(int layoutVariant) {
        this.layoutVariant = layoutVariant;
    }

    @Override
    public final void initLayer(FrameLayout container, BaseFullscreenContainer.ContainerCallback callback, AdResponse adResponse) {
        // Callback and response are stored before any view work because bindAdData and both image
        // loaders read these fields. An exception at any step is logged and swallowed, and later
        // steps are skipped.
        try {
            this.containerCallback = callback;
            this.adResponse = adResponse;

            // 查看布局
            final int layout = (layoutVariant == 2) ?
                    ResourceIds.layout.container_end_card1_land_scape_middle :
                    ResourceIds.layout.container_end_card1_middle;

            // With attachToRoot true, inflate returns the container itself, so rootView is the
            // passed FrameLayout with the layout added as a child, and lookups and getContentView
            // use that container.
            rootView = LayoutInflater.from(container.getContext()).inflate(layout, container, true);


            // Must precede bindAdData, which only writes into views that findViews has assigned.
            findViews();
            bindAdData();
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [EndCardDefault1Layer] init Failed: ", e));
        }
    }

    /**
     * Does nothing while adResponse is null; an empty title, description or CTA text leaves the
     * layout's own text in place.
     */
    public final void bindAdData() {
        try {
            if (adResponse != null) {
                // Starts empty so that, when there is no JSON body, the CTA button keeps its
                // layout text.
                String cta = "";
                final AdJsonBody adJson = adResponse.getAdJsonBody();

                if (adJson != null) {
                    String title = adJson.getTitle();
                    if (titleView != null && !TextUtils.isEmpty(title)) {
                        titleView.setText(title);
                    }

                    String description = adJson.getDescription();
                    if (descriptionView != null && !TextUtils.isEmpty(description)) {
                        descriptionView.setText(description);
                    }

                    cta = adJson.getCtaText();

                    loadIcon(adJson.getIconUrl());
                    // 填充主图
                    VideoResponse videoResponse = adResponse.getVideoResponse();
                    Companion companion = videoResponse != null ? videoResponse.getCompanion() : null;
                    // A companion's static resource wins whenever a companion exists, even if it
                    // is empty. For example, a companion with an empty resource makes
                    // loadMainImage show the bundled default image, and the JSON image URL is
                    // never read.
                    loadMainImage(companion != null ? companion.getStaticResource() : adJson.getImageUrl());
                } else if (bottomIcon != null) {
                    // Without a JSON body there is no icon URL, so the icon is hidden rather than
                    // left blank.
                    bottomIcon.setVisibility(View.GONE);
                }

                if (ctaButton != null && !TextUtils.isEmpty(cta)) {
                    ctaButton.setText(cta);
                }
            }

        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [EndCardDefault1Layer] assembleData Failed: ", e));
        }
    }

    public final void findViews() {
        try {
            if (rootView == null) return;

            this.mainImage = rootView.findViewById(ResourceIds.id.endcard_container_img);
            this.bottomIcon = rootView.findViewById(ResourceIds.id.ed_bottom_icon_image);
            this.titleView = rootView.findViewById(ResourceIds.id.title);
            this.descriptionView = rootView.findViewById(ResourceIds.id.description);
            this.ctaView = rootView.findViewById(ResourceIds.id.endcard_cta_view);
            this.ctaButton = rootView.findViewById(ResourceIds.id.endcard_cta_button);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [EndCardDefault1Layer] findViews Failed: ", e));
        }
    }

    @Override
    public final View getContentView() {
        return rootView;
    }

    @Override
    public final boolean hasMainImage() {
        // Always false for this template, whatever the main image view shows.
        return false;
    }


    /**
     * 获取 Activity 实例
     */
    public final Activity getActivity2() {
        // Unwraps nested ContextWrappers through getBaseContext until an Activity appears. Returns
        // null if rootView is null, if the chain ends in a context that is neither a wrapper nor
        // an Activity, or on any exception, and the image loaders then skip their request.
        try {
            if (rootView == null) return null;

            Context context = rootView.getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }


    @Override
    public final void getActivity() {
        try {
            // Only the inherited reset and the image clearing are guarded, so the reference
            // clearing below still runs if either throws. Afterwards bindAdData, the loaders and
            // setListener find null fields and do nothing.
            reset();

            // 清理主图
            if (mainImage != null) {
                mainImage.setImageDrawable(null);
            }

            // 清理 底部图标
            if (bottomIcon != null) {
                bottomIcon.setImageDrawable(null);
            }
        } catch (Exception ignored) {
        }

        rootView = null;
        mainImage = null;
        bottomIcon = null;
        titleView = null;
        descriptionView = null;
        ctaView = null;
        ctaButton = null;

        containerCallback = null;
        adResponse = null;
    }

    @Override
    public final void setListener(EndCardActionHandler listener) {
        // Each view that exists is bound through ClickBinder to a handler that receives the given
        // listener. A null listener is still bound, and each handler then ignores the click.
        try {
            // ctaView → signalClick
            if (ctaView != null) {
                ClickBinder.bind(v -> onCtaViewClick(listener, v), ctaView);
            }

            // ctaButton → click
            if (ctaButton != null) {
                ClickBinder.bind(v -> onCtaButtonClick(listener, v), ctaButton);
            }

            // 点击主图
            if (mainImage != null) {
                ClickBinder.bind(v -> onMainImageClick(listener, v), mainImage);
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Records a tracked click on the presenter instead of signalling one. presenterType 2 records
     * "endcard2_click", and any other type records "endcard_click". A null marker is ignored, and
     * any exception is logged.
     */
    public static void onMainImageClick(EndCardMarker marker, View v) {
        if (marker != null) {
            try {
                EndCardPresenter presenter = ((EndCardActionHandler) marker).presenter;
                presenter.trackClick(presenter.presenterType == 2 ? "endcard2_click" : "endcard_click", null);
            } catch (Exception e) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                        ErrorMessageFormatter.format("    >> [EndCardDefault1Layer] mainImage onClick Failed: ", e));
            }
        }
    }


    /**
     * 点击 ctaButton → signalClick()
     */
    public final void onCtaButtonClick(EndCardMarker endCardMarker, View v) {
        try {
            // The click counts only when the inherited style check passes for
            // "endcard_cta_button"; otherwise nothing happens.
            if (isStyleEnabled("endcard_cta_button") && endCardMarker != null) {
                ((EndCardActionHandler) endCardMarker).signalClick();
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [EndCardDefault1Layer] ctaButton onClick Failed: ", e));
        }
    }

    /**
     * 点击 ctaView → signalClick()
     */
    public final void onCtaViewClick(EndCardMarker endCardMarker, View v) {
        try {
            // Same rule as the button, keyed on "endcard_cta_view".
            if (isStyleEnabled("endcard_cta_view") && endCardMarker != null) {
                ((EndCardActionHandler) endCardMarker).signalClick();
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [EndCardDefault1Layer] ctaView onClick Failed: ", e));
        }
    }


    /**
     * 载入图片
     */
    public final void loadMainImage(String imageUrl) {
        try {
            if (mainImage != null) {
                // A null or empty URL shows the bundled default image at once. A non-empty URL
                // needs the callback, root view and an Activity; if any is missing, no request is
                // sent and the view keeps its layout content.
                if (TextUtils.isEmpty(imageUrl)) {
                    // 默认图片
                    mainImage.setImageResource(ResourceIds.mipmap.endcard_img);
                } else if (containerCallback != null && rootView != null) {
                    Activity activity = getActivity2();
                    if (null != activity) {
                        // The download call takes its URL under "file_url", and the result goes to
                        // an ImageLoadCallback built from the Activity and the main image view.
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("file_url", imageUrl);
                        ApiCallConfig apiConfig = new ApiCallConfig("@{Storage.downloadFile()}", true);
                        apiConfig.parameters = params;
                        containerCallback.callApi(apiConfig, new ImageLoadCallback(activity, mainImage));
                    }

                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [EndCardDefault1Layer] fillImage Failed: ", e));
        }
    }

    /**
     * 填充图标
     */
    public final void loadIcon(String iconUrl) {
        try {
            // Unlike the main image, an empty icon URL gets no fallback, so the icon stays as the
            // layout defines it.
            if (bottomIcon != null && !TextUtils.isEmpty(iconUrl) && containerCallback != null && rootView != null) {
                Activity activity = getActivity2();
                if (null != activity) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("file_url", iconUrl);
                    ApiCallConfig apiConfig = new ApiCallConfig("@{Storage.downloadFile()}", true);
                    apiConfig.parameters = params;
                    containerCallback.callApi(apiConfig, new ImageLoadCallback(activity, bottomIcon));
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [EndCardDefault1Layer] fillIcon Failed: ", e));
        }
    }
}
