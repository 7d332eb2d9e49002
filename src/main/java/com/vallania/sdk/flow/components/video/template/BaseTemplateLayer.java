/*
 * Base for call-to-action templates laid over a full-screen video: subclasses pick a layout for
 * each orientation and bind the CTA config and template data into its root view. loadIcon reads
 * the icon file from the cache or downloads it, and both paths end in decodeInto. decodeInto
 * decodes the file through BackgroundDispatcher and sets the bitmap only if the ImageView can
 * still be reached. getVideoView searches under root, so it returns null until root is set and
 * again after destroy clears it.
 */
package com.vallania.sdk.flow.components.video.template;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.vallania.sdk.ResourceIds;
import com.vallania.sdk.base.common.download.FileCache;
import com.vallania.sdk.base.common.download.FileDownloadManager;
import com.vallania.sdk.base.common.executor.BackgroundDispatcher;
import com.vallania.sdk.base.common.webview.InnerWebViewHost;
import com.vallania.sdk.base.network.bean.TemplateData;
import com.vallania.sdk.flow.components.FullscreenContainerInitConfig;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * A call-to-action template shown over a full-screen video: its layout for an orientation, and
 * how it fills that layout.
 */
public abstract class BaseTemplateLayer {
    public boolean isLandscape;
    public View root;

    public abstract int getLayout(int orientation);

    public abstract void bind(View root, FullscreenContainerInitConfig.CtaConfig config, TemplateData data);

    /** Shows the icon from the creative cache, downloading it first when it is not there yet. */
    public void loadIcon(ImageView imageView, String url) {
        // A weak reference, so a slow download or decode does not keep the template's views alive;
        // a collected view just never gets the bitmap.
        WeakReference<ImageView> target = new WeakReference<>(imageView);
        File cached = FileCache.getCacheFile(url);
        if (cached != null && cached.exists()) {
            decodeInto(target, cached);
            return;
        }
        FileDownloadManager.download(url, new FileDownloadManager.FileDownloadListener() {
            @Override
            public void onProgress(int process) {
            }

            @Override
            public void onFinished(File file, String path) {
                // A failed download (null file) leaves the image view as it was.
                if (file != null) decodeInto(target, file);
            }
        });
    }

    public static void decodeInto(WeakReference<ImageView> target, File file) {
        BackgroundDispatcher<Bitmap> task = new BackgroundDispatcher<>(() -> BitmapFactory.decodeFile(file.getPath()));
        task.callback = new BackgroundDispatcher.Callback<Bitmap>() {
            @Override
            public void onSuccess(Bitmap result) {
                // The view is null when it was collected, and the bitmap is null when
                // BitmapFactory could not decode the file; in either case nothing is set.
                ImageView view = target.get();
                if (view != null && result != null) view.setImageBitmap(result);
            }

            @Override
            public void onFailure(Throwable t) {
            }
        };
        task.start();
    }

    /** The web view this template opens click pages in, if it has one. */
    public InnerWebViewHost getHost() {
        return null;
    }

    /** The template's video view, if its layout has one. */
    public View getVideoView() {
        return root == null ? null : root.findViewById(ResourceIds.id.container_video_view);
    }

    public void destroy() {
        root = null;
    }
}
