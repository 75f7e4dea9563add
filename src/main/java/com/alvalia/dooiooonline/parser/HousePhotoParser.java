/*
 * Copies each element of the "photoList" array into a DetailPhotoInfo holding its house id,
 * sub-category, and big and middle photo URLs. Empty input returns the list unchanged. A
 * JSONException is printed and stops parsing, but photos already added stay in the list.
 */
package com.alvalia.dooiooonline.parser;

import android.text.TextUtils;

import com.alvalia.dooiooonline.data.entity.DetailPhotoInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HousePhotoParser extends BaseParser<DetailPhotoInfo> {

	@Override
	public List<DetailPhotoInfo> parse(String jsonString) {
		if (!TextUtils.isEmpty(jsonString)) {
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				JSONArray jsonArray = jsonObject.getJSONArray("photoList");
				count = jsonArray.length();
				for(int i = 0; i < count; i++){
					
					JSONObject jObject = jsonArray.getJSONObject(i);
					DetailPhotoInfo photo = new DetailPhotoInfo();
					
					// All four keys are required; one missing key drops this photo and every photo
					// after it.
					photo.setHouseId(jObject.getString("houseId"));
					photo.setSubCategories(jObject.getString("subCategories"));
					photo.setPhotoUrlWithBig(jObject.getString("photoUrlWithBig"));
					photo.setPhotoUrlWithMiddle(jObject.getString("photoUrlWithMiddle"));
					items.add(photo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return items;
	}
}
