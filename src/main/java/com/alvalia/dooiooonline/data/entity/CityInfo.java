/*
 * Mutable holder for a city's code, name and spelling strings, each null until set; the final
 * class and accessors rule out subclass overrides.
 */
package com.alvalia.dooiooonline.data.entity;

public final class CityInfo {

	private String code;
	private String name;
	private String spelling;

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

	public final String getSpelling() {
		return spelling;
	}

	public final void setSpelling(String spelling) {
		this.spelling = spelling;
	}
}
