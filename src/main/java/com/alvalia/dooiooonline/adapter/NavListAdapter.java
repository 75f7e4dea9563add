/*
 * Binds plates as text rows and gives primary text colour to the row whose position is saved in
 * preferences under a district-number key; every other row gets secondary colour.
 */
package com.alvalia.dooiooonline.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.common.BaseListAdapter;
import com.alvalia.dooiooonline.data.entity.PlateInfo;
import com.alvalia.dooiooonline.util.AppUtils;

import java.util.List;

public final class NavListAdapter extends BaseListAdapter {

	private List<PlateInfo> items;
	
	private TextView nameView;
	private AppUtils holder;
	/**
	 * Holds only the value read during the latest getView.
	 */
	private int selectedPos;

	public NavListAdapter(Context context, List<PlateInfo> items) {
		super(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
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
		
		PlateInfo plateInfo = items.get(position);
		nameView.setText(plateInfo.getPlateName());
		
		// The key is the district number of the item at index 1, not of the row being bound, so
		// every row reads the same value; with fewer than two items get(1) throws
		// IndexOutOfBoundsException.
		selectedPos = preferences.getInt(items.get(1).getDistrictNo(), Integer.valueOf(-1));
		// A missing key gives -1, which matches no row.
		if (position == selectedPos) {
			setPrimaryTextColor(nameView);
		} else {
			setSecondaryTextColor(nameView);
		}
		
		return convertView;
	}
}
