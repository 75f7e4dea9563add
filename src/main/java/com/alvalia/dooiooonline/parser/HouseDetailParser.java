/*
 * Reads the "detail" object of a JSON response into a single DetailHouseInfo and appends it to the
 * inherited items list. Most strings pass straight through. Acreage is rounded, the price figures
 * are converted with AppUtils helpers, and face and decoration go through nullToEmpty. The object
 * is added only after every field is read, so a JSONException from any missing key adds nothing;
 * the error is printed and the list returned.
 */
package com.alvalia.dooiooonline.parser;

import android.text.TextUtils;

import com.alvalia.dooiooonline.data.entity.DetailHouseInfo;
import com.alvalia.dooiooonline.util.AppUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class HouseDetailParser extends BaseParser<DetailHouseInfo> {
	@Override
	public List<DetailHouseInfo> parse(String jsonString) {
		if (!TextUtils.isEmpty(jsonString)) {
			try {
				JSONObject jsonObject = new JSONObject(jsonString);

				// The house fields sit one level down under "detail", not at the root.
				JSONObject jObject = jsonObject.getJSONObject("detail");
				
				DetailHouseInfo houseInfo = new DetailHouseInfo();
				
				houseInfo.setId(jObject.getString("id"));
				houseInfo.setPropertyName(jObject.getString("propertyName"));
				houseInfo.setRoom(jObject.getString("room"));
				houseInfo.setHall(jObject.getString("hall"));
				// Acreage is rounded to a string, while the prices below go through
				// parseIntString; the exact formatting lives in AppUtils.
				houseInfo.setAcreage(AppUtils.roundToString(jObject.getString("acreage")));
				houseInfo.setMonovalent(AppUtils.parseIntString(jObject.getString("monovalent")));
				houseInfo.setShowPrice(AppUtils.parseIntString(jObject.getString("showPrice")));
				houseInfo.setHandPrice(AppUtils.parseIntString(jObject.getString("handPrice")));
				houseInfo.setSellPrice(AppUtils.parseIntString(jObject.getString("sellPrice")));
				houseInfo.setHouseCode(jObject.getString("houseCode"));
				// Only face and decoration pass through nullToEmpty; the other string fields are
				// stored exactly as getString returns them.
				houseInfo.setFace(AppUtils.nullToEmpty(jObject.getString("face")));
				houseInfo.setDecoration(AppUtils.nullToEmpty(jObject.getString("decoration")));
				houseInfo.setFloorPosition(jObject.getString("floorPosition"));
				houseInfo.setTotalFloor(jObject.getString("totalFloor"));
				houseInfo.setCompletionDate(jObject.getString("completionDate"));
				houseInfo.setLongitude(jObject.getString("longitude"));
				houseInfo.setLatitude(jObject.getString("latitude"));
				houseInfo.setMainPhotoUrlForDetail(jObject.getString("mainPhotoUrlForDetail"));
				houseInfo.setAllowedPhotoUrlForDetail(jObject.getString("allowedPhotoUrlForDetail"));
				houseInfo.setDistrictName(jObject.getString("districtName"));
				houseInfo.setPlateName(jObject.getString("plateName"));
				houseInfo.setPlateSvgPrice(AppUtils.parseIntString(jObject.getString("plateSvgPrice")));
				houseInfo.setPropertyAddress(jObject.getString("propertyAddress"));
				houseInfo.setPropertySvgPrice(AppUtils.parseIntString(jObject.getString("propertySvgPrice")));
				houseInfo.setPropertyId(jObject.getString("propertyId"));
				items.add(houseInfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return items;
	}

}
