package com.vallania.sdk.base.common.executor;

import com.vallania.sdk.base.common.logging.log.DeveloperLog;

import io.appmetrica.analytics.impl.Gp;

/**
 * 线程切换执行器。
 * 通过轻量执行器执行 {@link ValueProvider} 提供的计算，
 * 并将结果分发给 {@link ResultCallback} 回调处理。
 *
 */
public final class ThreadSwitcher {
	
	/**
	 * A null provider delivers a null result.
	 */
	public final ValueProvider provider;
	public ResultCallback callback;
	
	/**
	 * 构造方法。
	 *
	 * @param provider 提供计算逻辑的 ValueProvider
	 */
	public ThreadSwitcher(ValueProvider provider) {
		this.provider = provider;
	}

	/**
	 * 启动任务。
	 * 通过轻量执行器执行 provider 逻辑（主线程调用时异步，否则同步），并将结果交给回调处理。
	 *
	 * @return 是否成功提交任务
	 */
	public boolean startAsync() {
		// Gp is constructed with this and 5; per executeLight, main-thread callers run it on the
		// light thread, others inline.
		return ThreadPools.executeLight(new Gp(this, 5), "ThreadSwitcher");
	}

	/**
	 * 执行计算逻辑，
	 * 若设置了回调，则通过 {@code BackgroundDispatcher} 分发结果。
	 */
	public void runAndDispatch() {
		DeveloperLog.LogD("execute");
		Object result = null;
		if(provider != null){
			result = provider.provide();
		}
		// Without a callback the result is computed and discarded.
		if(callback != null){
			// Delivery is posted to BackgroundDispatcher rather than made inline, so the callback
			// runs on that dispatcher's thread.
			BackgroundDispatcher.instance.post(new com.unity3d.services.ads.gmascar.managers.a_2(25, this, result));
		}
	}

	/**
	 * 将任务结果交给回调。
	 * 该方法由分发的任务调用。
	 *
	 * @param result provider 提供的计算结果
	 */
	public void deliverResult(Object result) {
		// Needs callback to be non-null; it can be cleared between dispatch and delivery since the
		// field is not final.
		callback.onResult(result);
	}
}
