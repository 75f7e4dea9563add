/*
 * Runs the home tab's filter panels and house list. On first view creation it fetches the filter
 * config and the default sale list, and refreshFilterData copies the fetched districts, prices and
 * filter groups into the lists the adapters show. Each list click in onItemClick first stores the
 * chosen position in preferences, then calls applySearchConditions. That method reads every
 * position back, fills the shared searchCondition and passes the built URL to loadHouses. Keyword
 * searches enter through onSearchIntent, which wipes the stored positions and searches by keyword
 * alone. Selected value positions for each filter field live in a static map shared by every
 * instance.
 */
package com.alvalia.dooiooonline;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alvalia.dooiooonline.adapter.DistrictNavAdapter;
import com.alvalia.dooiooonline.adapter.HouseListAdapter;
import com.alvalia.dooiooonline.adapter.MoreFilterAdapter;
import com.alvalia.dooiooonline.adapter.NavListAdapter;
import com.alvalia.dooiooonline.adapter.PriceFilterAdapter;
import com.alvalia.dooiooonline.adapter.SelectableStringAdapter;
import com.alvalia.dooiooonline.cache.DataCache;
import com.alvalia.dooiooonline.cache.ViewDataCache;
import com.alvalia.dooiooonline.data.entity.DistrictInfo;
import com.alvalia.dooiooonline.data.entity.HouseConditionInfo;
import com.alvalia.dooiooonline.data.entity.HouseListInfo;
import com.alvalia.dooiooonline.data.entity.KeyValuePair;
import com.alvalia.dooiooonline.data.entity.PlateInfo;
import com.alvalia.dooiooonline.data.entity.PriceInfo;
import com.alvalia.dooiooonline.parser.BaseParser;
import com.alvalia.dooiooonline.parser.ConditionListParser;
import com.alvalia.dooiooonline.parser.FilterData;
import com.alvalia.dooiooonline.parser.HousePageParser;
import com.alvalia.dooiooonline.task.HttpListTask;
import com.alvalia.dooiooonline.task.ParsingHttpTask;
import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Drives the district, price and "more" filter panels of the home tab and turns the chosen
 * positions, kept in preferences, into a search URL for the house list.
 */
public class TabHomeFragment extends TabHomeUIFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private DistrictNavAdapter districtAdapter;
	private NavListAdapter subDistrictAdapter;
	private PriceFilterAdapter priceAdapter;
	private SelectableStringAdapter moreKeyAdapter;
	private MoreFilterAdapter moreValueAdapter;
	private List<DistrictInfo> districts = new ArrayList<DistrictInfo>();
	/**
	 * One plate list per district, indexed like districts; choosing district i copies entry i into
	 * subDistricts.
	 */
	private List<List<PlateInfo>> subDistrictLists;
	List<HouseListInfo> houses = new ArrayList<HouseListInfo>();
	private List<PlateInfo> subDistricts = new ArrayList<PlateInfo>();
	private List<PriceInfo> prices = new ArrayList<PriceInfo>();
	private List<String> moreKeys = new ArrayList<String>();

	/**
	 * One value list per filter key, indexed by the same position as
	 * ConditionListParser.fieldNames and moreKeys; the stored GKEY_NAV_MORE_KEY_POS picks which
	 * list is used.
	 */
	private List<List<PriceInfo>> moreValueLists;
	private List<PriceInfo> moreValueItems = new ArrayList<PriceInfo>();
	/**
	 * Maps each filter field name to the set of its selected value positions. It is static, so
	 * selections outlive a single fragment instance, and the static block below fills it with one
	 * empty set per field name.
	 */
	private static Map<String, Set<Integer>> selectedIndexes = new HashMap<String, Set<Integer>>();
	/**
	 * Always points at one of the sets in selectedIndexes; it starts at the first field's set and
	 * is reassigned on each filter key or value click.
	 */
	private Set<Integer> selectedValues;
	/**
	 * Field names that currently carry a non-default value; its size becomes the count in the more
	 * tab label.
	 */
	private Set<String> selectedKeys = new HashSet<String>();
	/**
	 * Cached so onCreateView builds the hierarchy once and returns the same view on later calls.
	 */
	private View rootView;

	DataCache<KeyValuePair> repository;
	FilterData dataProvider;
	HouseListAdapter houseAdapter;
	/**
	 * Shared search state; each apply pass overwrites only the parts it handles, so fields set for
	 * other more keys keep their earlier values.
	 */
	HouseConditionInfo searchCondition;

	private BroadcastReceiver searchReceiver = new HomeMainReceiver(this);

	/**
	 * Paging counters start at 1 and are replaced by onPageInfoLoaded from the latest result page.
	 */
	int pageNo = 1;
	int totalPage = 1;
	boolean isLoading = false;
	Handler handler = new HomeHandler(this);
	com.google.gson.Gson gson = new com.google.gson.Gson();
	/**
	 * Holds the most recent config request; each loadConfig call replaces it with a new task.
	 */
	private ParsingHttpTask configTask;

	static {
		// Gives every known field name its own empty set before any instance can read one.
		for (String name : ConditionListParser.fieldNames) {
			selectedIndexes.put(name, new HashSet<Integer>());
		}
	}

	/**
	 * Starts selectedValues on the first field's set, so the value adapter gets a non-null set in
	 * initAdapters.
	 */
	public TabHomeFragment() {
		selectedValues = selectedIndexes.get(ConditionListParser.fieldNames
				.get(0));
	}

	/**
	 * Rebuilds searchCondition from the positions stored in preferences and loads page one of the
	 * results; each ignore flag clears its part afterwards, even though a position for it may
	 * still be stored.
	 */
	private void applySearchConditions(boolean ignoreDistrict,
			boolean ignorePlate, boolean ignorePrice, boolean ignoreValue) {
		// Any position with nothing stored defaults to 0, the 'all' entry of its list.
		int districtPos = preferences.getInt("GKEY_NAV_DIS_KEY_POS", 0);
		// -2 means no plate list is loaded
		int plateDiffPos = -2;
		// Stays -2 while no plate list is loaded, which later clears the plate id.
		if (subDistricts.size() > 0) {
			// The plate position is stored under the district number of the second plate entry, so
			// the loaded plate list must hold at least two entries at this point.
			plateDiffPos = preferences.getInt(subDistricts.get(1).getDistrictNo(), 0);
		}
		int priceDiffPos = preferences.getInt("GKEY_NAV_PRICE_POS", 0);
		int moreDiffPos = preferences.getInt("GKEY_NAV_MORE_KEY_POS", 0);
		// The value position is stored under the chosen key's field name; for example, key
		// position 1 reads the value position saved under fieldNames.get(1).
		int moreValueDiff = preferences.getInt(
				ConditionListParser.fieldNames.get(moreDiffPos), 0);

		// district and plate
		String districtNo = districts.get(districtPos).getDistrictNo();

		// The unlimited marker stands for all districts, so no district number is set.
		if (!BaseParser.unlimitedValue.equals(districtNo)) {
			searchCondition.setDistrictNo(districtNo);
		} else {
			searchCondition.setDistrictNo(null);
		}

		if (plateDiffPos != -2) {
			String plateId = subDistricts.get(plateDiffPos).getId();
			searchCondition.setPlateId(plateId);
		} else {
			searchCondition.setPlateId(null);
		}
		if (ignoreDistrict) {
			searchCondition.setDistrictNo(null);
		}
		if (ignorePlate) {
			searchCondition.setPlateId(null);
		}
		// Drops any page number left over from earlier paging.
		searchCondition.setPageNo(null);

		// price
		searchCondition.setPriceFrom(prices.get(priceDiffPos).getFrom());
		// Both bounds come from the same price entry; for example, stored position 2 copies the
		// from and to of prices.get(2).
		searchCondition.setPriceTo(prices.get(priceDiffPos).getTo());
		if (ignorePrice) {
			searchCondition.setPriceFrom(null);
			searchCondition.setPriceTo(null);
		}

		// more conditions
		String downValue = moreValueLists.get(moreDiffPos).get(moreValueDiff)
				.getFrom();
		String upValue = moreValueLists.get(moreDiffPos).get(moreValueDiff)
				.getTo();
		// Bounds come from the chosen value under the chosen key; for example, key 1 with value 3
		// reads moreValueLists.get(1).get(3). The ignore flag drops them.
		if (ignoreValue) {
			downValue = null;
			upValue = null;
		}
		// Only the fields of the key chosen now are written; fields of other keys keep whatever
		// earlier passes put into searchCondition.
		switch (moreDiffPos) {
		case 0:
			// Room is set from the value's id rather than its bounds, and the unlimited id clears
			// it.
			String value = moreValueLists.get(moreDiffPos).get(moreValueDiff)
					.getId();
			if (!BaseParser.unlimitedValue.equals(value)) {
				searchCondition.setRoom(value);
			} else {
				searchCondition.setRoom(null);
			}
			if (ignoreValue) {
				searchCondition.setRoom(null);
			}
			break;
		case 1: // Area
			searchCondition.setAreaFrom(downValue);
			searchCondition.setAreaTo(upValue);
			break;
		case 2: // YEAR
			searchCondition.setYearFrom(downValue);
			searchCondition.setYearTo(upValue);
			break;
		case 3: // Property Type
			// Property type is set from the display text, but is cleared when the entry's id is
			// the unlimited marker.
			searchCondition.setType(moreValueLists.get(moreDiffPos)
					.get(moreValueDiff).getText());
			if (ignoreValue || BaseParser.unlimitedValue.equals(moreValueLists.get(moreDiffPos).get(moreValueDiff).getId())) {
				searchCondition.setType(null);
			}
			break;
		case 4: // floor
			searchCondition.setFloorFrom(downValue);
			searchCondition.setFloorTo(upValue);
			break;
		case 5: // sort
			// Sort is set from the entry id and cleared when that id is the unlimited marker.
			searchCondition.setSort(moreValueLists.get(moreDiffPos)
					.get(moreValueDiff).getId());
			if (ignoreValue || BaseParser.unlimitedValue.equals(searchCondition.getSort())) {
				searchCondition.setSort(null);
			}
			break;

		default:
			break;
		}

		Logger.logError("search condition : " + searchCondition);

		// The keyword set by onSearchIntent is still on searchCondition, since this method never
		// touches it.
		String url = AppUtils.buildSearchUrl(searchCondition);

		loadHouses(url);
	}

	private void loadConfig() {
		// The response is parsed into dataProvider, and NavDataCallback gets notified of the
		// result.
		configTask = new ParsingHttpTask(dataProvider, activity);
		configTask.setListener(new NavDataCallback(this));
		configTask.execute("http://soa.realestate.example/" + "system/config");
	}

	/**
	 * Reads paging from the first house entry of the latest page. A value that fails to parse
	 * resets both counters to 1, and an empty list leaves the previous counters as they were.
	 * Message 2 goes to handler in every case.
	 */
	public final void onPageInfoLoaded() {
		// update page number and page total
		if (houses.size() > 0) {
			try {
				pageNo = Integer.parseInt(houses.get(0).getPageNo());
				totalPage = Integer.parseInt(houses.get(0).getTotalPage());
			} catch (Exception e) {
				e.printStackTrace();
				pageNo = 1;
				totalPage = 1;
			}
		} else {
			Logger.logVerbose("没有获取到分页数量信息");
		}

		Logger.logError("pageNum : pageTotal=" + pageNo + " : " + totalPage);

		handler.sendEmptyMessage(2);
	}

	/**
	 * Starts a fresh keyword search. The title shows the keyword, or the default title when the
	 * keyword is empty. Stored filter positions and tab labels are reset, and searchCondition is
	 * replaced so that only the keyword is set.
	 */
	public final void onSearchIntent(Intent intent) {
		String keyword = intent.getStringExtra("IKEY_PROPERTY_NAME");
		Logger.logVerbose("关键字为:" + keyword);

		if (TextUtils.isEmpty(keyword)) {
			titleView.setText(getString(R.string.title));
		} else {
			titleView.setText(keyword);
		}

		// init search data
		preferences.clearAll();

		setSubDistrictPanelVisible(false);
		setMorePanelVisible(false);
		setTabTexts(getString(R.string.filter_dis), getString(R.string.Price),
				getString(R.string.more));

		searchCondition = new HouseConditionInfo();

		searchCondition.setKeyword(keyword);

		preferences.remove("GKEY_NAV_DIS_KEY_HIS");
		if (subDistricts.size() > 0) {
			preferences.remove(subDistricts.get(1).getDistrictNo());
		}
		preferences.remove("GKEY_NAV_PRICE_POS");
		preferences.remove("GKEY_NAV_MORE_KEY_POS");
		for (String key : ConditionListParser.fieldNames) {
			preferences.remove(key);
		}

		// selectedValues clears only the set it points at now; the other keys' sets in
		// selectedIndexes keep their positions.
		selectedKeys.clear();
		selectedValues.clear();

		String url = AppUtils.buildSearchUrl(searchCondition);

		loadHouses(url);
	}

	/**
	 * districts, prices and moreKeys are refilled in place, while subDistrictLists and
	 * moreValueLists take the provider's lists directly. moreKeys comes from
	 * ConditionListParser.fieldNames, so key positions line up with moreValueLists and with the
	 * preference names used for value positions.
	 */
	public final void refreshFilterData() {
		districts.clear();
		districts.addAll(dataProvider.getDistricts());

		Logger.logError("districtKeys size=" + districts.size());

		subDistrictLists = dataProvider.getDistrictOptions();

		Logger.logError("districtValues size=" + subDistrictLists.size());

		prices.clear();
		prices.addAll(dataProvider.getPriceItems());

		Logger.logError("priceValues size=" + prices.size());

		moreKeys.clear();
		moreKeys.addAll(ConditionListParser.fieldNames);

		Logger.logError("moreKeys size=" + moreKeys.size());

		moreValueLists = dataProvider.getFilterGroups();

		Logger.logError("moreValues size=" + moreValueLists.size());
	}

	/**
	 * No districts loaded yet: reload the config, close all panels and show a
	 * hint. Otherwise refresh the district lists.
	 */
	@SuppressLint("ResourceAsColor")
	@Override
	public final void onDistrictTabOpened() {
		if (districts.isEmpty()) {
			loadConfig();
			hideAllPanels(false, false, false);
			AppUtils.showToast(activity, R.string.hint_configuration);
			setTabColors(R.color.tap_normal, R.color.tap_normal,
					R.color.tap_normal);
		} else {
			districtAdapter.notifyDataSetChanged();
			subDistrictAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * No prices loaded yet: reload the config, close all panels and show a
	 * hint. Otherwise refresh the price list.
	 */
	@SuppressLint("ResourceAsColor")
	@Override
	public final void onPriceTabOpened() {
		if (prices.isEmpty()) {
			loadConfig();
			hideAllPanels(false, false, false);
			AppUtils.showToast(activity, R.string.hint_configuration);
			setTabColors(R.color.tap_normal, R.color.tap_normal,
					R.color.tap_normal);
		} else {
			priceAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * No filter keys loaded yet: reload the config, close all panels and show
	 * a hint. Otherwise show the values of the last chosen filter key.
	 */
	@SuppressLint("ResourceAsColor")
	@Override
	public final void onMoreTabOpened() {
		if (moreKeys.isEmpty()) {
			loadConfig();
			hideAllPanels(false, false, false);
			AppUtils.showToast(activity, R.string.hint_configuration);
			setTabColors(R.color.tap_normal, R.color.tap_normal,
					R.color.tap_normal);
		} else {
			// -1 means no key is chosen; this happens when nothing was stored or when a value
			// 'all' removed the key position. In that case the value column stays hidden.
			int index = preferences.getInt("GKEY_NAV_MORE_KEY_POS", -1);
			if (index == -1) {
				setMorePanelVisible(false);
			} else {
				// Guards against moreValueLists being unset before config arrives, or holding
				// fewer groups than the stored position.
				if (moreValueLists != null && index < moreValueLists.size()) {
					moreValueItems.clear();
					moreValueItems.addAll(moreValueLists.get(index));
				}
				setMorePanelVisible(true);
				moreKeyAdapter.notifyDataSetChanged();
				moreValueAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The setup below (receiver, cache thread, config and first list requests) runs only on
		// the first call.
		if (null == rootView) {
			rootView = super.onCreateView(inflater, container, savedInstanceState);
			searchCondition = new HouseConditionInfo();
			dataProvider = new FilterData();

			repository = new ViewDataCache(activity);
			// Registered once here and unregistered in onDestroy.
			activity.registerReceiver(searchReceiver, new IntentFilter(
					"AKEY_MAIN_TO_HOME"));

			// Runs CacheLoadRunnable on its own thread, alongside the two network requests below.
			new Thread(new CacheLoadRunnable(this)).start();

			loadConfig();

			// The first list uses the plain sale-list URL, not a filtered search.
			String url = AppUtils.buildSaleListUrl();

			loadHouses(url);
		}
		// A reused view may still be attached to its previous container, and Android throws when a
		// view that already has a parent is added again, so it is detached first.
		ViewGroup parentVG = (ViewGroup) rootView.getParent();
		if (parentVG != null) {
			parentVG.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		activity.unregisterReceiver(searchReceiver);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			final int position, long id) {
		handler.sendEmptyMessage(1);
		// Each branch writes the clicked position to preferences before calling
		// applySearchConditions, because that method reads positions back from preferences rather
		// than taking them as arguments.
		if (parent == districtList) {
			preferences.putInt("GKEY_NAV_DIS_KEY_POS", position);
			// Position 0 is the 'all' entry: it searches with no district or plate instead of
			// opening a plate column.
			if (position != 0) {
				subDistricts.clear();
				// subDistrictLists shares positions with districts, so district 3 shows plate list
				// 3.
				subDistricts.addAll(subDistrictLists.get(position));
				if (!subDistricts.isEmpty()) {
					setSubDistrictPanelVisible(true);

					districtAdapter.notifyDataSetChanged();
					subDistrictAdapter.notifyDataSetChanged();
				} else {
					setSubDistrictPanelVisible(false);
				}
			} else {// ALL
				districtTab.setTextColor(Color.BLACK);
				districtTab.setText(getString(R.string.filter_dis));

				setSubDistrictPanelVisible(false);

				applySearchConditions(true, true, false, false);

				// Removes the plate position saved for the plates last shown, so later reads fall
				// back to 0.
				preferences.remove("GKEY_NAV_DIS_KEY_HIS");
				if (subDistricts.size() > 0) {
					preferences.remove(subDistricts.get(1).getDistrictNo());
				}

				hideAllPanels(false, false, false);
			}
		} else if (parent == subDistrictList) {// second district
			int key = preferences.getInt("GKEY_NAV_DIS_KEY_POS", 0);
			// Records which district the chosen plate belongs to.
			preferences.putInt("GKEY_NAV_DIS_KEY_HIS", key);

			districtTab.setTextColor(Color.BLACK);

			// Saved under the same key that applySearchConditions reads: the district number of
			// the second plate.
			preferences.putInt(subDistricts.get(1).getDistrictNo(), position);

			// Plate 0 means all plates of this district, so the district filter is kept, the plate
			// is ignored, and the tab shows the district name.
			if (position == 0) {// ALL
				applySearchConditions(false, true, false, false);
				districtTab.setText(districts.get(key).getDistrictName());
			} else {
				applySearchConditions(false, false, false, false);

				districtTab.setText(subDistricts.get(position).getPlateName());
			}

			// Removes the saved plate positions of every other district so that only the current
			// district keeps one; for example, with key 2 the entries for lists 0, 1, 3 and onward
			// are removed.
			for (int i = 0; i < subDistrictLists.size(); i++) {
				if (key != i) {
					List<PlateInfo> plateInfos = subDistrictLists.get(i);
					if (plateInfos.size() > 0) {
						preferences.remove(plateInfos.get(1).getDistrictNo());
					}
				}
			}

			hideAllPanels(false, false, false);
			districtAdapter.notifyDataSetChanged();
			subDistrictAdapter.notifyDataSetChanged();
		} else if (parent == priceList) {
			priceTab.setTextColor(Color.BLACK);

			preferences.putInt("GKEY_NAV_PRICE_POS", position);

			// Price 'all' searches without bounds, then removes the stored position so later reads
			// fall back to 0.
			if (position == 0) {// ALL
				applySearchConditions(false, false, true, false);
				preferences.remove("GKEY_NAV_PRICE_POS");
				priceTab.setText(getString(R.string.Price));
			} else {
				priceTab.setText(prices.get(position).getText());
				applySearchConditions(false, false, false, false);
			}

			hideAllPanels(false, false, false);
			priceAdapter.notifyDataSetChanged();
		} else if (parent == moreKeyList) {
			preferences.putInt("GKEY_NAV_MORE_KEY_POS", position);

			String name = moreKeys.get(position);
			// Sends an analytics event named after the chosen key; a key name outside these six
			// sends nothing.
			if (name.equals("面积")) {
				com.umeng.analytics.MobclickAgent.onEvent(activity, "ershou_fiter_tap_area");
			} else if (name.equals("户型")) {
				com.umeng.analytics.MobclickAgent.onEvent(activity, "ershou_fiter_tap_roomType");
			} else if (name.equals("建造年代")) {
				com.umeng.analytics.MobclickAgent.onEvent(activity, "ershou_fiter_tap_buildYear");
			} else if (name.equals("物业类型")) {
				com.umeng.analytics.MobclickAgent.onEvent(activity, "ershou_fiter_tap_propertyType");
			} else if (name.equals("楼层")) {
				com.umeng.analytics.MobclickAgent.onEvent(activity, "ershou_fiter_tap_floor");
			} else if (name.equals("排序")) {
				com.umeng.analytics.MobclickAgent.onEvent(activity, "ershou_fiter_tap_sort");
			}

			// Empties the set of the key shown until now, then switches selectedValues to the
			// clicked key's set.
			selectedValues.clear();
			selectedValues = selectedIndexes
					.get(ConditionListParser.fieldNames.get(position));
			moreValueItems.clear();
			moreValueItems.addAll(moreValueLists.get(position));
			// A key with no values hides the value column instead of showing it empty.
			if (!moreValueItems.isEmpty()) {
				setMorePanelVisible(true);
				moreKeyAdapter.notifyDataSetChanged();
			} else {
				setMorePanelVisible(false);
			}

			moreValueAdapter.notifyDataSetChanged();
		} else if (parent == moreValueList) {
			int key = preferences.getInt("GKEY_NAV_MORE_KEY_POS", 0);

			// Saved under the key's field name, the same name applySearchConditions reads the
			// value position from.
			preferences.putInt(ConditionListParser.fieldNames.get(key), position);

			// The key counts as chosen, and its set keeps only this one position.
			selectedKeys.add(ConditionListParser.fieldNames.get(key));
			selectedValues = selectedIndexes.get(ConditionListParser.fieldNames
					.get(key));

			selectedValues.clear();
			selectedValues.add(position);

			// Value 'all' searches with this key's value ignored, then forgets the key position,
			// the value position and the key's chosen mark. As a result, onMoreTabOpened later
			// finds no key and hides the value column.
			if (position == 0) {// ALL
				applySearchConditions(false, false, false, true);

				preferences.remove("GKEY_NAV_MORE_KEY_POS");
				selectedKeys.remove(position);

				preferences.remove(ConditionListParser.fieldNames.get(key));
				selectedKeys.remove(ConditionListParser.fieldNames.get(key));
				selectedValues.remove(position);
				moreKeyAdapter.notifyDataSetChanged();
			} else {
				applySearchConditions(false, false, false, false);
			}
			// The label shows how many keys have a value chosen; for example, two chosen keys give
			// the more text followed by (2).
			if (selectedKeys.size() == 0) {
				moreTab.setText(getString(R.string.more));
			} else {
				String moreWord = getString(R.string.more)
						+ "(" + selectedKeys.size() + ")";
				moreTab.setText(moreWord);
			}

			hideAllPanels(false, false, false);
			moreTab.setTextColor(Color.BLACK);
			moreValueAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Each call starts a new list request parsed by HousePageParser, with HouseListCallback
	 * receiving the result; earlier requests are not cancelled here.
	 */
	public final void loadHouses(String url) {
		@SuppressWarnings("unchecked")
		HttpListTask houseTask = new HttpListTask(new HousePageParser(),
				activity);
		houseTask.setListener(new HouseListCallback(this));
		houseTask.execute(url);
	}

	/**
	 * Binds each filter list and the house list to an adapter over the matching field; those lists
	 * are later refilled in place and followed by notifyDataSetChanged. All filter lists share
	 * this fragment as their click listener, and onItemClick tells them apart by the parent view.
	 */
	public final void initAdapters() {
		districtAdapter = new DistrictNavAdapter(activity, districts);
		districtList.setAdapter(districtAdapter);
		districtList.setOnItemClickListener(this);

		subDistrictAdapter = new NavListAdapter(activity, subDistricts);
		subDistrictList.setAdapter(subDistrictAdapter);
		subDistrictList.setOnItemClickListener(this);

		priceAdapter = new PriceFilterAdapter(activity, prices);
		priceList.setAdapter(priceAdapter);
		priceList.setOnItemClickListener(this);

		moreKeyAdapter = new SelectableStringAdapter(activity, moreKeys,
				selectedKeys);
		moreKeyList.setAdapter(moreKeyAdapter);
		moreKeyList.setOnItemClickListener(this);
		// The value adapter gets the set that selectedValues points at when this runs.
		moreValueAdapter = new MoreFilterAdapter(activity,
				moreValueItems, selectedValues);
		moreValueList.setAdapter(moreValueAdapter);
		moreValueList.setOnItemClickListener(this);

		houseAdapter = new HouseListAdapter(activity, houses);
		houseList.setAdapter(houseAdapter);
		houseList.setScrollingWhileRefreshingEnabled(true);

		houseList.setOnItemClickListener(new HouseItemClickListener(this));
		houseList.setOnRefreshListener(new HomeRefreshListener(this));
	}

}
