/*
 * A FrameLayout that keeps two click flags and a Controller. The media flag also drives the view's
 * own clickability, while the other-area flag is only stored for whatever code reads it.
 */
package com.talmevex.adsdk.api.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view an ad's image or video is shown in. Whether a click on the media, or on the area
 * around it, counts as an ad click is set by the ad.
 */
public class MediaView extends FrameLayout {
    /**
     * Created once with the view and never replaced, so every getController call returns the same
     * instance. Because it is an inner class, it is tied to this view.
     */
    private final Controller controller = new Controller();
    /**
     * Both areas start clickable until the ad turns them off.
     */
    private boolean mediaAreaClickable = true;
    private boolean otherAreaClickable = true;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Controller getController() {
        return controller;
    }

    public void setMediaAreaClickable(boolean clickable) {
        mediaAreaClickable = clickable;
        // Keeps Android's own clickable state in step with the flag, so turning the media area off
        // also stops the view itself from taking clicks.
        setClickable(clickable);
    }

    public boolean isMediaAreaClickable() {
        return mediaAreaClickable;
    }

    public void setOtherClickAreaClick(boolean clickable) {
        // Only the flag changes here; no listener or view state is touched.
        otherAreaClickable = clickable;
    }

    public boolean isOtherClickAreaClick() {
        return otherAreaClickable;
    }

    /**
     * Controls the media's own playback view.
     */
    public final class Controller {
        /**
         * Defaults to false, so clicks go to the player until setIgnoreClicks(true) is called.
         */
        private boolean ignoreClicks;

        /**
         * Ignored clicks pass to the media view itself instead of the player.
         */
        public void setIgnoreClicks(boolean ignore) {
            ignoreClicks = ignore;
        }

        public boolean isIgnoringClicks() {
            return ignoreClicks;
        }
    }
}
