/*
 * Serializable record of one agent entry, kept as plain String fields: an ext id, two photo URLs
 * at the pixel sizes named in their fields, a host number, a look time and user name, a mobile
 * phone and a user code. Every getter returns its field as stored and every setter overwrites it
 * without checks, so any field stays null until set.
 */
package com.alvalia.dooiooonline.data.entity;

import java.io.Serializable;

public class AgentLookInfo implements Serializable {

	/**
	 * Fixed at 1, so serialized instances stay readable across builds while the field set remains
	 * compatible; change it only when old serialized data should be rejected.
	 */
	private static final long serialVersionUID = 1L;

	private String extId;
	private String fullEmployeePhotoUrl150x200;
	private String fullEmployeePhotoUrl60x80;
	private String hostNumber;
	private String lookTime;
	private String lookUserName;
	private String mobilePhone;
	private String userCode;

	public String getExtId() {
		return extId;
	}

	public String getFullEmployeePhotoUrl150x200() {
		return fullEmployeePhotoUrl150x200;
	}

	public String getFullEmployeePhotoUrl60x80() {
		return fullEmployeePhotoUrl60x80;
	}

	public String getHostNumber() {
		return hostNumber;
	}

	public String getLookTime() {
		return lookTime;
	}

	public String getLookUserName() {
		return lookUserName;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setExtId(String extId) {
		this.extId = extId;
	}

	public void setFullEmployeePhotoUrl150x200(String fullEmployeePhotoUrl150x200) {
		this.fullEmployeePhotoUrl150x200 = fullEmployeePhotoUrl150x200;
	}

	public void setFullEmployeePhotoUrl60x80(String fullEmployeePhotoUrl60x80) {
		this.fullEmployeePhotoUrl60x80 = fullEmployeePhotoUrl60x80;
	}

	public void setHostNumber(String hostNumber) {
		this.hostNumber = hostNumber;
	}

	public void setLookTime(String lookTime) {
		this.lookTime = lookTime;
	}

	public void setLookUserName(String lookUserName) {
		this.lookUserName = lookUserName;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
}
