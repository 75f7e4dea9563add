/*
 * Binds saved call records to list rows. Each row shows the agent's name and avatar, when the call
 * was made, a house thumbnail and a one-line house summary. The redial button and the house area
 * get listeners that keep the row position and look the record up again in records when tapped,
 * because selectedRecord and avatarView are overwritten by every getView call. RedialClickListener
 * saves through this adapter's RecordCache.
 */
package com.alvalia.dooiooonline.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.cache.DataCache;
import com.alvalia.dooiooonline.cache.RecordCache;
import com.alvalia.dooiooonline.common.BaseListAdapter;
import com.alvalia.dooiooonline.data.entity.DetailHouseInfo;
import com.alvalia.dooiooonline.db.entity.CallHistoryInfo;
import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.view.CircleImageView;

import java.util.List;

/**
 * 通话记录
 */
public final class CallHistoryAdapter extends BaseListAdapter {

	DataCache<CallHistoryInfo>	cache;
	List<CallHistoryInfo>		records;

	CallHistoryInfo				selectedRecord;

	/**
	 * Shared across rows, holding the view bound last; the avatar callback writes into the view it
	 * is handed.
	 */
	CircleImageView				avatarView;

	public CallHistoryAdapter(Context context, List<CallHistoryInfo> records) {
		super(context);

		this.records = records;
		cache = new RecordCache(context);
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are reused, so every view below is set again on each call and nothing from the
			// previous record carries over.
			convertView = inflater.inflate(R.layout.item_call_records, null);
		}

		selectedRecord = records.get(position);

		TextView nameView = (TextView) AppUtils.findViewCached(convertView, R.id.text_view_name);
		TextView timeView = (TextView) AppUtils.findViewCached(convertView, R.id.text_view_time);
		avatarView = (CircleImageView) AppUtils.findViewCached(convertView, R.id.image_view_avatar);
		ImageButton button = (ImageButton) AppUtils.findViewCached(convertView, R.id.button_call);

		// 设置值
		nameView.setText(selectedRecord.getAgentInfo().getLookUserName());

		// The time is epoch milliseconds turned into a string for formatTimestamp. The call counts
		// as today when its yyyyMMdd form equals the current one; then it shows "今天" with hour and
		// minute, otherwise month, day and time.
		String time = selectedRecord.getTime()+"";
		String datetime = AppUtils.formatTimestamp(time, "yyyyMMdd");
		boolean isCurrentDate = false;
		String currenTime = System.currentTimeMillis()+"";
		String currentDate = AppUtils.formatTimestamp(currenTime, "yyyyMMdd");
		if (currentDate.equals(datetime)) {
			isCurrentDate = true;
		}
		if (isCurrentDate)
			timeView.setText("今天" + "  " + AppUtils.formatTimestamp(time, "HH:mm"));
		else
			timeView.setText(AppUtils.formatTimestamp(time, "MM月dd日" + "  " + "HH:mm"));

		AppUtils.displayImageWithListener(selectedRecord.getAgentInfo()
				.getFullEmployeePhotoUrl150x200(), avatarView, R.drawable.ic_avatar_default_medium,
				false, new AvatarLoadCallback());
		// 绑定事件
		button.setOnClickListener(new RedialClickListener(this, position));

		// 房源信息
		ImageView histoImageView = (ImageView) AppUtils.findViewCached(convertView,
																		R.id.imageview_his);
		AppUtils.displayImage(selectedRecord.getImageUrl(), histoImageView,
									R.drawable.ic_placeholder_default);

		TextView houseInfoView = (TextView) AppUtils.findViewCached(convertView,
																	R.id.text_view_house_info);

		// A record may have no house info, which leaves the summary empty.
		DetailHouseInfo houseInfo = selectedRecord.getHouseInfo();
		String houseInfoText = "";
		if (houseInfo != null){
			StringBuilder infoBuilder = new StringBuilder();
			if (!TextUtils.isEmpty(houseInfo.getPropertyName())) {
				infoBuilder.append(houseInfo.getPropertyName());
			}
			// Empty values and the string "0" are skipped. With name "A", price "300", room "2"
			// and acreage "89" the text is "A,300万2室,89平". The room part has no leading comma, and
			// a missing name leaves the text starting with a comma.
			if (AppUtils.isNotNullString(houseInfo.getShowPrice())
					&& !"0".equals(houseInfo.getShowPrice())) {
				infoBuilder.append(",");
				infoBuilder.append(houseInfo.getShowPrice() + "万");
			}

			if (AppUtils.isNotNullString(houseInfo.getRoom())
					&& !"0".equals(houseInfo.getRoom())) {
				infoBuilder.append(houseInfo.getRoom());
				infoBuilder.append("室");
			}
			if (AppUtils.isNotNullString(houseInfo.getAcreage())
					&& !"0".equals(houseInfo.getAcreage())) {
				infoBuilder.append(",");
				infoBuilder.append(houseInfo.getAcreage());
				infoBuilder.append("平");
			}
			houseInfoText = infoBuilder.toString();
		}

		houseInfoView.setText(houseInfoText);
		
		LinearLayout layout = (LinearLayout) AppUtils.findViewCached(convertView, R.id.linear_layout_container);
		// A new listener is set on every bind and replaces the one a recycled row had, so a tap
		// always uses this row's position.
		layout.setOnClickListener(new HouseClickListener(this, position));
		return convertView;
	}



}
