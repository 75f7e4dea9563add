package com.nostra13.universalimageloader.b;

/**
 * The app's consult agent of a house (not part of the image loader; the name and package are the
 * ones the app's files use). Filled by AgentParser from the house's linker answer.
 */
public class a {

	private String userCode;
	private String userName;
	/** 头像地址 */
	private String photoMiddle;
	/** 总机号 */
	private String hostNumber;
	/** 分机号 */
	private String extId;
	private String description;

	public String a() {
		return userCode;
	}

	public void a(String userCode) {
		this.userCode = userCode;
	}

	public String b() {
		return userName;
	}

	public void b(String userName) {
		this.userName = userName;
	}

	public String c() {
		return photoMiddle;
	}

	public void c(String photoMiddle) {
		this.photoMiddle = photoMiddle;
	}

	public String d() {
		return hostNumber;
	}

	public void d(String hostNumber) {
		this.hostNumber = hostNumber;
	}

	public String e() {
		return extId;
	}

	public void e(String extId) {
		this.extId = extId;
	}

	public String f() {
		return description;
	}

	public void f(String description) {
		this.description = description;
	}
}
