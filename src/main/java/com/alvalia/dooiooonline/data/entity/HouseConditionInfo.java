/*
 * Mutable set of house search conditions: district and plate ids, from and to bounds for price,
 * area, year and floor, plus room, type, sort, keyword and page number. All values are strings, so
 * no range is checked here; a from value above its to value, or non-numeric text, is passed along
 * as given. Fields left unset stay null.
 */
package com.alvalia.dooiooonline.data.entity;

public final class HouseConditionInfo {

	private String districtNo;
	private String plateId;
	/**
	 * Each range is split into a separate from and to field, and either side may be null, leaving
	 * that bound unset.
	 */
	private String priceFrom;
	private String priceTo;
	private String areaFrom;
	private String areaTo;
	private String yearFrom;
	private String yearTo;
	private String floorFrom;
	private String floorTo;
	private String room;
	private String type;
	private String sort;
	private String keyword;
	/**
	 * Held as text, not as an int, so any paging arithmetic must parse it first.
	 */
	private String pageNo;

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

	public final String getPriceFrom() {
		return priceFrom;
	}

	public final void setPriceFrom(String priceFrom) {
		this.priceFrom = priceFrom;
	}

	public final String getPriceTo() {
		return priceTo;
	}

	public final void setPriceTo(String priceTo) {
		this.priceTo = priceTo;
	}

	public final String getAreaFrom() {
		return areaFrom;
	}

	public final void setAreaFrom(String areaFrom) {
		this.areaFrom = areaFrom;
	}

	public final String getAreaTo() {
		return areaTo;
	}

	public final void setAreaTo(String areaTo) {
		this.areaTo = areaTo;
	}

	public final String getYearFrom() {
		return yearFrom;
	}

	public final void setYearFrom(String yearFrom) {
		this.yearFrom = yearFrom;
	}

	public final String getYearTo() {
		return yearTo;
	}

	public final void setYearTo(String yearTo) {
		this.yearTo = yearTo;
	}

	public final String getFloorFrom() {
		return floorFrom;
	}

	public final void setFloorFrom(String floorFrom) {
		this.floorFrom = floorFrom;
	}

	public final String getFloorTo() {
		return floorTo;
	}

	public final void setFloorTo(String floorTo) {
		this.floorTo = floorTo;
	}

	public final String getRoom() {
		return room;
	}

	public final void setRoom(String room) {
		this.room = room;
	}

	public final String getType() {
		return type;
	}

	public final void setType(String type) {
		this.type = type;
	}

	public final String getSort() {
		return sort;
	}

	public final void setSort(String sort) {
		this.sort = sort;
	}

	public final String getKeyword() {
		return keyword;
	}

	public final void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public final String getPageNo() {
		return pageNo;
	}

	public final void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}

	@Override
	public final String toString() {
		// The printed keys differ from the field names: priceFrom shows as price_from, keyword as
		// kw, and likewise for the area, year and floor bounds. Keys rm, mw, dj, pm,
		// distance_range, longitude and latitude print as the literal null every time, since they
		// are not fields of this class.
		return "HouseConditionInfo [districtNo=" + districtNo + ", plateId=" + plateId + ", price_from=" + priceFrom
				+ ", price_to=" + priceTo + ", area_from=" + areaFrom + ", area_to=" + areaTo + ", year_from="
				+ yearFrom + ", year_to=" + yearTo + ", floor_from=" + floorFrom + ", floor_to=" + floorTo + ", room="
				+ room + ", type=" + type + ", sort=" + sort + ", rm=" + null + ", mw=" + null + ", dj=" + null
				+ ", pm=" + null + ", distance_range=" + null + ", longitude=" + null + ", latitude=" + null + ", kw="
				+ keyword + ", pageNo=" + pageNo + "]";
	}
}
