/*
 * Delivers one load result to every ImageRequest waiting under the finished request's cache key.
 * onSuccess and onFailure follow the same steps. They notify the optional RequestListener, then
 * look up the loader's pending map. With no pending list they call the request's own
 * ResultListener. Otherwise they call each waiting request's listener under a lock on the list,
 * then clear the list, remove the key and notify afterwards. Any Throwable is caught and dropped,
 * so a throwing listener skips the remaining callbacks, including afterCallback, without reaching
 * the caller.
 */
package com.bytedance.sdk.component.image;

import com.bytedance.sdk.component.image.RequestListener;
import com.bytedance.sdk.component.image.ResultListener;
import com.bytedance.sdk.component.image.Response;

import java.util.List;
import java.util.Map;

/**
 * 网络请求结果回调给所有加载的请求，这样可以保证多个ImageView实际是请求的同一个URL，
 * 拿到result之后，通过url转化进行结果的回调
 * <p/>
 * 拿到结果后回调所有等待该URL的监听器
 */
public class LoadCallbackDispatcher<T> {

    /**
     * The request whose load finished; its cache key picks the pending group and its loader
     * supplies the pending map.
     */
    private ImageRequest request;

    /**
     * Optional hooks called before and after dispatch with the tag "success" or "failed".
     */
    private RequestListener listener;

    public LoadCallbackDispatcher(ImageRequest request, RequestListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void onSuccess(Response<T> response) {
        try {
            if (listener != null) {
                listener.beforeCallback("success", request);
            }
            // The cache key, not the URL, groups requests, so every request with this key gets
            // this one response.
            String uriString = request.getCacheKey();
            Map<String, List<ImageRequest>> pendingRequests =
                    request.getImageLoader().getPendingRequests();
            List<ImageRequest> pendingListeners = pendingRequests.get(uriString);
            // With no pending list, only this request's own listener receives the response.
            if (pendingListeners == null) {
                ResultListener resultListener = request.getResultListener();
                if (resultListener != null) {
                    resultListener.toString();
                    request.getUrl();
                    resultListener.onSuccess(response);
                }
            } else {
                // Locking the list keeps the loop, clear and remove together against other code
                // synchronizing on this list. This request's own listener is called only if the
                // request is in the list.
                synchronized (pendingListeners) {
                    pendingListeners.size();
                    for (ImageRequest imageRequest : pendingListeners) {
                        ResultListener resultListener = imageRequest.getResultListener();
                        if (resultListener != null) {
                            resultListener.toString();
                            imageRequest.getUrl();
                            resultListener.onSuccess(response);
                        }
                    }
                    // After these two steps the key is absent, so a later lookup for it finds no
                    // list.
                    pendingListeners.clear();
                    pendingRequests.remove(uriString);
                }
            }
            if (listener != null) {
                listener.afterCallback("success", request);
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Mirrors onSuccess, passing the status, message and throwable unchanged to each listener.
     */
    public void onFailure(int status, String errorMessage, Throwable error) {
        try {
            if (listener != null) {
                listener.beforeCallback("failed", request);
            }
            String uriString = request.getCacheKey();
            Map<String, List<ImageRequest>> pendingRequests =
                    request.getImageLoader().getPendingRequests();
            List<ImageRequest> pendingListeners = pendingRequests.get(uriString);
            if (pendingListeners == null) {
                ResultListener resultListener = request.getResultListener();
                if (resultListener != null) {
                    resultListener.onFailure(status, errorMessage, error);
                }
            } else {
                synchronized (pendingListeners) {
                    for (ImageRequest imageRequest : pendingListeners) {
                        ResultListener resultListener = imageRequest.getResultListener();
                        if (resultListener != null) {
                            resultListener.toString();
                            resultListener.onFailure(status, errorMessage, error);
                        }
                    }
                    pendingListeners.clear();
                    pendingRequests.remove(uriString);
                }
            }
            // Reached only if every listener above returned normally.
            if (listener != null) {
                listener.afterCallback("failed", request);
            }
        } catch (Throwable e) {

        }
    }
}
