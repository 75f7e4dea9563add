/*
 * Binds the options of the "more" filter as text rows and colours each one by the saved selection.
 * The column index saved under GKEY_NAV_MORE_KEY_POS picks a field name from
 * ConditionListParser.fieldNames, and the int stored under that name is the selected row. A
 * non-empty history set replaces that rule and marks each row whose position it contains.
 */
package com.alvalia.dooiooonline.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.common.BaseListAdapter;
import com.alvalia.dooiooonline.data.entity.PriceInfo;
import com.alvalia.dooiooonline.parser.ConditionListParser;
import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.util.Logger;

import java.util.List;
import java.util.Set;

public final class MoreFilterAdapter extends BaseListAdapter {

	/**
	 * Row positions to mark as chosen; held by reference, so changes made by the owner show on the
	 * next bind.
	 */
	private Set<Integer> historySet;
	private List<PriceInfo> items;
	
	private TextView textView;
	private AppUtils holder;
	private int moreKeyPos;

	public MoreFilterAdapter(Context context, List<PriceInfo> items, Set<Integer> historySet) {
		super(context);
		this.items = items;
		this.historySet = historySet;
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
			holder.setImageView((ImageView) convertView.findViewById(R.id.item_iv_value));
			convertView.setTag(holder);
		} else {
			holder = (AppUtils)convertView.getTag();
		}
		textView = holder.getTitleView();
		PriceInfo priceInfo = items.get(position);
		textView.setText(priceInfo.getText());
		
		// -1 means no column is saved, so the second lookup is skipped and selectedPos stays -1,
		// matching no row.
		moreKeyPos = preferences.getInt("GKEY_NAV_MORE_KEY_POS", Integer.valueOf(-1));
		int selectedPos = -1;
		if (moreKeyPos != -1) {
			selectedPos = preferences.getInt(ConditionListParser.fieldNames.get(moreKeyPos), Integer.valueOf(-1));
		}

		
		// The saved selection only counts while the history set is empty; saved row 2 with history
		// {4} leaves row 2 in secondary colour.
		if (position == selectedPos && historySet.isEmpty()) {
			setPrimaryTextColor(textView);
		} else {
			setSecondaryTextColor(textView);
		}
		
		// Runs after the branch above, so a row in the history set ends up primary whatever that
		// branch set.
		if (!historySet.isEmpty() && historySet.contains(position)) {
			Logger.logVerbose("mMoreValueHistory.contains(position)");
			setPrimaryTextColor(textView);
		}
		
		return convertView;
	}
}
