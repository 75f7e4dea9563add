/*
 * Binds search suggestions from CityInfo items into rows with three text views. The code and the
 * name are shown with the first occurrence of the current keyword in bold black. setKeyword must
 * be called before rows with non-empty code or name are bound, since the keyword is passed to
 * String.contains.
 */
package com.alvalia.dooiooonline.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.common.BaseListAdapter;
import com.alvalia.dooiooonline.data.entity.CityInfo;
import com.alvalia.dooiooonline.util.AppUtils;

import java.util.List;

public final class SearchHintAdapter extends BaseListAdapter {

	/**
	 * Matched with String.contains and indexOf, so matching is case-sensitive and only the first
	 * match is bolded.
	 */
	private String keyword;
	private CityInfo item;
	private List<CityInfo> items;

	private AppUtils holder;

	public SearchHintAdapter(Context context, List<CityInfo> items) {
		super(context);
		this.items = items;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	/**
	 * Null or empty text, and text without the keyword, are shown plain, and text + "" turns null
	 * into "null". Example: text "abcde" with keyword "bc" gives start 1 and length 2, producing
	 * "a<b><font color=#000000>bc</font></b>de".
	 */
	private void highlightText(final String text, TextView textView) {
		if (TextUtils.isEmpty(text) || !text.contains(keyword)) {
			textView.setText(text + "");
		} else {
			final int start = text.indexOf(keyword);
			final int keyLength = keyword.length();
			textView.setText(Html.fromHtml(""
					+ text.substring(0, start)
					+ "<b><font color=#000000>"
					+ text.substring(start, start + keyLength)
					+ "</font></b>"
					+ text.substring(start + keyLength, text.length())));
		}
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
			convertView = inflater.inflate(R.layout.item_lv_search_hint, null);

			holder = new AppUtils();
			holder.setTitleView((TextView) convertView.findViewById(R.id.item_tv_keyword));
			holder.setPriceView((TextView) convertView.findViewById(R.id.item_tv_keyword_desc));
			holder.setAreaView((TextView) convertView.findViewById(R.id.item_tv_keyword_price));
			convertView.setTag(holder);
		} else {
			holder = (AppUtils) convertView.getTag();
		}

		
		item = items.get(position);
		highlightText(item.getCode(), holder.getTitleView());
		highlightText(item.getName(), holder.getAreaView());
		// The price view shows the spelling field between 约 and 套, e.g. "120" gives "约120套".
		holder.getPriceView().setText("约" + item.getSpelling() + "套");

		return convertView;
	}
}
