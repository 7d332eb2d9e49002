// Stand-in for com.bytedance.sdk.component.image.ExecutorConfig (Pangle SDK image component): executors a host may give the loader; none here.
package com.bytedance.sdk.component.image;

import java.util.concurrent.ExecutorService;

public class ExecutorConfig {
    public ExecutorService getExecutor() {
        return null;
    }

    public ExecutorService getBackgroundExecutor() {
        return null;
    }
}
