/*
 * Serves a single storage method. Any other method name, a non-map argument, or a missing or empty
 * "file_url" answers null at once. A valid request starts a download and answers later, from the
 * finish callback, with the file that FileDownloadManager hands back.
 */
package com.vallania.sdk.flow.api;

import com.vallania.sdk.base.common.download.FileDownloadManager;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.model.ApiCallRouter;

import java.io.File;
import java.util.Map;

/**
 * The flow's "Storage" API. "downloadFile" takes a map with "file_url" and answers the file kept
 * in the SDK's file cache, or null when the download failed.
 */
public class StorageApiProvider implements ApiProvider {
    @Override
    public void execute(String methodName, Object arg, ApiCallRouter mapping, FlowContext context,
            boolean isAsync, ApiResultCallback callback) {
        Object url = arg instanceof Map ? ((Map) arg).get("file_url") : null;
        if (!"downloadFile".equals(methodName) || !(url instanceof String) || ((String) url).isEmpty()) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [StorageApiProvider] nothing to do for " + methodName);
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }
        FileDownloadManager.download((String) url, new FileDownloadManager.FileDownloadListener() {
            // Progress updates are ignored. The flow hears only about the finished file.
            @Override
            public void onProgress(int process) {
            }

            @Override
            public void onFinished(File file, String path) {
                if (callback != null) {
                    callback.onResult(file);
                }
            }
        });
    }
}
