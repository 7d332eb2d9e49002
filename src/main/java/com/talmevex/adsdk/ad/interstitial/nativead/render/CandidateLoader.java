/*
 * Runs one step of the candidate chain: it takes the first remaining creative, makes it the
 * presenter's current creative, and starts loading its URL with a CandidateLoadListener. A
 * non-network URL is skipped by scheduling the next step, and an empty list reports onLoadFailed.
 * Nothing happens once the presenter is destroyed.
 */
package com.talmevex.adsdk.ad.interstitial.nativead.render;

import android.content.Context;
import android.os.SystemClock;
import android.webkit.URLUtil;

import com.talmevex.adsdk.base.imageloader.ImageLoader;
import com.talmevex.adsdk.inner.data.model.ad.AdGroup.AdCreative;

import java.util.List;

final class CandidateLoader implements Runnable {
    final NativeAdPresenter presenter;
    final List remaining;
    final AdCreative creative;
    final int index;
    final Context context;

    public CandidateLoader(NativeAdPresenter presenter, List remaining, AdCreative creative, int index, Context context) {
        this.presenter = presenter;
        this.remaining = remaining;
        this.creative = creative;
        this.index = index;
        this.context = context;
    }

    @Override
    public final void run() {
        if (!presenter.destroyed) {
            if (!remaining.isEmpty()) {
                // remove(0) changes the list passed in, which is the presenter's own candidates
                // list, so each creative is taken once and a later show finds the list empty.
                presenter.currentCreative = (AdCreative) remaining.remove(0);
                String url = presenter.currentCreative.url;
                if (!URLUtil.isNetworkUrl(url)) {
                    NativeAdPresenter.loadCandidatesFor(presenter, context, remaining, presenter.currentCreative, index + 1);
                    return;
                }

                ImageLoader.load(context, (String) null, url, new CandidateLoadListener(this));
            } else {
                if (this.presenter.callback != null) {
                    this.presenter.failed = true;
                    long elapsed = SystemClock.elapsedRealtime();
                    this.presenter.callback.onLoadFailed();
                }

            }
        }
    }
}
