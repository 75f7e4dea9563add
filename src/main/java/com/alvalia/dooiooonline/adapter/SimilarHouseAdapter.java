/*
 * Binds similar-house rows from item_lv_house with the same photo, title, price and detail text as
 * the house list. Each row also has an item_ll_agent_info layout that opens the house details
 * screen for that row. houseInfo and houseList are package-private so SimilarHouseClickListener
 * can read the list and set houseInfo on tap.
 */
package com.alvalia.dooiooonline.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.common.BaseListAdapter;
import com.alvalia.dooiooonline.data.entity.HouseListInfo;
import com.alvalia.dooiooonline.util.AppUtils;

import java.util.List;

public final class SimilarHouseAdapter extends BaseListAdapter {

	/**
	 * Set to the row being bound in getView and to the tapped house in the click listener.
	 */
	HouseListInfo houseInfo;
	List<HouseListInfo> houseList;
	
	/**
	 * Scratch fields that each getView call overwrites; no state passes between rows.
	 */
	private TextView titleView;
	private TextView priceView;
	private TextView areaView;
	private TextView unitPriceView;
	private StringBuilder textBuilder;
	private AppUtils holder;
	private ImageView imageView;
	private LinearLayout tagLayout;

	public SimilarHouseAdapter(Context context, List<HouseListInfo> houses) {
		super(context);
		this.houseList = houses;
	}

	@Override
	public int getCount() {
		return houseList.size();
	}

	@Override
	public Object getItem(int position) {
		return houseList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_lv_house, null);
			holder = new AppUtils();
			holder.setImageView((ImageView) convertView.findViewById(R.id.item_iv_house));
			holder.setTitleView((TextView) convertView.findViewById(R.id.item_tv_house_name));
			holder.setPriceView((TextView) convertView.findViewById(R.id.item_tv_house_price));
			holder.setAreaView((TextView)convertView.findViewById(R.id.item_tv_house_area));
			holder.setSubtitleView((TextView)convertView.findViewById(R.id.item_tv_house_unit_price));
			// The holder also keeps the agent-info layout, so recycled rows reuse it without
			// another lookup.
			holder.setLayout((LinearLayout)convertView.findViewById(R.id.item_ll_agent_info));
			convertView.setTag(holder);
		} else {
			holder = (AppUtils) convertView.getTag();
		}
		imageView = holder.getImageView();
		titleView = holder.getTitleView();
		areaView = holder.getAreaView();
		priceView = holder.getPriceView();
		unitPriceView = holder.getSubtitleView();
		houseInfo = houseList.get(position);
		AppUtils.displayImage(houseInfo.getMainPhotoUrlForList(), 
				imageView, R.drawable.image_loading_default);
		// Title built as name, rooms and acreage, e.g. "Garden,2室,89平".
		textBuilder = new StringBuilder();
		textBuilder.append(houseInfo.getPropertyName());
		textBuilder.append(",");
		textBuilder.append(houseInfo.getRoom());
		textBuilder.append("室");
		textBuilder.append(",");
		textBuilder.append(houseInfo.getAcreage());
		textBuilder.append("平");
		titleView.setText(textBuilder.toString());
		priceView.setText(houseInfo.getShowPrice() + "万");//总价
		unitPriceView.setText(houseInfo.getMonovalent() + "元/平");//单价
		
		textBuilder = new StringBuilder();
		// Optional parts are skipped when empty, while the floor part is always present; facing 北
		// with decoration 精装 on floor 3 of 6 gives "朝北 精装 3/共6层".
		if (!TextUtils.isEmpty(houseInfo.getFace())) {
			textBuilder.append("朝");
			textBuilder.append(houseInfo.getFace());
		}
		if (!TextUtils.isEmpty(houseInfo.getDecoration())) {
			textBuilder.append(" ");
			textBuilder.append(houseInfo.getDecoration());
		}
		textBuilder.append(" ");
		textBuilder.append(houseInfo.getFloorPosition());
		textBuilder.append("/共");
		textBuilder.append(houseInfo.getTotalFloor());
		textBuilder.append("层");
		areaView.setText(textBuilder.toString());
		
		tagLayout = holder.getLayout();
		// A new listener for this row's position replaces any listener left on a recycled layout.
		tagLayout.setOnClickListener(new SimilarHouseClickListener(SimilarHouseAdapter.this, position));
		
		return convertView;
	}
}
