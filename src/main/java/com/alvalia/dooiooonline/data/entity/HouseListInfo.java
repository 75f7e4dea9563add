/*
 * Serializable row for a house list: per-house values such as id, number, property name, room,
 * acreage, floor, decoration, face, prices and a list photo URL, together with the paging values
 * pageNo, totalCount and totalPage. Every value is a string with plain getters and setters, so
 * nothing parses counts or checks that pageNo stays within totalPage.
 */
package com.alvalia.dooiooonline.data.entity;

import java.io.Serializable;

public class HouseListInfo implements Serializable {

	/**
	 * Fixed at 1, so serialized rows stay readable across builds while the field set remains
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String acreage;
	private String decoration;
	private String face;
	private String floorPosition;
	/**
	 * houseId and houseNo are separate strings, and neither is derived from the other.
	 */
	private String houseId;
	private String houseNo;
	private String mainPhotoUrlForList;
	private String monovalent;
	/**
	 * Paging values sit on each row rather than on a list wrapper, so every row of a page can
	 * carry its own copy, and nothing here keeps those copies equal.
	 */
	private String pageNo;
	private String propertyName;
	private String room;
	private String showPrice;
	private String totalCount;
	private String totalFloor;
	private String totalPage;

	public String getAcreage() {
		return acreage;
	}

	public String getDecoration() {
		return decoration;
	}

	public String getFace() {
		return face;
	}

	public String getFloorPosition() {
		return floorPosition;
	}

	public String getHouseId() {
		return houseId;
	}

	public String getHouseNo() {
		return houseNo;
	}

	public String getMainPhotoUrlForList() {
		return mainPhotoUrlForList;
	}

	public String getMonovalent() {
		return monovalent;
	}

	public String getPageNo() {
		return pageNo;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public String getRoom() {
		return room;
	}

	public String getShowPrice() {
		return showPrice;
	}

	public String getTotalCount() {
		return totalCount;
	}

	public String getTotalFloor() {
		return totalFloor;
	}

	public String getTotalPage() {
		return totalPage;
	}

	public void setAcreage(String acreage) {
		this.acreage = acreage;
	}

	public void setDecoration(String decoration) {
		this.decoration = decoration;
	}

	public void setFace(String face) {
		this.face = face;
	}

	public void setFloorPosition(String floorPosition) {
		this.floorPosition = floorPosition;
	}

	public void setHouseId(String houseId) {
		this.houseId = houseId;
	}

	public void setHouseNo(String houseNo) {
		this.houseNo = houseNo;
	}

	public void setMainPhotoUrlForList(String mainPhotoUrlForList) {
		this.mainPhotoUrlForList = mainPhotoUrlForList;
	}

	public void setMonovalent(String monovalent) {
		this.monovalent = monovalent;
	}

	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	public void setRoom(String room) {
		this.room = room;
	}

	public void setShowPrice(String showPrice) {
		this.showPrice = showPrice;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

	public void setTotalFloor(String totalFloor) {
		this.totalFloor = totalFloor;
	}

	public void setTotalPage(String totalPage) {
		this.totalPage = totalPage;
	}
}
