/*
 * A plain bean of six String fields with one getter and one setter each. Nothing is validated or
 * parsed, so a status outside the documented values, or an empty or unparseable time, passes
 * through unchanged. Every field starts as null.
 */
package com.alvalia.dooiooonline.data.entity;

/**
 * The app's login user. Filled by UserParser from a login answer.
 */
public class UserInfo {

	/** 手机号 */
	private String mobilePhone;
	/** 密码 */
	private String password;
	/** 状态 ok/fail */
	private String status;
	/** 密码修改时间，为空表示未设置密码 */
	private String passwordUpdateTime;
	/**
	 * Held as the raw string the setter received; this class never clears, refreshes or checks it.
	 */
	private String token;
	/** 服务器消息 */
	private String message;

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPasswordUpdateTime() {
		return passwordUpdateTime;
	}

	public void setPasswordUpdateTime(String passwordUpdateTime) {
		this.passwordUpdateTime = passwordUpdateTime;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
