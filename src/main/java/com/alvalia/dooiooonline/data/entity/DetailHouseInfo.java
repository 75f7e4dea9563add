/*
 * Serializable detail record for one house listing, kept entirely as Strings: acreage, room, hall
 * and floor values, several price figures, decoration and face text, district and plate names,
 * property identity and address, latitude and longitude, two photo URLs and a completion date.
 * Numbers and coordinates are not parsed here, so callers must convert them and handle null or
 * non-numeric text themselves. Getters return fields as stored and setters overwrite them without
 * validation, and a fresh instance holds null in every field.
 */
package com.alvalia.dooiooonline.data.entity;

import java.io.Serializable;

public class DetailHouseInfo implements Serializable {

	/**
	 * Fixed at 1, so serialized instances stay readable across builds while the field set remains
	 * compatible; change it only when old serialized data should be rejected.
	 */
	private static final long serialVersionUID = 1L;

	private String acreage;
	/**
	 * The two photo URLs are stored separately, and neither falls back to the other when null.
	 */
	private String allowedPhotoUrlForDetail;
	/**
	 * Kept as raw text, with no date parsing or format check.
	 */
	private String completionDate;
	private String decoration;
	private String districtName;
	private String face;
	private String floorPosition;
	private String hall;
	/**
	 * handPrice, sellPrice, showPrice, monovalent, plateSvgPrice and propertySvgPrice are
	 * independent strings; nothing here derives one from another or keeps them consistent, so
	 * whoever fills the object must set each one.
	 */
	private String handPrice;
	/**
	 * id, houseCode and propertyId are three separate identifiers with no link enforced between
	 * them, so setting one never updates another.
	 */
	private String houseCode;
	private String id;
	/**
	 * Latitude and longitude are strings, so any map code must parse them, and a null or malformed
	 * value fails there rather than here.
	 */
	private String latitude;
	private String longitude;
	private String mainPhotoUrlForDetail;
	private String monovalent;
	private String plateName;
	private String plateSvgPrice;
	private String propertyAddress;
	private String propertyId;
	private String propertyName;
	private String propertySvgPrice;
	private String room;
	private String sellPrice;
	private String showPrice;
	private String totalFloor;

	public String getAcreage() {
		return acreage;
	}

	public String getAllowedPhotoUrlForDetail() {
		return allowedPhotoUrlForDetail;
	}

	public String getCompletionDate() {
		return completionDate;
	}

	public String getDecoration() {
		return decoration;
	}

	public String getDistrictName() {
		return districtName;
	}

	public String getFace() {
		return face;
	}

	public String getFloorPosition() {
		return floorPosition;
	}

	public String getHall() {
		return hall;
	}

	public String getHandPrice() {
		return handPrice;
	}

	public String getHouseCode() {
		return houseCode;
	}

	public String getId() {
		return id;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getMainPhotoUrlForDetail() {
		return mainPhotoUrlForDetail;
	}

	public String getMonovalent() {
		return monovalent;
	}

	public String getPlateName() {
		return plateName;
	}

	public String getPlateSvgPrice() {
		return plateSvgPrice;
	}

	public String getPropertyAddress() {
		return propertyAddress;
	}

	public String getPropertyId() {
		return propertyId;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public String getPropertySvgPrice() {
		return propertySvgPrice;
	}

	public String getRoom() {
		return room;
	}

	public String getSellPrice() {
		return sellPrice;
	}

	public String getShowPrice() {
		return showPrice;
	}

	public String getTotalFloor() {
		return totalFloor;
	}

	public void setAcreage(String acreage) {
		this.acreage = acreage;
	}

	public void setAllowedPhotoUrlForDetail(String allowedPhotoUrlForDetail) {
		this.allowedPhotoUrlForDetail = allowedPhotoUrlForDetail;
	}

	public void setCompletionDate(String completionDate) {
		this.completionDate = completionDate;
	}

	public void setDecoration(String decoration) {
		this.decoration = decoration;
	}

	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}

	public void setFace(String face) {
		this.face = face;
	}

	public void setFloorPosition(String floorPosition) {
		this.floorPosition = floorPosition;
	}

	public void setHall(String hall) {
		this.hall = hall;
	}

	public void setHandPrice(String handPrice) {
		this.handPrice = handPrice;
	}

	public void setHouseCode(String houseCode) {
		this.houseCode = houseCode;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setMainPhotoUrlForDetail(String mainPhotoUrlForDetail) {
		this.mainPhotoUrlForDetail = mainPhotoUrlForDetail;
	}

	public void setMonovalent(String monovalent) {
		this.monovalent = monovalent;
	}

	public void setPlateName(String plateName) {
		this.plateName = plateName;
	}

	public void setPlateSvgPrice(String plateSvgPrice) {
		this.plateSvgPrice = plateSvgPrice;
	}

	public void setPropertyAddress(String propertyAddress) {
		this.propertyAddress = propertyAddress;
	}

	public void setPropertyId(String propertyId) {
		this.propertyId = propertyId;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	public void setPropertySvgPrice(String propertySvgPrice) {
		this.propertySvgPrice = propertySvgPrice;
	}

	public void setRoom(String room) {
		this.room = room;
	}

	public void setSellPrice(String sellPrice) {
		this.sellPrice = sellPrice;
	}

	public void setShowPrice(String showPrice) {
		this.showPrice = showPrice;
	}

	public void setTotalFloor(String totalFloor) {
		this.totalFloor = totalFloor;
	}
}
