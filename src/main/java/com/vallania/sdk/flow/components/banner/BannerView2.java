/*
 * Builds the banner layout in code: a full-size FrameLayout for the ad, and a 40 dp close button
 * pinned top-end and hidden until showCloseButton. bind moves the ad's view into that container
 * and shows it. resume and pause forward to the WebView when the ad view is one, and destroy
 * releases the ad and detaches this view.
 */
package com.vallania.sdk.flow.components.banner;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vallania.sdk.base.common.view.BaseAdView;

/**
 * The full-screen banner: the ad's web view and a close button that shows when the presenter
 * says.
 */
public final class BannerView2 extends FrameLayout {
    public final FrameLayout adContainer;
    public final ImageView closeButton;
    public BaseAdView adView;

    public BannerView2(Context context) {
        super(context);
        adContainer = new FrameLayout(context);
        addView(adContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        closeButton = new ImageView(context);
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeButton.setVisibility(View.GONE);
        // Converts 40 dp to pixels. At density 2.5 this gives 100 px; the cast drops any fraction.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        addView(closeButton, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
    }

    public void bind(BaseAdView adView) {
        this.adView = adView;
        View view = adView.getAdView();
        // A View can have only one parent, so it is detached from any earlier container first;
        // addView would throw otherwise.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        adContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adView.show();
    }

    public void showCloseButton() {
        closeButton.setVisibility(View.VISIBLE);
        // bringToFront makes the button the last child, so it is drawn above the ad container.
        closeButton.bringToFront();
    }

    public void resume() {
        View view = adView == null ? null : adView.getAdView();
        if (view instanceof WebView) {
            ((WebView) view).onResume();
        }
    }

    public void pause() {
        View view = adView == null ? null : adView.getAdView();
        if (view instanceof WebView) {
            ((WebView) view).onPause();
        }
    }

    public void destroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
