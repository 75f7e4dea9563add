package com.nostra13.universalimageloader.core;

/**
 * The app's login user (not part of the image loader; the name and package are the ones the app's
 * files use). Filled by UserParser from a login answer.
 */
public class a_2 {

	/** 手机号 */
	private String mobilePhone;
	/** 密码 */
	private String password;
	/** 状态 ok/fail */
	private String status;
	/** 密码修改时间，为空表示未设置密码 */
	private String passwordUpdateTime;
	private String token;
	/** 服务器消息 */
	private String message;

	public String a() {
		return mobilePhone;
	}

	public void a(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String b() {
		return password;
	}

	public void b(String password) {
		this.password = password;
	}

	public String c() {
		return status;
	}

	public void c(String status) {
		this.status = status;
	}

	public String d() {
		return passwordUpdateTime;
	}

	public void d(String passwordUpdateTime) {
		this.passwordUpdateTime = passwordUpdateTime;
	}

	public String e() {
		return token;
	}

	public void e(String token) {
		this.token = token;
	}

	public String f() {
		return message;
	}

	public void f(String message) {
		this.message = message;
	}
}
