/*
 * Keeps the photo pager's subtitle and title in step with the selected page. The subtitle shows
 * the 1-based index out of detailPhotos.size(), and the title shows that entry's subcategory
 * label.
 */
package com.alvalia.dooiooonline;

import android.support.v4.view.ViewPager;

import com.alvalia.dooiooonline.data.entity.DetailPhotoInfo;

final class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {

	private HouseDetailsActivity activity;

	PhotoPageChangeListener(HouseDetailsActivity activity) {
		this.activity = activity;

	}

	@Override
	public final void onPageScrollStateChanged(int state) {
		// do nothing
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// do nothing
	}

	@Override
	public final void onPageSelected(int position) {
		String photoDesc = activity.getString(R.string.house_details_fmt_hint, position + 1, activity.detailPhotos.size());
		activity.subtitleText.setText(photoDesc);

		// For example, the third page (position 2) of 6 shows "3 of 6" and the label of
		// detailPhotos entry 2.
		DetailPhotoInfo info = activity.detailPhotos.get(position);
		activity.titleText.setText(info.getSubCategories());
	}
}
