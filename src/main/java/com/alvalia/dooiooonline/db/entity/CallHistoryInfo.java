/*
 * Holds one callhistory row: the plain columns as strings, time as a long, and the nested house
 * and agent objects that CallHistoryDao stores as JSON text. CallHistoryCursorMapper fills it
 * through the no-argument constructor and the setters. The full constructor builds a complete
 * record in one step, and key is the identity that save and delete go by.
 */
package com.alvalia.dooiooonline.db.entity;

import com.alvalia.dooiooonline.data.entity.AgentLookInfo;
import com.alvalia.dooiooonline.data.entity.DetailHouseInfo;

public final class CallHistoryInfo{
	private String key,houseId,houseNo,userCode;
	private long time;
	private String imageUrl;
	/**
	 * Written into the houseInfo column through JsonUtil and parsed back with Gson; null when the
	 * column holds null.
	 */
	private DetailHouseInfo houseInfo;
	private AgentLookInfo agentInfo;
	
	public CallHistoryInfo() {
		super();
	}
	
	/**
	 * Arguments follow field order, so time comes fifth, after userCode, whereas in the table's
	 * columns time comes first.
	 */
	public CallHistoryInfo(String key, String houseId, String houseNo,
			String userCode, long time, String imageUrl,
			DetailHouseInfo houseInfo, AgentLookInfo agentInfo) {
		super();
		this.key = key;
		this.houseId = houseId;
		this.houseNo = houseNo;
		this.userCode = userCode;
		this.time = time;
		this.imageUrl = imageUrl;
		this.houseInfo = houseInfo;
		this.agentInfo = agentInfo;
	}

	public final String getUserCode() {
		return userCode;
	}

	public final void setTime(long time) {
		this.time = time;
	}

	public final void setAgentInfo(AgentLookInfo agentInfo) {
		this.agentInfo = agentInfo;
	}

	public final void setHouseInfo(DetailHouseInfo houseInfo) {
		this.houseInfo = houseInfo;
	}

	public final void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public final long getTime() {
		return time;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	public final void setKey(String key) {
		this.key = key;
	}

	public final String getKey() {
		return key;
	}

	public final void setHouseId(String houseId) {
		this.houseId = houseId;
	}

	public final DetailHouseInfo getHouseInfo() {
		return houseInfo;
	}

	public final void setHouseNo(String houseNo) {
		this.houseNo = houseNo;
	}

	public final AgentLookInfo getAgentInfo() {
		return agentInfo;
	}

	public final String getHouseId() {
		return houseId;
	}

	public final String getHouseNo() {
		return houseNo;
	}

	@Override
	public final String toString() {
		// The output is labelled CacheCallHistoryInfo and prints the house info as
		// detailHouseInfo, so the log text differs from the field names.
		return "CacheCallHistoryInfo [key=" + key + ", houseId=" + houseId
				+ ", houseNo=" + houseNo + ", userCode=" + userCode + ", time="
				+ time + ", imageUrl=" + imageUrl + ", detailHouseInfo="
				+ houseInfo + ", agentInfo=" + agentInfo + "]";
	}

}
