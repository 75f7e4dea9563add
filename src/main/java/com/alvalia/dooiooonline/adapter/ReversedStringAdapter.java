/*
 * Shows a list of strings in reverse order in item_lv_search_history rows, so the last entry in
 * the list is the top row. getItem maps positions the same way as getView, so a position from the
 * list view matches the text on screen.
 */
package com.alvalia.dooiooonline.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.common.BaseListAdapter;
import com.alvalia.dooiooonline.util.AppUtils;

import java.util.List;

public final class ReversedStringAdapter extends BaseListAdapter {

	private List<String> items;

	private AppUtils holder;
	
	public ReversedStringAdapter(Context context, List<String> items) {
		super(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		// An empty list gives no rows, so the reversed index is never computed on it.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Reversed like getView, so position 0 is the newest keyword, the row at the top.
		return items.get(items.size() - 1 - position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the on-screen position, not the index in the underlying list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.item_lv_search_history, null);
			
			holder = new AppUtils();
			holder.setTitleView((TextView) convertView.findViewById(R.id.item_tv_history_keyword));
			convertView.setTag(holder);
		} else {
			holder = (AppUtils) convertView.getTag();
		}
		// With ["a","b","c"], position 0 shows "c" and position 2 shows "a"; a null entry shows as
		// "null" because of the string concatenation.
		TextView textView = holder.getTitleView();
		
		// Last entry of the list is shown first
		textView.setText("" + items.get(items.size() - 1 - position));
		return convertView;
	}
}
