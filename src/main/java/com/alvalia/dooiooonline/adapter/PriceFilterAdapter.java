/*
 * Binds price ranges as text rows. The row at the position saved under GKEY_NAV_PRICE_POS gets
 * primary text on white, and every other row gets secondary text on the colorBackground resource.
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
import com.alvalia.dooiooonline.data.entity.PriceInfo;
import com.alvalia.dooiooonline.util.AppUtils;

import java.util.List;

public final class PriceFilterAdapter extends BaseListAdapter {

	private List<PriceInfo> items;

	private TextView textView;
	private AppUtils holder;

	public PriceFilterAdapter(Context context, List<PriceInfo> items) {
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
		// New rows are inflated once and keep their views in an AppUtils holder in the tag;
		// recycled rows read it back.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_lv_textview, null);
			holder = new AppUtils();
			holder.setTitleView((TextView) convertView.findViewById(R.id.item_tv_text));
			holder.setImageView((ImageView) convertView.findViewById(R.id.item_iv_value));
			convertView.setTag(holder);
		} else {
			holder = (AppUtils)convertView.getTag();
		}
		textView = holder.getTitleView();
		
		PriceInfo itemName = items.get(position);
		textView.setText(itemName.getText());
		
		// Read on every bind, so the highlight follows the preference as it is when each row is
		// bound; the default -1 matches no row.
		int priceKeyPos = preferences.getInt("GKEY_NAV_PRICE_POS", Integer.valueOf(-1));
		if (position == priceKeyPos) {
			setPrimaryTextColor(textView);
			// Both branches set text colour and background, because a recycled row would otherwise
			// keep the colours of the row it last showed.
			convertView.setBackgroundColor(Color.WHITE);
		} else {
			setSecondaryTextColor(textView);
			convertView.setBackgroundColor(context.getResources().getColor(R.color.colorBackground));
		}
		
		return convertView;
	}
}
