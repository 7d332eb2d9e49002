/*
 * Implements VideoViewListener for one presenter, keeping only the presenter it was built with.
 */
package com.vallania.sdk.flow.components.video;

import com.vallania.sdk.base.common.video.view.VideoViewListener;

public final class VideoViewBinder implements VideoViewListener {

    public final NativeVideoPresenter presenter;

    public VideoViewBinder(NativeVideoPresenter presenter) {
        this.presenter = presenter;
    }
}
