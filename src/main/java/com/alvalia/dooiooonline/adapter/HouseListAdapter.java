/*
 * Binds house listings into item_lv_house_list rows. Each row shows a photo loaded through
 * AppUtils.displayImage, a title of name, rooms and area, the total and unit price, and a line of
 * facing, decoration and floor. Views are looked up once per new row and kept in an AppUtils
 * holder in the row tag, so recycled rows skip findViewById.
 */
package com.alvalia.dooiooonline.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.common.BaseListAdapter;
import com.alvalia.dooiooonline.data.entity.HouseListInfo;
import com.alvalia.dooiooonline.util.AppUtils;

import java.util.List;

public final class HouseListAdapter extends BaseListAdapter {

	/**
	 * Scratch fields that getView overwrites on each call; they carry nothing from one row to the
	 * next.
	 */
	private HouseListInfo houseInfo;
	private StringBuilder textBuilder;

	private List<HouseListInfo> houseList;
	
	private AppUtils holder;

	public HouseListAdapter(Context context, List<HouseListInfo> houseList) {
		super(context);
		this.houseList = houseList;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.item_lv_house_list, null);
			
			holder = new AppUtils();
			holder.setImageView((ImageView) convertView.findViewById(R.id.item_iv_house));
			holder.setTitleView((TextView) convertView.findViewById(R.id.item_tv_house_name));
			holder.setPriceView((TextView) convertView.findViewById(R.id.item_tv_house_price));
			holder.setAreaView((TextView) convertView.findViewById(R.id.item_tv_house_area));
			holder.setSubtitleView((TextView) convertView.findViewById(R.id.item_tv_house_unit_price));
			convertView.setTag(holder);
			
		} else {
			holder = (AppUtils) convertView.getTag();
		}
		ImageView imageView = holder.getImageView();
		TextView titleView = holder.getTitleView();
		TextView areaView = holder.getAreaView();
		TextView priceView = holder.getPriceView();
		TextView unitPriceView = holder.getSubtitleView();
		houseInfo = houseList.get(position);
		// image_loading_default is the placeholder passed for the time the photo is loading.
		AppUtils.displayImage(houseInfo.getMainPhotoUrlForList(), 
				imageView, R.drawable.image_loading_default);
		// Title pieces are joined with commas, e.g. name "Garden", room 2 and acreage 89 give
		// "Garden,2室,89平".
		textBuilder = new StringBuilder();
		textBuilder.append(houseInfo.getPropertyName());
		textBuilder.append(",");
		textBuilder.append(houseInfo.getRoom());
		textBuilder.append("室");
		textBuilder.append(",");
		textBuilder.append(houseInfo.getAcreage());
		textBuilder.append("平");
		titleView.setText(textBuilder.toString());
		// The total price gets 万 appended, e.g. 350 gives "350万"; the unit price gets 元/平
		// appended.
		priceView.setText(houseInfo.getShowPrice() + "万");//总价
		unitPriceView.setText(houseInfo.getMonovalent() + "元/平");//单价
		
		textBuilder = new StringBuilder();
		// Facing and decoration are each skipped when null or empty, while floor and total floor
		// are always appended. Facing 南 with no decoration on floor 5 of 18 gives "朝南 5/共18层".
		// With neither, the text starts with a space, as in " 5/共18层".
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
		
		
		return convertView;
	}
}
