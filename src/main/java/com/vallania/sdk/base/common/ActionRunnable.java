/*
 * Deferred call into a UrlResolutionTask: type 0 runs finishTask, and any other type runs
 * onTimeout.
 */
package com.vallania.sdk.base.common;

public final class ActionRunnable implements Runnable {

	public final UrlResolutionTask target;
	public final int type;

	public ActionRunnable(UrlResolutionTask target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (type) {
			case 0:
				target.finishTask();
				break;
			default:
				target.onTimeout();
				break;
		}
	}

}
