/*
 * Runnable that hands the shared flag and result holders to AdTask.cancel. Type 0, 1 or any other
 * value leads to that same call.
 */
package com.vallania.sdk.base.common;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class CallbackRunnable implements Runnable {
	public final AdTask owner;
	public final AtomicBoolean flag;
	public final AtomicReference result;
	public final int type;

	public CallbackRunnable(AdTask owner, AtomicBoolean flag, AtomicReference result, int type) {
		this.type = type;
		this.owner = owner;
		this.flag = flag;
		this.result = result;
	}

	@Override
	public final void run() {
		switch (type) {
			case 0:
				owner.cancel(flag, result);
				break;
			case 1:
			default:
				owner.cancel(flag, result);
				break;
		}
	}

}
