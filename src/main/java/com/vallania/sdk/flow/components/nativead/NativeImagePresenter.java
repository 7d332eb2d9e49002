/*
 * Shows a native image ad. The constructor puts a center-cropped ImageView into the holder. start
 * checks for an image URL, wires taps and asks the Storage API for the file; the result callback
 * decodes it and sets the bitmap on the main thread. A tap becomes a native_click intermediate
 * state for the flow, carrying the config.
 */
package com.vallania.sdk.flow.components.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.util.BitmapUtil;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.base.network.bean.AdJsonBody;
import com.vallania.sdk.flow.api.ApiCallConfig;
import com.vallania.sdk.flow.api.ApiRegistry;
import com.vallania.sdk.flow.api.ApiResultCallback;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.executor.WrappedComponentCallback;
import com.vallania.sdk.flow.model.ApiCallRouter;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;

/**
 * Shows a native image ad's image in its media view: the image is fetched through the flow's
 * Storage API and a tap on it goes to the flow as a click.
 */
public final class NativeImagePresenter {
    public final NativeViewHolder view;
    public final FlowContext flowContext;
    public final AdResponse adResponse;
    public final WrappedComponentCallback callback;
    public final JSONObject config;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public NativeImagePresenter(NativeViewHolder view, FlowContext flowContext, AdResponse adResponse,
                                WrappedComponentCallback callback, JSONObject config) {
        this.view = view;
        this.flowContext = flowContext;
        this.adResponse = adResponse;
        this.callback = callback;
        this.config = config;
        // Built from the application context, so the view can exist before any activity hosts it.
        Context context = AppContextHolder.getInstance().getContext();
        view.view = new ImageView(context);
        view.view.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public void start() {
        AdJsonBody body = adResponse.getAdJsonBody();
        String imageUrl = body == null ? null : body.getImageUrl();
        if (TextUtils.isEmpty(imageUrl)) {
            // Thrown before any listener or download is set up, so a failed start leaves the view
            // blank.
            throw new MissingMediaViewException("native ad has no image");
        }
        // Set before the download starts, so taps count while the image is still loading.
        view.view.setOnClickListener(v -> onClick());
        HashMap<String, Object> params = new HashMap<>();
        params.put("file_url", imageUrl);
        ApiCallConfig download = new ApiCallConfig("@{Storage.downloadFile()}", true);
        download.parameters = params;
        // One map serves as both parameters and default argument, each carrying file_url.
        download.defaultArg = params;
        ApiRegistry.instance.executeCall(download, flowContext, new ApiResultCallback() {
            @Override
            public void onResult(Object result) {
                // A result that is not a File, or a file that does not decode, leaves the view
                // without an image.
                if (!(result instanceof File)) return;
                Bitmap bitmap = BitmapUtil.decodeFile((File) result);
                if (bitmap != null) {
                    // Decoding runs on the callback's thread; only setting the bitmap is posted to
                    // the main thread, where views must be changed.
                    mainHandler.post(() -> {
                        if (view.view != null) view.view.setImageBitmap(bitmap);
                    });
                }
            }
        });
    }

    public void onClick() {
        ApiCallRouter router = new ApiCallRouter();
        router.apiKey = "native_click";
        router.name = "native_click";
        if (config != null) {
            router.params.put("config", config);
        }
        callback.onIntermediateState(router);
    }
}
