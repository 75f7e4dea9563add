/*
 * Mutable holder for an area's code, name and remark strings; the class and its accessors are
 * final, so no subclass can override them.
 */
package com.alvalia.dooiooonline.data.entity;

public final class AreaInfo {

	private String code;
	private String name;
	private String remark;

	public final String getCode() {
		return code;
	}

	public final void setCode(String code) {
		this.code = code;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getRemark() {
		return remark;
	}

	public final void setRemark(String remark) {
		this.remark = remark;
	}
}
