/*
 * Shows deal records as two-line list rows: a title joining three fields of each SearchInfo with
 * unit text, and a line giving where the deal was made and the agent. Each row's two text views
 * are kept on the row's tag in an AppUtils object that serves as the holder.
 */
package com.alvalia.dooiooonline.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.common.BaseListAdapter;
import com.alvalia.dooiooonline.data.entity.SearchInfo;

import java.util.List;

/**
 * 成交记录的数据适配器
 */
public final class DealRecordAdapter extends BaseListAdapter {

	private List<SearchInfo>	records;
	private StringBuilder		textBuilder;
	private SearchInfo			record;

	/**
	 * Points to the holder of the row bound last; each row's own holder lives in that row's tag.
	 */
	private com.alvalia.dooiooonline.util.AppUtils				holder;

	public DealRecordAdapter(Context context, List<SearchInfo> records) {
		super(context);
		this.records = records;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new row gets a new holder with its two text views. A reused row takes the holder set
		// when it was created, so findViewById runs only once per row view.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_deal_records, null);
			holder = new com.alvalia.dooiooonline.util.AppUtils();
			holder.setTitleView((TextView) convertView.findViewById(R.id.title_view));
			holder.setPriceView((TextView) convertView.findViewById(R.id.price_view));
			convertView.setTag(holder);
		}
		else {
			holder = (com.alvalia.dooiooonline.util.AppUtils) convertView.getTag();
		}

		TextView titleView = holder.getTitleView();
		TextView priceView = holder.getPriceView();

		record = records.get(position);

		// 设置标题
		textBuilder = new StringBuilder();
		textBuilder.append(record.getPlateId());
		textBuilder.append("元/平");
		textBuilder.append("  ");
		textBuilder.append(record.getPriceRange());
		textBuilder.append("平");
		textBuilder.append("  ");
		textBuilder.append(record.getAreaRange());
		textBuilder.append("室");

		titleView.setText(textBuilder.toString());

		// 设置文本
		textBuilder = new StringBuilder("成交于");
		textBuilder.append(" ");
		textBuilder.append(record.getDistrictNo());
		textBuilder.append("  ");
		textBuilder.append("经纪人");
		textBuilder.append(" ");
		textBuilder.append(record.getKeyword());

		priceView.setText(textBuilder.toString());

		return convertView;
	}

}
