/*
 * Defines the contract for a fullscreen end-card container. Its default showEndCard acts only when
 * the implementor is also an EndCardHost and a BaseFullscreenContainer. In that case it reads the
 * host's root layout and renderer, resolves a StyleConfig from the ad setting and response, and
 * passes these to the renderer along with the host's callback and marker. The remaining defaults
 * do nothing or return null, so implementors override only the hooks they support.
 */
package com.vallania.sdk.flow.components.endcard;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.vallania.sdk.base.common.setting.model.AdTypeSetting;
import com.vallania.sdk.base.common.view.BaseAdView;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.components.BaseFullscreenContainer;
import com.vallania.sdk.flow.components.IAdContainer;
import com.vallania.sdk.flow.components.video.template.style.model.StyleConfig;
import com.vallania.sdk.flow.context.FlowContext;

public interface EndCardContainer extends IAdContainer {
    /**
     * 展示EndCard组件
     */
    default void showEndCard(FlowContext flowContext, AdTypeSetting adSetting, AdResponse adResponse, AdEventListener listener) {
        // Both type checks must pass. An implementor missing either type makes this call do
        // nothing, without raising an error.
        if (this instanceof EndCardHost && this instanceof BaseFullscreenContainer) {
            EndCardHost host = (EndCardHost) this;
            BaseFullscreenContainer container = (BaseFullscreenContainer) this;

            // With no setting or no response there is nothing to style or render, so the call
            // returns quietly.
            if (adSetting == null || adResponse == null) return;

            FrameLayout parentLayout = host.getRootLayout();
            EndCardRenderer renderer = host.getRenderer();

            // The call also stops here if the host never created its layout or renderer.
            // EndCardWebViewContainer.destroy sets the renderer to null, so a call after destroy
            // stops here too.
            if (parentLayout == null || renderer == null) return;

            StyleConfig styleConfig = StyleResolver.resolve(adSetting, adResponse);
            // 执行渲染逻辑
            renderer.render(flowContext,
                    parentLayout,
                    styleConfig,
                    adResponse,
                    host.getContainerCallback(),
                    host.getEndCardMarker(),
                    container,
                    listener);
        }
    }

    /**
     * 绑定广告 View
     */
    default void bindAdView(BaseAdView baseAdView, EndCardPresenter listener) {}

    /**
     * 获取广告 View
     */
    default BaseAdView getBaseAdView() {
        // By default there is no ad view; EndCardWebViewContainer returns the one passed to
        // bindAdView.
        return null;
    }

    /** 设置 listener */
    void setListener(EndCardActionHandler listener);

    /** 获取 contentView */
    View getContentView();

    /** 获取 Activity */
    Activity getActivity();

    /**
     * 应用模板样式
     */
    default void onTemplateStyle(StyleConfig config) {}

    /**
     * 响应广告返回
     */
    default void onAdResponse(AdResponse adResponse) {}
}
