package com.vallania.sdk.base.common;

import androidx.annotation.Keep;

@Keep
public class MaticooIds {

	public MaticooIds() {
	}

	/**
	 * contain bid token
	 * @param bidToken token from bid server
	 * @param isCache true=use cache false = no cache
	 * @param unitId unit id
	 * @param adMobUnitId ad mob unit id
	 */
	public MaticooIds(String bidToken, boolean isCache, String unitId, String adMobUnitId) {
		// The adMobUnitId argument is accepted in both constructors but never stored.
		this.bidToken = bidToken;
		this.isCache = isCache;
		this.unitId = unitId;
	}

	/**
	 * general
	 * @param isCache true=use cache false = no cache
	 * @param unitId unit id
	 * @param adMobUnitId ad mob unit id
	 */
	public MaticooIds(boolean isCache, String unitId, String adMobUnitId) {
		// With no bid token given, the same default "aa" as the field initializer is used, so both
		// constructors leave bidToken non-null.
		bidToken = "aa";
		this.isCache = isCache;
		this.unitId = unitId;
	}

	private String bidToken = "aa";
	private boolean isCache = false;
	private String unitId;

	public String getBidToken() {
		return bidToken;
	}
	public boolean isCache() {
		return isCache;
	}
	public String getUnitId() {
		return unitId;
	}
	public void setBidToken(String bidToken) {
		this.bidToken = bidToken;
	}
	public void setCache(boolean isCache) {
		this.isCache = isCache;
	}
	public void setUnitId(String unitId) {
		this.unitId = unitId;
	}


}
