/*
 * A plain bean: six private String fields, each with a getter and a setter that store and return
 * the reference unchanged, with no checks. Every field is null until its setter runs, so any code
 * that shows an agent must allow for missing values.
 */
package com.alvalia.dooiooonline.data.entity;

/**
 * The consult agent of a house. Filled by AgentParser from the house's linker answer.
 */
public class ConsultAgentInfo {

	private String userCode;
	private String userName;
	/** 头像地址 */
	private String photoMiddle;
	/** 总机号 */
	private String hostNumber;
	/** 分机号 */
	private String extId;
	/**
	 * Free text, kept exactly as given; nothing in this class trims, limits or escapes it.
	 */
	private String description;

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPhotoMiddle() {
		return photoMiddle;
	}

	public void setPhotoMiddle(String photoMiddle) {
		this.photoMiddle = photoMiddle;
	}

	public String getHostNumber() {
		return hostNumber;
	}

	public void setHostNumber(String hostNumber) {
		this.hostNumber = hostNumber;
	}

	public String getExtId() {
		return extId;
	}

	public void setExtId(String extId) {
		this.extId = extId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
