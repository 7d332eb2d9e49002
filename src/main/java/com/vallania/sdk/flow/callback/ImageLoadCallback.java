/*
 * Loads a finished download into an image view. The file is decoded on the calling thread, and
 * only the bitmap assignment is posted to the UI thread. Both the activity and the view are held
 * weakly, so a pending download does not hold a closed screen.
 */
package com.vallania.sdk.flow.callback;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.vallania.sdk.base.common.util.BitmapUtil;
import com.vallania.sdk.flow.components.BaseFullscreenContainer;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Puts a downloaded image file into an image view, on the activity's UI thread.
 */
public final class ImageLoadCallback implements BaseFullscreenContainer.ResultListener {
    public final WeakReference<Activity> activityRef;
    public final WeakReference<ImageView> imageRef;

    public ImageLoadCallback(Activity activity, ImageView imageView) {
        this.activityRef = new WeakReference<>(activity);
        this.imageRef = new WeakReference<>(imageView);
    }

    @Override
    public void onResult(Object result) {
        if (!(result instanceof File)) return;
        Bitmap bitmap = BitmapUtil.decodeFile((File) result);
        Activity activity = activityRef.get();
        // Returns without a log when decoding fails or when the activity is gone or finishing.
        // Non-File results were already ignored above.
        if (bitmap == null || activity == null || activity.isFinishing()) return;
        activity.runOnUiThread(() -> {
            ImageView imageView = imageRef.get();
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        });
    }
}
