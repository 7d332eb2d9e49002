package com.vallania.sdk.base.common.view;

import android.view.View;
import android.view.ViewGroup;

import com.vallania.sdk.base.common.endcard.BaseEndCardPresenter;

/**
 * An ad's web content as a view: the container adds getAdView(), the presenter listens to it.
 */
public abstract class BaseAdView {
    public BaseEndCardPresenter adWebViewListener;
    /** Set by the view when its page finished loading, and whether it loaded. */
    public volatile boolean loadFinished;
    public volatile boolean loadSuccess;

    public abstract View getAdView();

    public boolean isLoadSuccess() {
        return loadSuccess;
    }

    public boolean isLoadFinished() {
        return loadFinished;
    }

    public void setAdWebViewListener(BaseEndCardPresenter listener) {
        this.adWebViewListener = listener;
    }

    public void show() {
        View view = getAdView();
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void destroy() {
        adWebViewListener = null;
        View view = getAdView();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
