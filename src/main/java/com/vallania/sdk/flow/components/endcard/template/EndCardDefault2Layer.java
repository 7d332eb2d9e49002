/*
 * Builds a fallback end card from the ad's plain fields (title, description, CTA text, icon URL)
 * rather than from template data. initLayer inflates a landscape or portrait layout chosen by
 * layoutType. findViews then caches the child views, and fillData copies the fields into them,
 * with fillIcon asking the container callback to download the icon. setListener has to run after
 * initLayer, because it only binds views that findViews found. getActivity drops the views,
 * callback and response, after which the layer holds nothing.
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
import com.vallania.sdk.flow.api.ApiCallConfig;
import com.vallania.sdk.flow.callback.ImageLoadCallback;
import com.vallania.sdk.flow.components.BaseFullscreenContainer;
import com.vallania.sdk.flow.components.endcard.EndCardActionHandler;
import com.vallania.sdk.flow.components.endcard.EndCardMarker;
import com.vallania.sdk.flow.components.helper.ClickBinder;

import java.util.HashMap;

/**
 * 默认布局，不使用模板数据，仅使用 AdJsonBody 实体类的字段
 */
public final class EndCardDefault2Layer extends EndCardTemplate {

    // region 字段
    public ImageView iconImage;
    public TextView titleView;
    public TextView descriptionView;
    public Button ctaButton;
    public AdResponse response;
    public BaseFullscreenContainer.ContainerCallback callback;
    public View ctaContainer;
    public View rootView;
    /**
     * Chooses the inflated layout: 2 gives the landscape variant and any other value the portrait
     * one. It is fixed at construction.
     */
    public final int layoutType;
    // endregion --------------------------------------------------------------

    // region 构造
    /**
     * @param layoutType 布局方向类型（2 为横屏，其他为竖屏）
     */
    public EndCardDefault2Layer(int layoutType) {
        this.layoutType = layoutType;
    }
    // endregion --------------------------------------------------------------

    // region 初始化
    @Override
    public void initLayer(FrameLayout parentContainer, BaseFullscreenContainer.ContainerCallback containerCallback, AdResponse adResponse) {
        try {
            this.callback = containerCallback;
            this.response = adResponse;
            // Example: layoutType 2 picks container_end_card2_land_scape_middle, while 0 or 1
            // picks container_end_card2_middle.
            int layoutRes = layoutType == 2
                    ? ResourceIds.layout.container_end_card2_land_scape_middle
                    : ResourceIds.layout.container_end_card2_middle;
            // With attachToRoot true, inflate returns the parent itself, so rootView is
            // parentContainer. Later lookups and getContentView therefore work on that container,
            // not on the inflated child.
            rootView = LayoutInflater.from(parentContainer.getContext()).inflate(layoutRes, parentContainer, true);
            // findViews must run before fillData, which only writes into views it found. The outer
            // catch means a failure here leaves the layer partly built.
            findViews();
            fillData();
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [EndCardDefault2Layer] init Failed: ", e));
        }
    }

    @Override
    public View getContentView() {
        return rootView;
    }

    @Override
    public boolean hasMainImage() {
        return false;
    }
    // endregion --------------------------------------------------------------

    // region 回调
    @Override
    public void setListener(EndCardActionHandler handler) {
        // Either target may be missing from the layout. Each one that is found routes to its own
        // method, so the two clicks are gated by separate style keys.
        try {
            if (ctaContainer != null) {
                ClickBinder.bind(v -> onCtaViewClick(handler, v), ctaContainer);
            }
            if (ctaButton != null) {
                ClickBinder.bind(v -> onCtaButtonClick(handler, v), ctaButton);
            }
        } catch (Exception ignored) {
        }
    }

    public void onCtaButtonClick(EndCardMarker marker, View v) {
        try {
            // The click is acted on only when the 'endcard_cta_button' style is enabled; otherwise
            // it is silently ignored.
            if (isStyleEnabled("endcard_cta_button")) {
                if (marker != null) {
                    // The handler arrives typed as EndCardMarker and is cast back, so any other
                    // implementation throws here and is logged below.
                    EndCardActionHandler actionHandler = (EndCardActionHandler) marker;
                    actionHandler.handleCtaClick();
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [EndCardDefault2Layer] ctaButton onClick Failed: ", e));
        }
    }

    public void onCtaViewClick(EndCardMarker marker, View v) {
        try {
            if (isStyleEnabled("endcard_cta_view")) {
                if (marker != null) {
                    EndCardActionHandler actionHandler = (EndCardActionHandler) marker;
                    actionHandler.handleCtaClick();
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [EndCardDefault2Layer] ctaView onClick Failed: ", e));
        }
    }
    // endregion --------------------------------------------------------------

    // region 填充与组装
    public void findViews() {
        try {
            // If rootView is null, all view fields stay null and fillData and fillIcon skip each
            // step.
            if (rootView != null) {
                iconImage = rootView.findViewById(ResourceIds.id.ed_bottom_icon_image);
                titleView = rootView.findViewById(ResourceIds.id.title);
                descriptionView = rootView.findViewById(ResourceIds.id.description);
                ctaContainer = rootView.findViewById(ResourceIds.id.endcard_cta_view);
                ctaButton = rootView.findViewById(ResourceIds.id.endcard_cta_button);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [EndCardDefault2Layer] findViews Failed: ", e));
        }
    }


    public void fillData() {
        try {
            if (response == null) {
                return;
            }
            // This default label is used only when jsonBody is null. A present body replaces it
            // with getCtaText(), and if that is empty the button keeps its layout text. Example: a
            // null body shows 'View More', while a body with empty CTA text shows whatever the XML
            // set.
            String ctaText = "View More";
            AdJsonBody jsonBody = response.getAdJsonBody();
            if (jsonBody != null) {
                String title = jsonBody.getTitle();
                // An empty title or description leaves the layout's own text in place instead of
                // blanking it.
                if (titleView != null && !TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                }
                String description = jsonBody.getDescription();
                if (descriptionView != null && !TextUtils.isEmpty(description)) {
                    descriptionView.setText(description);
                }
                ctaText = jsonBody.getCtaText();
                // The icon is requested only when a body exists; fillIcon applies further
                // conditions.
                fillIcon(jsonBody.getIconUrl());
            }
            if (ctaButton != null && !TextUtils.isEmpty(ctaText)) {
                ctaButton.setText(ctaText);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [EndCardDefault2Layer] assembleData Failed: ", e));
        }
    }

    public void fillIcon(String url) {
        try {
            // It needs an ImageView, a non-empty URL and the container callback, because the
            // download goes through callback.callApi.
            if (iconImage == null || TextUtils.isEmpty(url) || callback == null) {
                return;
            }
            Activity activity = null;
            try {
                // 沿 ContextWrapper 链向上查找宿主 Activity
                Context context = rootView != null ? rootView.getContext() : null;
                // If the context is not a ContextWrapper, or the chain never reaches an Activity,
                // activity stays null and no download is requested.
                while (context instanceof ContextWrapper) {
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }
            } catch (Exception ignored) {
            }
            if (activity != null) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("file_url", url);
                // The download is sent as an API call string handled by the container, with the
                // URL under 'file_url'. ImageLoadCallback gets the Activity and the target view to
                // show the result.
                ApiCallConfig config = new ApiCallConfig("@{Storage.downloadFile()}", true);
                config.parameters = params;
                callback.callApi(config, new ImageLoadCallback(activity, iconImage));
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [EndCardDefault2Layer] fillIcon Failed: ", e));
        }
    }
    // endregion --------------------------------------------------------------

    // region 释放
    @Override
    public void getActivity() {
        try {
            // reset runs first, then the icon drawable is cleared. Both sit in a try, so the
            // nulling below still happens if either throws.
            reset();
            if (iconImage != null) {
                iconImage.setImageDrawable(null);
            }
        } catch (Exception ignored) {
        }
        // After this, getContentView returns null, and any later fillData call returns at once
        // because response is null.
        rootView = null;
        iconImage = null;
        titleView = null;
        descriptionView = null;
        ctaContainer = null;
        ctaButton = null;
        callback = null;
        response = null;
    }
    // endregion --------------------------------------------------------------
}
