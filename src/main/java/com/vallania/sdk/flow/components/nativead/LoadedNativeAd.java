/*
 * Serves a loaded native ad's assets to the app and links the app's views back to the flow. The
 * getters read the ad response. bindViews stores the media view in the flow context, makes
 * clickable views click whatever component sits under native_component, and starts visibility
 * tracking through the controller. The ad puts itself into the context when created, and on
 * destroy it stops any tracker and removes itself.
 */
package com.vallania.sdk.flow.components.nativead;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.vallania.sdk.ads.nativead.MediaView;
import com.vallania.sdk.ads.nativead.NativeAd;
import com.vallania.sdk.base.common.NativeAdController;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.base.network.bean.AdJsonBody;
import com.vallania.sdk.base.network.bean.VideoResponse;
import com.vallania.sdk.flow.components.NativeImageComponent;
import com.vallania.sdk.flow.components.NativeVideoComponent;
import com.vallania.sdk.flow.components.helper.ClickBinder;
import com.vallania.sdk.flow.components.helper.ViewVisibilityTracker;
import com.vallania.sdk.flow.context.FlowContext;

import java.util.List;

/**
 * A native ad whose load flow completed: the controller that loaded it, the flow's context (which
 * keeps it as "native_ad") and the response it shows.
 */
public class LoadedNativeAd extends NativeAd {
    public final NativeAdController controller;
    public final FlowContext flowContext;
    public final AdResponse adResponse;

    public LoadedNativeAd(NativeAdController controller, FlowContext flowContext, AdResponse adResponse) {
        this.controller = controller;
        this.flowContext = flowContext;
        this.adResponse = adResponse;
        // flowContext must not be null; other components reach the ad under native_ad until
        // destroy removes it.
        flowContext.put("native_ad", this);
    }

    private AdJsonBody body() {
        AdJsonBody body = adResponse.getAdJsonBody();
        // Substitutes an empty body built from null, so the text getters need no null check of
        // their own.
        return body == null ? new AdJsonBody(null) : body;
    }

    @Override
    public String getHeadline() {
        return body().getTitle();
    }

    @Override
    public String getBody() {
        return body().getDescription();
    }

    @Override
    public String getCallToAction() {
        return body().getCtaText();
    }

    /** The advertiser named in the ad's disclosure, null when it names none. */
    @Override
    public String getAdvertiser() {
        if (adResponse.getDisclaimer() == null) return null;
        String info = adResponse.getDisclaimer().advertiserInfo;
        // An empty advertiser string is returned as null, the same as a missing disclaimer.
        return TextUtils.isEmpty(info) ? null : info;
    }

    /** The icon's address; the drawable is not loaded here. */
    @Override
    public Image getIcon() {
        String url = body().getIconUrl();
        // A null or empty URL gives an Image with a null Uri.
        return new Image(TextUtils.isEmpty(url) ? null : Uri.parse(url), null);
    }

    /** A "native-video" ad has video (its size from the video response), others an image. */
    @Override
    public MediaContent getMediaContent() {
        boolean video = "native-video".equals(adResponse.getAdType());
        VideoResponse videoResponse = adResponse.getVideoResponse();
        int width = adResponse.getRenderWidth();
        int height = adResponse.getRenderHeight();
        // The video's size is used only for native-video ads whose dimensions are both positive.
        // Render size 320×250 with a 1280×720 video gives about 1.78, while an image ad gives
        // 1.28.
        if (video && videoResponse != null && videoResponse.getWidth() > 0 && videoResponse.getHeight() > 0) {
            width = videoResponse.getWidth();
            height = videoResponse.getHeight();
        }
        // If either size is not positive, the aspect ratio is 0.
        return new MediaContent(video, width > 0 && height > 0 ? (float) width / height : 0f);
    }

    /**
     * The media view is handed to the flow's native components, which fill it when the ad shows;
     * the visibility tracking shows the ad once view is seen. A clickable view clicks the shown
     * media.
     */
    @Override
    public void bindViews(View view, MediaView mediaView, List<View> clickableViews) {
        if (mediaView != null) {
            // Only a non-null media view is stored, so passing null keeps any earlier one.
            flowContext.put("native_media_view", mediaView);
        }
        if (clickableViews != null) {
            for (View clickable : clickableViews) {
                // Each clickable view gets the 500 ms double-tap guard, and this replaces any
                // click listener the app set on it.
                ClickBinder.bind(v -> performClick(), clickable);
            }
        }
        NativeViewBinding binding = new NativeViewBinding();
        binding.mainView = mediaView;
        binding.views = clickableViews;
        binding.containerView = view;
        controller.startVisibleTracking(flowContext, binding);
    }

    private void performClick() {
        // Looked up at click time, so the tap goes to whichever component is current. An image
        // component clicks through its presenter, a video component treats it as cta_click, and
        // anything else is ignored.
        Object component = flowContext.get("native_component");
        if (component instanceof NativeImageComponent && ((NativeImageComponent) component).presenter != null) {
            ((NativeImageComponent) component).presenter.onClick();
        } else if (component instanceof NativeVideoComponent && ((NativeVideoComponent) component).videoPresenter != null) {
            ((NativeVideoComponent) component).videoPresenter.handleClick("cta_click", false);
        }
    }

    @Override
    public void destroy() {
        // Stops a tracker held in the context before the ad is forgotten. The media view entry
        // stays; NativeComponentHelper clears it.
        Object tracker = flowContext.remove("native_visible_tracker");
        if (tracker instanceof ViewVisibilityTracker) {
            ((ViewVisibilityTracker) tracker).stop();
        }
        flowContext.remove("native_ad");
    }
}
