/*
 * Only destroy must be written; onStart does nothing and getVolumeIcon returns null unless a
 * container overrides them.
 */
package com.vallania.sdk.flow.components;

import android.widget.ImageView;

/**
 * A view container an ad shows in: started when shown, it gives its views back when the show
 * ends; a video container may have a volume icon.
 */
public interface IAdContainer {
    default void onStart() {
    }

    default ImageView getVolumeIcon() {
        return null;
    }

    void destroy();
}
