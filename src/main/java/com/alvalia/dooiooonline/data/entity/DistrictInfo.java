/*
 * Holds one district's number, name, spelling, plate list, status and sort value as strings. Only
 * number and name have getters, so the other four can be set from outside but read back only
 * through toString.
 */
package com.alvalia.dooiooonline.data.entity;

public final class DistrictInfo {

	private String districtNo;  //区域ID
	private String districtName;
	private String districtSpelling;
	/**
	 * Stored as one string, not as a parsed collection.
	 */
	private String plateList;
	private String status;
	private String sort;

	public final String getDistrictNo() {
		return districtNo;
	}

	public final void setDistrictNo(String districtNo) {
		this.districtNo = districtNo;
	}

	public final String getDistrictName() {
		return districtName;
	}

	public final void setDistrictName(String districtName) {
		this.districtName = districtName;
	}

	public final void setDistrictSpelling(String districtSpelling) {
		this.districtSpelling = districtSpelling;
	}

	public final void setPlateList(String plateList) {
		this.plateList = plateList;
	}

	public final void setStatus(String status) {
		this.status = status;
	}

	public final void setSort(String sort) {
		this.sort = sort;
	}

	@Override
	public final String toString() {
		// Prints all six fields, and unset ones appear as the text null.
		return "DistrictInfo [districtNo=" + districtNo + ", districtName=" + districtName + ", districtSpelling="
				+ districtSpelling + ", plateList=" + plateList + ", status=" + status + ", sort=" + sort + "]";
	}
}
