/*
 * Base home tab that inflates the tab_home layout, looks up the filter tabs, their panels, overlay
 * masks, title bar and house list, and routes their clicks to onClick. A tab click hides the other
 * two panels, toggles its own panel and the tab colours, then calls the matching abstract hook
 * whether the panel opened or closed, so the subclass can refresh data or fall back. Masks and the
 * search button close every panel, and the search button then opens MainSearchActivity. The views
 * are assigned only in onCreateView, so the helpers need that call first.
 */
package com.alvalia.dooiooonline;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alvalia.dooiooonline.common.BaseFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public abstract class TabHomeUIFragment extends BaseFragment implements
		View.OnClickListener {

	protected TextView districtTab, priceTab, moreTab, titleView;
	/**
	 * Masks are tap targets that close every panel and reset the tab colours.
	 */
	private View districtMask, priceMask, moreMask, progressView;
	private View subMask, subMaskTwo;
	protected ListView districtList, subDistrictList, priceList, moreKeyList;
	protected ListView moreValueList;
	private LinearLayout districtPanel, subDistrictPanel, pricePanel,
			moreListPanel;
	private LinearLayout morePanel;
	private ImageView searchButton;
	/**
	 * Pull-to-refresh list of houses, set in onCreateView to pull from both ends.
	 */
	protected PullToRefreshListView houseList;

	/**
	 * Takes colour resource ids, not colour values; each is resolved through getResources().
	 */
	public final void setTabColors(int districtColor, int priceColor,
			int moreColor) {
		districtTab.setTextColor(getResources().getColor(districtColor));
		priceTab.setTextColor(getResources().getColor(priceColor));
		moreTab.setTextColor(getResources().getColor(moreColor));
	}

	public final void setTabTexts(String district, String price, String more) {
		districtTab.setText(district);
		priceTab.setText(price);
		moreTab.setText(more);
	}

	public final void setProgressVisible(boolean visible) {
		int visibility = visible ? View.VISIBLE : View.GONE;
		progressView.setVisibility(visibility);
	}

	/**
	 * Sets only these three panels to GONE; subDistrictPanel and moreListPanel keep their own
	 * visibility.
	 */
	public final void hideAllPanels(boolean hideSub, boolean hidePrice,
			boolean hideMore) {
		districtPanel.setVisibility(View.GONE);
		pricePanel.setVisibility(View.GONE);
		morePanel.setVisibility(View.GONE);
	}

	public final void setListVisible(boolean visible) {
		int visibility = visible ? View.VISIBLE : View.GONE;
		houseList.setVisibility(visibility);
	}

	public final void setSubDistrictPanelVisible(boolean visibile) {
		int visibility = visibile ? View.VISIBLE : View.GONE;
		subDistrictPanel.setVisibility(visibility);
	}

	public abstract void onDistrictTabOpened();

	public final void setMorePanelVisible(boolean visible) {
		int visibility = visible ? View.VISIBLE : View.GONE;
		moreListPanel.setVisibility(visibility);
	}

	public abstract void onPriceTabOpened();

	public abstract void onMoreTabOpened();

	@SuppressLint("ResourceAsColor")
	@Override
	public void onClick(View v) {
		// Clicking an open tab closes it and resets all colours; clicking a closed one opens it
		// and highlights only that tab.
		if (v == districtTab) {
			com.umeng.analytics.MobclickAgent.onEvent(activity, "ershou_fiter_tap_district");
			pricePanel.setVisibility(View.GONE);
			morePanel.setVisibility(View.GONE);

			if (districtPanel.getVisibility() == View.VISIBLE) {
				setTabColors(R.color.tap_normal, R.color.tap_normal,
						R.color.tap_normal);
				districtPanel.setVisibility(View.GONE);
			} else {
				districtPanel.setVisibility(View.VISIBLE);
				setTabColors(R.color.tap_selected, R.color.tap_normal,
						R.color.tap_normal);
			}

			// A stored non-zero district position means a district was picked earlier, so its
			// plate column is shown again; position 0 leaves the column as it was.
			int preDiffPos = preferences.getInt("GKEY_NAV_DIS_KEY_POS", 0);
			if (preDiffPos != 0) {
				setSubDistrictPanelVisible(true);
			}

			// The hook runs on both open and close.
			onDistrictTabOpened();
		} else if (v == priceTab) {
			com.umeng.analytics.MobclickAgent.onEvent(activity, "ershou_fiter_tap_price");
			morePanel.setVisibility(View.GONE);
			districtPanel.setVisibility(View.GONE);

			if (pricePanel.getVisibility() == View.VISIBLE) {
				pricePanel.setVisibility(View.GONE);
				setTabColors(R.color.tap_normal, R.color.tap_normal,
						R.color.tap_normal);
			} else {
				pricePanel.setVisibility(View.VISIBLE);
				setTabColors(R.color.tap_normal, R.color.tap_selected,
						R.color.tap_normal);
			}

			onPriceTabOpened();
		} else if (v == moreTab) {
			com.umeng.analytics.MobclickAgent.onEvent(activity, "ershou_fiter_tap_more");
			pricePanel.setVisibility(View.GONE);
			districtPanel.setVisibility(View.GONE);
			if (morePanel.getVisibility() == View.VISIBLE) {
				morePanel.setVisibility(View.GONE);
				setTabColors(R.color.tap_normal, R.color.tap_normal,
						R.color.tap_normal);
			} else {
				morePanel.setVisibility(View.VISIBLE);
				setTabColors(R.color.tap_normal, R.color.tap_normal,
						R.color.tap_selected);
			}

			onMoreTabOpened();
		} else if (v == districtMask || v == priceMask || v == moreMask
				|| v == subMask || v == subMaskTwo) {
			// Any mask tap closes every panel and resets the tab colours.
			hideAllPanels(false, false, false);
			setTabColors(R.color.tap_normal, R.color.tap_normal,
					R.color.tap_normal);
		} else if (v == searchButton) {
			com.umeng.analytics.MobclickAgent.onEvent(activity, "ershou_search_tap_search");
			// Panels are closed before the search screen starts, so they are shut on return.
			hideAllPanels(false, false, false);
			setTabColors(R.color.tap_normal, R.color.tap_normal,
					R.color.tap_normal);
			startActivity(new Intent(activity, MainSearchActivity.class));
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent; the subclass caches and reuses the returned view.
		View rs = inflater.inflate(R.layout.tab_home, null);

		districtTab = (TextView) rs.findViewById(R.id.home_district_tab);
		priceTab = (TextView) rs.findViewById(R.id.home_price_tab);
		moreTab = (TextView) rs.findViewById(R.id.home_more_tab);

		districtPanel = (LinearLayout) rs.findViewById(R.id.home_nav_panel);
		subDistrictPanel = (LinearLayout) rs
				.findViewById(R.id.home_subnav_panel);

		districtList = (ListView) rs.findViewById(R.id.district_list);
		subDistrictList = (ListView) rs.findViewById(R.id.home_subnav_list);
		districtMask = rs.findViewById(R.id.home_overlay_mask);
		priceMask = rs.findViewById(R.id.home_price_overlay_mask);
		pricePanel = (LinearLayout) rs.findViewById(R.id.price_panel);
		priceList = (ListView) rs.findViewById(R.id.price_list);

		moreMask = rs.findViewById(R.id.more_overlay_mask);

		morePanel = (LinearLayout) rs.findViewById(R.id.more_panel);
		moreListPanel = (LinearLayout) rs.findViewById(R.id.more_value_panel);
		moreKeyList = (ListView) rs.findViewById(R.id.more_keys_list);
		moreValueList = (ListView) rs.findViewById(R.id.more_value_list);

		subMask = rs.findViewById(R.id.home_subnav_bottom);
		subMaskTwo = rs.findViewById(R.id.home_price_subnav_bottom);

		progressView = rs.findViewById(R.id.view_progress);

		houseList = (PullToRefreshListView) rs.findViewById(R.id.house_list);
		houseList.setMode(Mode.BOTH);

		districtTab.setOnClickListener(this);
		priceTab.setOnClickListener(this);
		moreTab.setOnClickListener(this);

		districtMask.setOnClickListener(this);
		priceMask.setOnClickListener(this);
		moreMask.setOnClickListener(this);

		subMask.setOnClickListener(this);
		subMaskTwo.setOnClickListener(this);

		titleView = (TextView) rs.findViewById(R.id.view_title);
		searchButton = (ImageView) rs.findViewById(R.id.view_search_button);
		searchButton.setOnClickListener(this);

		return rs;
	}

}
