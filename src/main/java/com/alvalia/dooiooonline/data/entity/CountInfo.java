/*
 * Holds a single int count, which is zero until set.
 */
package com.alvalia.dooiooonline.data.entity;

public final class CountInfo {

	private int count;

	public final int getCount() {
		return count;
	}

	public final void setCount(int count) {
		this.count = count;
	}
}
