/*
 * Key and value strings fixed by the constructor; there are no setters, and either part may be
 * null.
 */
package com.alvalia.dooiooonline.data.entity;

public final class KeyValuePair {

	private String key;
	private String value;

	public KeyValuePair(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public final String getKey() {
		return key;
	}

	public final String getValue() {
		return value;
	}
}
