/*
 * Describes one sort option: an int sortType, which is zero until set, a display sortName, and a
 * sortKey and sortValue pair of strings. All four have plain getters and setters with no checks.
 */
package com.alvalia.dooiooonline.data.entity;

public final class SortInfo {

	private int sortType;
	private String sortName;
	private String sortKey;
	private String sortValue;
	
	public final int getSortType() {
		return sortType;
	}
	
	public final void setSortType(int sortType) {
		this.sortType = sortType;
	}
	
	public final void setSortName(String sortName) {
		this.sortName = sortName;
	}
	
	public final String getSortName() {
		return sortName;
	}
	
	public final void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}
	
	public final String getSortKey() {
		return sortKey;
	}
	
	public final void setSortValue(String sortValue) {
		this.sortValue = sortValue;
	}
	
	public final String getSortValue() {
		return sortValue;
	}
}
