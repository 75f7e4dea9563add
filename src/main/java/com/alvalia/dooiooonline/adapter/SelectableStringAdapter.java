/*
 * Binds strings as text rows. The row at the position saved under GKEY_NAV_MORE_KEY_POS gets a
 * white background, and each row whose string is in the selected set gets primary text colour.
 */
package com.alvalia.dooiooonline.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.common.BaseListAdapter;
import com.alvalia.dooiooonline.util.AppUtils;

import java.util.List;
import java.util.Set;

public final class SelectableStringAdapter extends BaseListAdapter {

	/**
	 * Matched by string equality, so equal strings in items are highlighted together; items
	 * [a,b,c] with {b} make only b primary.
	 */
	private Set<String> selectedValues;
	private List<String> items;
	private TextView textView;
	private AppUtils holder;

	public SelectableStringAdapter(Context context, List<String> items, Set<String> selectedValues) {
		super(context);
		this.items = items;
		this.selectedValues = selectedValues;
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
			convertView = inflater.inflate(R.layout.item_lv_textview, null);
			holder = new AppUtils();
			holder.setTitleView((TextView) convertView.findViewById(R.id.item_tv_text));
			convertView.setTag(holder);
		} else {
			holder = (AppUtils)convertView.getTag();
		}
		textView = holder.getTitleView();
		
		textView.setText(items.get(position));
		
		// A missing key gives -1, which matches no row, so every background falls back to
		// colorBackground.
		int moreKeyHis = preferences.getInt("GKEY_NAV_MORE_KEY_POS", Integer.valueOf(-1));
		if (position == moreKeyHis) {
			convertView.setBackgroundColor(Color.WHITE);
		} else {
			convertView.setBackgroundColor(context.getResources().getColor(R.color.colorBackground));
		}
		
		// The isEmpty test only short-circuits; contains alone would give the same outcome.
		if (selectedValues.isEmpty() || !selectedValues.contains(items.get(position))) {
			setSecondaryTextColor(textView);
		} else {
			setPrimaryTextColor(textView);
		}
		
		return convertView;
	}
}
