/*
 * Page-change listener for the image pager. Only page selection is handled: each newly selected
 * position is passed to showPhoto, and scroll progress and state changes are ignored.
 */
package com.alvalia.dooiooonline;

import android.support.v4.view.ViewPager;

// 浏览图片时，页面切换的监听
final class HouseImgPageListener implements ViewPager.OnPageChangeListener {
	private HouseImgPagerActivity activity;
	
	HouseImgPageListener(HouseImgPagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public final void onPageSelected(int position) {
		activity.showPhoto(position);
	}

}
