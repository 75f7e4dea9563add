/*
 * Holds a plate's id, owning districtNo, name, spelling and sale average price as strings.
 * Spelling and average price have setters only, so outside code can read them back just through
 * toString.
 */
package com.alvalia.dooiooonline.data.entity;

public final class PlateInfo {

	private String id;
	private String districtNo;
	private String plateName;
	private String plateSpelling;
	private String saleAvgPrice;

	public final String getId() {
		return id;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getDistrictNo() {
		return districtNo;
	}

	public final void setDistrictNo(String districtNo) {
		this.districtNo = districtNo;
	}

	public final String getPlateName() {
		return plateName;
	}

	public final void setPlateName(String plateName) {
		this.plateName = plateName;
	}

	public final void setPlateSpelling(String plateSpelling) {
		this.plateSpelling = plateSpelling;
	}

	public final void setSaleAvgPrice(String saleAvgPrice) {
		this.saleAvgPrice = saleAvgPrice;
	}

	@Override
	public final String toString() {
		// isSelected always prints false, because it is a literal here and not a field of this
		// class.
		return "PlateInfo [id=" + id + ", districtNo=" + districtNo + ", plateName=" + plateName + ", plateSpelling=" + plateSpelling
				+ ", saleAvgPrice=" + saleAvgPrice + ", isSelected=" + false + "]";
	}
}
