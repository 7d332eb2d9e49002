package com.vallania.sdk.base.common.executor;

/**
 * 计算结果提供者。
 * 负责执行计算，并返回一个值。
 */
public interface ValueProvider {
	
	/**
	  * 执行计算并返回结果
	  * 
	  * @return 计算结果
	 */
	Object provide();
}
