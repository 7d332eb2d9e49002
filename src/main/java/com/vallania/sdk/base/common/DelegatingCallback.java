/*
 * Adapter that lets a UrlResolutionTask act as both AdListener2 and AdStateCallback, forwarding
 * web view results and stop checks to it.
 */
package com.vallania.sdk.base.common;

public final class DelegatingCallback implements AdListener2, AdStateCallback {

	public final UrlResolutionTask target;

	public DelegatingCallback(UrlResolutionTask target) {
		this.target = target;
	}
	
	@Override
	public void dispatch(AdEvent result) {
		target.onWebViewResult(result);
	}

	@Override
	public boolean check(String url) {
		return target.shouldStopWebView(url);
	}

}
