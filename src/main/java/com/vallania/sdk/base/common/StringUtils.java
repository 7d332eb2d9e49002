/*
 * Static helper that forwards its three strings, in order, to StringOutlines.concat.
 */
package com.vallania.sdk.base.common;

import outline.StringOutlines;

public abstract class StringUtils {
	public static String replace(String str, String old, String str2) {
		return StringOutlines.concat(str, old, str2);
	}
}
