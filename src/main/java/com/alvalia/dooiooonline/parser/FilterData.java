/*
 * Holds every search-filter list built from one JSON response. load runs a fresh parser for each
 * list over the same string, and the getters hand the lists out, replacing any that is still null
 * with an empty one. getDistrictOptions pairs each district with its plates by position, and
 * getFilterGroups bundles six condition lists in a fixed order. Nothing is parsed until load is
 * called.
 */
package com.alvalia.dooiooonline.parser;

import com.alvalia.dooiooonline.data.entity.DistrictInfo;
import com.alvalia.dooiooonline.data.entity.PlateInfo;
import com.alvalia.dooiooonline.data.entity.PriceInfo;

import java.util.ArrayList;
import java.util.List;

public final class FilterData {

	private List<DistrictInfo> districts;
	/**
	 * Raw type, so each parse result is assigned to the typed list fields without a generic check.
	 */
	private BaseParser parser;

	private List<PlateInfo> filterOptions;
	private List<PriceInfo> priceItems;
	private List<PriceInfo> acreageItems;
	private List<PriceInfo> roomItems;
	private List<PriceInfo> constructionYearItems;
	private List<PriceInfo> typeItems;
	private List<PriceInfo> floorItems;
	private List<PriceInfo> sortItems;
	
	/**
	 * Each parser is new, so results from earlier calls do not leak in, and calling load again
	 * reassigns every list.
	 */
	public void load(String jsonString) {
		parser = new DistrictParser();
		districts = parser.parse(jsonString);

		parser = new PlateListParser();
		filterOptions = parser.parse(jsonString);

		parser = new ConditionListParser("priceList");
		priceItems = parser.parse(jsonString);
		
		parser = new ConditionListParser("acreageList");
		acreageItems = parser.parse(jsonString);
		
		parser = new ConditionListParser("roomList");
		roomItems = parser.parse(jsonString);
		
		parser = new ConditionListParser("constructionYearList");
		constructionYearItems = parser.parse(jsonString);
		
		parser = new ConditionListParser("typeList");
		typeItems = parser.parse(jsonString);
		
		parser = new ConditionListParser("floorList");
		floorItems = parser.parse(jsonString);
		
		parser = new ConditionListParser("sortList");
		sortItems = parser.parse(jsonString);
	}
	
	// Plates of the given district, optionally preceded by an "unlimited" entry
	private List<PlateInfo> optionsForDistrict(String districtNo) {
		List<PlateInfo> plateItems = new ArrayList<PlateInfo>();
		if (BaseParser.includeAllOption) {
			PlateInfo unlimited = new PlateInfo();
			unlimited.setPlateName(BaseParser.unlimitedLabel);
			unlimited.setDistrictNo(BaseParser.unlimitedValue);
			plateItems.add(unlimited);
		}
		// filterOptions is set only by load, so this needs load to have run first.
		for (PlateInfo plateItem : filterOptions) {
			if (districtNo.equals(plateItem.getDistrictNo())) {
				plateItems.add(plateItem);
			}
		}
		return plateItems;
	}


	public List<DistrictInfo> getDistricts() {
		if (this.districts == null) {
			this.districts = new ArrayList<DistrictInfo>();
		}
		return this.districts;
	}


	public List<List<PlateInfo>> getDistrictOptions() {
		List<List<PlateInfo>> result = new ArrayList<List<PlateInfo>>();
		// Builds one plate list per district at the same index. With the catch-all district first,
		// result.get(0) is built for the unlimited value as its district number.
		for (int i = 0; i < getDistricts().size(); i++) {
			result.add(optionsForDistrict(getDistricts().get(i).getDistrictNo()));
		}
		return result;
	}
	
	public List<PriceInfo> getPriceItems() {
		if (this.priceItems == null) {
			this.priceItems = new ArrayList<PriceInfo>();
		}
		return this.priceItems;
	}

	public List<List<PriceInfo>> getFilterGroups() {
		List<List<PriceInfo>> result = new ArrayList<List<PriceInfo>>();
		if (acreageItems == null) {
			acreageItems = new ArrayList<PriceInfo>();
		}
		if (roomItems == null) {
			roomItems = new ArrayList<PriceInfo>();
		}
		if (constructionYearItems == null) {
			constructionYearItems = new ArrayList<PriceInfo>();
		}
		if (typeItems == null) {
			typeItems = new ArrayList<PriceInfo>();
		}
		if (floorItems == null) {
			floorItems = new ArrayList<PriceInfo>();
		}
		if (sortItems == null) {
			sortItems = new ArrayList<PriceInfo>();
		}
		// Fixed positions: 0 rooms, 1 acreage, 2 construction year, 3 type, 4 floor, 5 sort.
		// Prices are left out and come from getPriceItems.
		result.add(roomItems);
		result.add(acreageItems);
		result.add(constructionYearItems);
		result.add(typeItems);
		result.add(floorItems);
		result.add(sortItems);

		return result;
	}

}
