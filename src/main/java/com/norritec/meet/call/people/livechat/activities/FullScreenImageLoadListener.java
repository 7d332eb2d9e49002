/*
 * Glide reports how the load ends here. Each callback posts a runnable onto the photo view's queue
 * so the UI change runs on the main thread. Each returns false, so Glide still applies its own
 * result to the view.
 */
package com.norritec.meet.call.people.livechat.activities;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norritec.meet.call.people.livechat.R;

/** Hears how the full-screen photo load ends and posts the outcome to the screen. */
class FullScreenImageLoadListener implements RequestListener<Drawable> {
    final FullScreenImageActivity activity;

    FullScreenImageLoadListener(FullScreenImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        activity.binding.ivFullScreen.post(new FullScreenTaskRunnable(this, 1));
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        activity.binding.ivFullScreen.post(new FullScreenTaskRunnable(this, 0));
        return false;
    }

    static void handleReady(FullScreenImageLoadListener listener) {
        // Only the spinner changes; the photo itself is set by Glide.
        listener.activity.binding.progressBar.setVisibility(View.GONE);
    }

    static void handleFailed(FullScreenImageLoadListener listener) {
        listener.activity.binding.progressBar.setVisibility(View.GONE);
        // On failure the spinner is cleared as well, so it never spins forever, and a short toast
        // tells the user.
        Toast.makeText(listener.activity, R.string.messages_image_load_failed, Toast.LENGTH_SHORT).show();
    }
}
