package com.vallania.sdk.base.common.download.internal;

/**
 * A file download run on the SDK's IO pool.
 */
public interface DownloadTask extends Runnable {
}
