/*
 * Serializable record of one photo attached to a house: its own id, the houseId of the house it
 * belongs to, parent and sub category strings, and URLs for a big and a middle size image.
 * Accessors store and return values without checks.
 */
package com.alvalia.dooiooonline.data.entity;

import java.io.Serializable;

public class DetailPhotoInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Links the photo to a house as a plain string; nothing here checks it against any house
	 * record.
	 */
	private String houseId;
	private String id;
	private String parentCategories;
	private String photoUrlWithBig;
	private String photoUrlWithMiddle;
	private String subCategories;

	public String getHouseId() {
		return houseId;
	}

	public String getId() {
		return id;
	}

	public String getParentCategories() {
		return parentCategories;
	}

	public String getPhotoUrlWithBig() {
		return photoUrlWithBig;
	}

	public String getPhotoUrlWithMiddle() {
		return photoUrlWithMiddle;
	}

	public String getSubCategories() {
		return subCategories;
	}

	public void setHouseId(String houseId) {
		this.houseId = houseId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setParentCategories(String parentCategories) {
		this.parentCategories = parentCategories;
	}

	public void setPhotoUrlWithBig(String photoUrlWithBig) {
		this.photoUrlWithBig = photoUrlWithBig;
	}

	public void setPhotoUrlWithMiddle(String photoUrlWithMiddle) {
		this.photoUrlWithMiddle = photoUrlWithMiddle;
	}

	public void setSubCategories(String subCategories) {
		this.subCategories = subCategories;
	}
}
