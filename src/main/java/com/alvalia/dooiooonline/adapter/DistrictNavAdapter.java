/*
 * Supplies district rows, each a text row from item_lv_textview whose views are kept in an
 * AppUtils holder stored in the row tag. getView reads two saved preference values on every bind.
 * One picks the row with the white background, and the other picks the row with primary text
 * colour.
 */
package com.alvalia.dooiooonline.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.common.BaseListAdapter;
import com.alvalia.dooiooonline.data.entity.DistrictInfo;
import com.alvalia.dooiooonline.util.AppUtils;

import java.util.List;

/**
 * Binds the district column of the navigation filter. The row's background and text colour come
 * from positions stored under fixed keys in preferences.
 */
public final class DistrictNavAdapter extends BaseListAdapter {

	/**
	 * Held by reference, so the count and rows follow the list's current contents.
	 */
	private List<DistrictInfo> districts;

	
	private TextView nameView;
	/**
	 * Holder of the most recently bound row; each getView call reassigns it.
	 */
	private AppUtils holder;
	
	public DistrictNavAdapter(Context context, List<DistrictInfo> districts) {
		super(context);
		this.districts = districts;
		this.context = context;
	}

	@Override
	public int getCount() {
		return districts.size();
	}

	@Override
	public Object getItem(int position) {
		return districts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated and its views are looked up once; a recycled row reuses the holder
		// kept in its tag.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.item_lv_textview, null);
			
			holder = new AppUtils();
			holder.setTitleView((TextView) convertView.findViewById(R.id.item_tv_text));
			holder.setImageView((ImageView) convertView.findViewById(R.id.item_iv_value));
			convertView.setTag(holder);
		} else {
			holder = (AppUtils)convertView.getTag();
		}
		nameView = holder.getTitleView();
		
		DistrictInfo districtInfo = districts.get(position);
		nameView.setText(districtInfo.getDistrictName());
		
		// Defaults to -1 when nothing is saved, which matches no position, so every row gets the
		// colorBackground resource.
		int districtKeyPos = preferences.getInt("GKEY_NAV_DIS_KEY_POS", Integer.valueOf(-1));
		if (position == districtKeyPos) {
			convertView.setBackgroundColor(Color.WHITE);
		} else {
			convertView.setBackgroundColor(context.getResources().getColor(R.color.colorBackground));
		}
		
		int districtKeyHis = preferences.getInt("GKEY_NAV_DIS_KEY_HIS", Integer.valueOf(-1));
		// Position 0 never takes primary colour, even when it equals the saved value; saved 3
		// makes only row 3 primary, while saved 0 makes no row primary.
		if (position == 0 || position != districtKeyHis) {
			setSecondaryTextColor(nameView);
		} else {
			setPrimaryTextColor(nameView);
		}
		
		return convertView;
	}
}
