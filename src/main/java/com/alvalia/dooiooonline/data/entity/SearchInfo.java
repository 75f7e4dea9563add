/*
 * Mutable search request holding keyword, districtNo, plateId, priceRange, areaRange, roomType and
 * sortOrder as strings. Unlike HouseConditionInfo, price and area are each a single range string,
 * so any split into bounds happens outside this class. Unset fields are null, and setters accept
 * any text without validation.
 */
package com.alvalia.dooiooonline.data.entity;

public final class SearchInfo {

	private String keyword;
	private String districtNo;
	private String plateId;
	/**
	 * Range strings are stored as given, with no format enforced.
	 */
	private String priceRange;
	private String areaRange;
	private String roomType;
	private String sortOrder;

	public final String getKeyword() {
		return keyword;
	}

	public final void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public final String getDistrictNo() {
		return districtNo;
	}

	public final void setDistrictNo(String districtNo) {
		this.districtNo = districtNo;
	}

	public final String getPlateId() {
		return plateId;
	}

	public final void setPlateId(String plateId) {
		this.plateId = plateId;
	}

	public final String getPriceRange() {
		return priceRange;
	}

	public final void setPriceRange(String priceRange) {
		this.priceRange = priceRange;
	}

	public final String getAreaRange() {
		return areaRange;
	}

	public final void setAreaRange(String areaRange) {
		this.areaRange = areaRange;
	}

	public final String getRoomType() {
		return roomType;
	}

	public final void setRoomType(String roomType) {
		this.roomType = roomType;
	}

	public final String getSortOrder() {
		return sortOrder;
	}

	public final void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}
}
