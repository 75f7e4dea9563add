/*
 * Each test starts MainActivity through startHome and drives the home fragment with clicks, item
 * clicks and synthetic touch gestures. It then checks the results through toasts, adapters, the
 * search URL rebuilt from searchCondition, and fragment fields read directly (houses, pageNo,
 * titleView). toastAfter is the main way of synchronising, because each list load ends in either a
 * count toast or a failure toast. Network failure is produced by occupying the backend with
 * unfinished connections. Search results come back through controller.newIntent, because
 * MainActivity is singleTask.
 */
package com.alvalia.dooiooonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alvalia.dooiooonline.data.entity.HouseListInfo;
import com.alvalia.dooiooonline.util.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home tab (list, filters, search hand-off) and MainActivity's update prompt and back key. */
public class HomeTabTest extends AppTestBase {

	/**
	 * Kept so that handBack can deliver a new intent to this same activity instance.
	 */
	ActivityController<MainActivity> controller;
	MainActivity main;
	TabHomeFragment home;

	/** Starts MainActivity as the guide does and waits for the first page and the filter lists. */
	void startHome() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		home = (TabHomeFragment) main.getSupportFragmentManager().findFragmentByTag("二手房");
		// Ready means a toast has appeared (the first page answered), the adapter exists, and the
		// district list holds more than its position-0 entry, which clears the district filter.
		waitFor(() -> ShadowToast.shownToastCount() > 0 && home.houseAdapter != null
				&& list(R.id.district_list).getAdapter().getCount() > 1);
	}

	String label(int id) {
		return text(main.getWindow().getDecorView(), id);
	}

	ListView list(int id) {
		return (ListView) main.findViewById(id);
	}

	PullToRefreshListView houseList() {
		return (PullToRefreshListView) main.findViewById(R.id.house_list);
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** Runs an action and waits for the next toast (the list's "共N套" or a failure); returns it. */
	static String toastAfter(Runnable action) {
		// The count is taken before the action, so a toast shown during run() itself still counts
		// as the new one.
		int n = ShadowToast.shownToastCount();
		action.run();
		waitFor(() -> ShadowToast.shownToastCount() > n);
		return ShadowToast.getTextOfLatestToast().toString();
	}

	String pick(int listId, int position) {
		// The view is null and the position doubles as the id; the list's item click listener gets
		// the same values a real tap would give.
		return toastAfter(() -> list(listId).performItemClick(null, position, position));
	}

	void tab(int id) {
		main.findViewById(id).performClick();
	}

	/** The list URL the current condition gives (the one the last filter click requested). */
	String url() {
		// Rebuilt from the fragment's current condition, so it matches the request of the last
		// filter change only if nothing changed the condition since.
		return AppUtils.buildSearchUrl(home.searchCondition);
	}

	/** A finger drag on the house list: dy > 0 pulls down (refresh), dy < 0 pulls up (next page). */
	void pull(int dy) {
		ListView rows = houseList().getRefreshableView();
		// Moves the list to the edge the gesture needs: the top for a pull-down, the end for a
		// pull-up. The settle lets the selection lay out before the touches.
		rows.setSelection(dy > 0 ? 0 : rows.getCount() - 2);
		settle(50);
		View v = houseList();
		long t = SystemClock.uptimeMillis();
		float y = v.getHeight() / 2f;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
		for (int i = 1; i <= 10; i++) {
			// Ten steps of dy/10: for dy = -400, the finger moves 40 px up every 10 ms and ends
			// 400 px above where it started.
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, y + dy * i / 10f, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, y + dy, 0));
	}

	/**
	 * The backend stops answering: requests that never end hold all of the stand-in's 8 workers, so
	 * the app's next request times out (5 s). Closing the sockets frees them.
	 */
	static List<Socket> stallBackend() throws Exception {
		List<Socket> hung = new ArrayList<>();
		// Twelve connections, more than the backend's workers, so the extras queue. Each sends one
		// byte of a request line that never ends, which keeps its worker waiting.
		for (int i = 0; i < 12; i++) {
			Socket s = new Socket("api.homes.example", 80);
			s.getOutputStream().write('G');
			hung.add(s);
		}
		// Gives the backend time to accept the connections before the app's request arrives.
		Thread.sleep(300);
		return hung;
	}

	static void release(List<Socket> hung) throws IOException {
		for (Socket s : hung) {
			// Closing the sockets ends the hung requests, so the app's next request is answered
			// again.
			s.close();
		}
	}

	@Test
	public void browseListPagesOnRefreshesAndRollsBackAFailedPage() throws Exception {
		startHome();
		// The first page's toast reports the total count, 11, while a page holds 10 houses.
		assertEquals("共11套", ShadowToast.getTextOfLatestToast());
		ListView rows = houseList().getRefreshableView();
		// Adapter row 1 is the first house; the same offset makes row 2 open SH0002 in
		// openingAHouseStartsItsDetails.
		View row = rows.getAdapter().getView(1, null, rows);
		assertEquals("滨江花园,3室,143平", text(row, R.id.item_tv_house_name));
		assertEquals("1380万", text(row, R.id.item_tv_house_price));
		assertEquals("朝南 精装 中/共32层", text(row, R.id.item_tv_house_area));
		assertEquals("96842元/平", text(row, R.id.item_tv_house_unit_price));
		assertEquals(10, home.houses.size());
		// With 11 houses and only 10 loaded, both pull directions are allowed.
		assertEquals(Mode.BOTH, houseList().getMode());

		pull(-400);
		// A pull-up loads page 2, which adds the one remaining house.
		waitFor(() -> home.houses.size() == 11);
		assertEquals(2, home.pageNo);
		// the last page: only pull-down stays
		assertEquals(Mode.PULL_FROM_START, houseList().getMode());

		// A pull-down reloads page 1, so the list drops back to 10 houses and both modes return.
		pull(400);
		waitFor(() -> home.houses.size() == 10);
		assertEquals(1, home.pageNo);
		assertEquals(Mode.BOTH, houseList().getMode());

		List<Socket> hung = stallBackend();
		// The page-2 request times out while the backend is blocked, and the failure toast
		// replaces the count toast.
		assertEquals("网络请求失败", toastAfter(() -> pull(-400)));
		release(hung);
		// After the failure the page number rolls back and the list keeps its 10 houses, so the
		// next pull-up asks for page 2 again.
		assertEquals(1, home.pageNo);
		assertEquals(10, home.houses.size());
		pull(-400);
		waitFor(() -> home.houses.size() == 11);
		assertEquals("SH0012", home.houses.get(10).getHouseNo());
	}

	@Test
	public void startsFromTheCachedListAndFiltersBeforeTheNetworkAnswers() throws Exception {
		startHome();
		// Waits until the navigation data is cached, so that the second start below can build its
		// filters from the cache.
		waitFor(() -> PreferenceManager.getDefaultSharedPreferences(main).contains("PKEY_NAV_CACHE_DATA"));
		int toasts = ShadowToast.shownToastCount();
		List<Socket> hung = stallBackend();
		try {
			// The toast count is already above zero and the cached data fills both lists, so
			// startHome returns without any network answer.
			startHome();
			assertEquals(10, home.houseAdapter.getCount());
			assertEquals("SH0001", home.houses.get(0).getHouseNo());
			// The district list and the price list come from the cache while the network request
			// is still pending.
			assertEquals(5, list(R.id.district_list).getAdapter().getCount());
			tab(R.id.home_price_tab);
			assertEquals(View.VISIBLE, main.findViewById(R.id.price_panel).getVisibility());
			assertEquals(6, list(R.id.price_list).getAdapter().getCount());
			// The pending request ends later with a timeout; the 10 s limit of waitFor covers that
			// delay.
			waitFor(() -> ShadowToast.shownToastCount() > toasts);
			assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
		} finally {
			release(hung);
		}
	}

	@Test
	public void districtThenPlateAndUnlimitedClears() {
		startHome();
		tab(R.id.home_district_tab);
		assertEquals(View.VISIBLE, main.findViewById(R.id.home_nav_panel).getVisibility());
		// District row 1 opens the plate panel; its row 0 keeps the district without a plate.
		list(R.id.district_list).performItemClick(null, 1, 1);
		assertEquals(View.VISIBLE, main.findViewById(R.id.home_subnav_panel).getVisibility());
		ListView plates = list(R.id.home_subnav_list);
		assertEquals(3, plates.getAdapter().getCount());

		// Plate row 2 narrows the search to 2 houses: the URL carries both the district and the
		// plate, and the tab shows the plate's name.
		assertEquals("共2套", pick(R.id.home_subnav_list, 2));
		assertTrue(url(), url().endsWith("list?&districtNo=D01&plateId=P012"));
		assertEquals("张江", label(R.id.home_district_tab));
		assertEquals(View.GONE, main.findViewById(R.id.home_nav_panel).getVisibility());
		assertEquals("张江家园", home.houses.get(0).getPropertyName());
		View chosen = plates.getAdapter().getView(2, null, plates);
		// The chosen row is marked by drawing its text in textPrimary.
		assertEquals(main.getResources().getColor(R.color.textPrimary), ((TextView) chosen
				.findViewById(R.id.item_tv_text)).getCurrentTextColor());

		tab(R.id.home_district_tab);
		// Plate row 0 drops the plate but keeps the district, and the tab label goes back to the
		// district's name.
		assertEquals("共4套", pick(R.id.home_subnav_list, 0));
		assertTrue(url(), url().endsWith("list?&districtNo=D01"));
		assertEquals("浦东", label(R.id.home_district_tab));

		tab(R.id.home_district_tab);
		// District row 0 clears both filters: the URL has no parameters and the tab shows its
		// default label.
		assertEquals("共11套", pick(R.id.district_list, 0));
		assertTrue(url(), url().endsWith("list?"));
		assertEquals("区域", label(R.id.home_district_tab));
	}

	@Test
	public void priceFilterAndUnlimitedClears() {
		startHome();
		tab(R.id.home_price_tab);
		// Price row 3 sends the range 500 to 800, and 3 of the 11 houses match.
		assertEquals("共3套", pick(R.id.price_list, 3));
		assertTrue(url(), url().endsWith("list?&price_from=500&price_to=800"));
		assertEquals("500-800万", label(R.id.home_price_tab));
		// Every returned price must lie inside the range, which confirms that the backend applied
		// the filter.
		for (HouseListInfo h : home.houses) {
			int price = Integer.parseInt(h.getShowPrice());
			assertTrue(h.getShowPrice(), price >= 500 && price <= 800);
		}
		tab(R.id.home_price_tab);
		assertEquals("共11套", pick(R.id.price_list, 0));
		assertTrue(url(), url().endsWith("list?"));
		assertEquals("价格", label(R.id.home_price_tab));
	}

	/** Picks value `value` of "more" key `key` and returns the toast. */
	String more(int key, int value) {
		// Each call opens the tab again, because picking a value closes the panel.
		tab(R.id.home_more_tab);
		list(R.id.more_keys_list).performItemClick(null, key, key);
		return pick(R.id.more_value_list, value);
	}

	@Test
	public void moreFiltersEachSendTheirParametersAndTheTabCountsThem() {
		startHome();
		assertEquals("共3套", more(0, 3));
		assertTrue(url(), url().endsWith("list?&room=3"));
		assertEquals("更多(1)", label(R.id.home_more_tab));
		more(1, 5);
		more(2, 2);
		more(4, 3);
		// The parameters appear in a fixed order that does not follow the order of the picks:
		// area, year, floor, room, type.
		assertEquals("共1套", more(3, 2));
		assertTrue(url(), url().endsWith(
				"list?&area_from=120&area_to=150&year_from=2000&year_to=2009&floor_from=16&room=3&type=公寓"));
		// The tab counts the keys that have a value: room, area, year, floor and type make 5.
		assertEquals("更多(5)", label(R.id.home_more_tab));

		assertEquals("共1套", more(5, 2));
		assertTrue(url(), url().endsWith("&sort=2"));
		// The sort key counts too, which raises the number to 6.
		assertEquals("更多(6)", label(R.id.home_more_tab));
		assertEquals("SH0001", home.houses.get(0).getHouseNo());

		// the more tab reopens on the key last used, with its value marked
		tab(R.id.home_more_tab);
		ListView values = list(R.id.more_value_list);
		assertEquals(View.VISIBLE, main.findViewById(R.id.more_value_panel).getVisibility());
		assertEquals(main.getResources().getColor(R.color.textPrimary), ((TextView) values.getAdapter()
				.getView(2, null, values).findViewById(R.id.item_tv_text)).getCurrentTextColor());
		// A second tap on the tab closes the panel again.
		tab(R.id.home_more_tab);

		// Value 0 removes the key: type leaves the URL, and the count falls from 6 to 5.
		assertEquals("共1套", more(3, 0));
		assertFalse(url(), url().contains("type="));
		assertEquals("更多(5)", label(R.id.home_more_tab));
	}

	@Test
	public void aMoreKeyLeftWithoutValueSendsNoUnlimitedEntry() {
		startHome();
		tab(R.id.home_more_tab);
		// The key is only opened and no value is picked; the URL checked after the price pick must
		// not gain an empty type entry.
		list(R.id.more_keys_list).performItemClick(null, 3, 3);
		tab(R.id.home_price_tab);
		assertEquals("共3套", pick(R.id.price_list, 3));
		assertFalse(url(), url().contains("type="));

		tab(R.id.home_more_tab);
		list(R.id.more_keys_list).performItemClick(null, 5, 5);
		tab(R.id.home_district_tab);
		list(R.id.district_list).performItemClick(null, 1, 1);
		assertEquals("共2套", pick(R.id.home_subnav_list, 2));
		assertFalse(url(), url().contains("sort="));
	}

	/** Starts the search screen from the home tab's search icon. */
	MainSearchActivity openSearch() {
		main.findViewById(R.id.view_search_button).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(MainSearchActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(MainSearchActivity.class, next).setup().get();
	}

	/** What the system does with the search screen's intent: MainActivity is singleTask, so onNewIntent. */
	void handBack(MainSearchActivity search) {
		assertTrue(search.isFinishing());
		Intent back = shadowOf(search).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
		try {
			assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.getPackageManager().getActivityInfo(
					back.getComponent(), 0).launchMode);
		} catch (PackageManager.NameNotFoundException e) {
			throw new AssertionError(e);
		}
		// Robolectric does not route the started intent on its own, so it is delivered here to the
		// existing activity.
		controller.newIntent(back);
	}

	String handBackAndLoad(MainSearchActivity search) {
		return toastAfter(() -> handBack(search));
	}

	static List<String> shown(ListView list) {
		List<String> out = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			out.add(text(list.getAdapter().getView(i, null, list), R.id.item_tv_history_keyword));
		}
		return out;
	}

	@Test
	public void searchSuggestsSavesHistoryAndHandsTheKeywordToTheHomeList() throws Exception {
		startHome();
		MainSearchActivity search = openSearch();
		EditText box = (EditText) search.findViewById(R.id.search_edittext);
		box.setText("滨江");
		// Typing swaps the history list for the suggestion panel.
		assertEquals(View.VISIBLE, search.findViewById(R.id.search_suggest_layout).getVisibility());
		assertEquals(View.GONE, search.findViewById(R.id.search_history_list).getVisibility());
		ListView hints = (ListView) search.findViewById(R.id.search_results_list);
		// Suggestions come from a network request, so the adapter is awaited.
		waitFor(() -> hints.getAdapter().getCount() == 1);
		View hint = hints.getAdapter().getView(0, null, hints);
		assertEquals("滨江花园", text(hint, R.id.item_tv_keyword));
		assertEquals("约2套", text(hint, R.id.item_tv_keyword_desc));
		assertEquals("浦明路100弄", text(hint, R.id.item_tv_keyword_price));
		// Clearing empties the box and brings the history list back.
		search.findViewById(R.id.search_clear_button).performClick();
		assertEquals("", box.getText().toString());
		assertEquals(View.VISIBLE, search.findViewById(R.id.search_history_list).getVisibility());
		box.setText("滨江");
		waitFor(() -> hints.getAdapter().getCount() == 1);
		hints.performItemClick(null, 0, 0);
		// Picking the suggestion hands its keyword to the home list, which loads 2 houses and
		// shows the keyword as its title.
		assertEquals("共2套", handBackAndLoad(search));
		assertEquals("滨江花园", home.titleView.getText().toString());

		search = openSearch();
		box = (EditText) search.findViewById(R.id.search_edittext);
		box.setText("张江");
		// The IME send action submits the typed text as the keyword.
		box.onEditorAction(EditorInfo.IME_ACTION_SEND);
		assertEquals("共2套", handBackAndLoad(search));
		assertEquals("张江", home.titleView.getText().toString());

		search = openSearch();
		// The history shows the newest keyword first.
		assertEquals(List.of("张江", "滨江花园"), shown((ListView) search.findViewById(R.id.search_history_list)));
		// The all-houses row clears the keyword: all 11 houses come back, and the title returns to
		// its default.
		search.findViewById(R.id.search_all_house_layout).performClick();
		assertEquals("共11套", handBackAndLoad(search));
		assertEquals("二手房", home.titleView.getText().toString());

		search = openSearch();
		search.findViewById(R.id.search_back_button).performClick();
		assertTrue(search.isFinishing());
		// Back closes the search screen without handing anything to MainActivity.
		assertNull(shadowOf(search).getNextStartedActivity());
	}

	@Test
	public void historyKeepsTwentyNewestFirstWithoutDuplicates() throws Exception {
		// Seeds 20 entries, k1 to k20, stored in that order; the screen shows k20 first.
		StringBuilder json = new StringBuilder("[");
		for (int i = 1; i <= 20; i++) {
			json.append(i > 1 ? "," : "").append("\"k").append(i).append('"');
		}
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("IKEY_SEARCH_HISTORY", json + "]").commit();
		startHome();
		MainSearchActivity search = openSearch();
		ListView history = (ListView) search.findViewById(R.id.search_history_list);
		assertEquals("k20", shown(history).get(0));
		// Row 19 is k1; choosing it moves k1 to the top instead of adding a second copy, so the
		// count stays at 20.
		history.performItemClick(null, 19, 19);
		handBack(search);

		search = openSearch();
		history = (ListView) search.findViewById(R.id.search_history_list);
		assertEquals(List.of("k1", "k20", "k19"), shown(history).subList(0, 3));
		assertEquals(20, history.getAdapter().getCount());
		EditText box = (EditText) search.findViewById(R.id.search_edittext);
		// The padding is trimmed before saving, so the entry is stored as the plain keyword. The
		// list is already full, so the oldest entry, k2, is dropped.
		box.setText("  滨江  ");
		box.onEditorAction(EditorInfo.IME_ACTION_SEND);
		handBack(search);

		search = openSearch();
		List<String> rows = shown((ListView) search.findViewById(R.id.search_history_list));
		assertEquals(20, rows.size());
		assertEquals(List.of("滨江", "k1", "k20"), rows.subList(0, 3));
		assertFalse(rows.contains("k2"));
	}

	@Test
	public void aKeywordNothingMatchesShowsTheNoResultView() throws Exception {
		startHome();
		MainSearchActivity search = openSearch();
		EditText box = (EditText) search.findViewById(R.id.search_edittext);
		// A keyword in quotes matches no house.
		box.setText("\"滨江\"");
		box.onEditorAction(EditorInfo.IME_ACTION_SEND);
		assertTrue(search.isFinishing());
		handBack(search);
		// The no-result state shows the progress view and hides the list; the title keeps the
		// keyword with its quotes.
		waitFor(() -> main.findViewById(R.id.view_progress).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, houseList().getVisibility());
		assertTrue(home.houses.isEmpty());
		assertEquals("\"滨江\"", home.titleView.getText().toString());
	}

	@Test
	public void openingAHouseStartsItsDetails() {
		startHome();
		houseList().getRefreshableView().performItemClick(null, 2, 2);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(HouseDetailsActivity.class.getName(), next.getComponent().getClassName());
		HouseListInfo house = (HouseListInfo) next.getSerializableExtra("IKEY_HOUSE_LIST_INFO");
		// The house travels to the details screen as a serialized extra.
		assertEquals("SH0002", house.getHouseNo());
	}

	@Test
	public void updatePromptOpensTheDownloadAndBackTwiceExits() {
		// These config parameters are static state, so the finally block resets them; otherwise
		// later tests would see an update prompt.
		MobclickAgent.setConfigParams("isUpdate", "true");
		MobclickAgent.setConfigParams("updateInfo", "修复了若干问题");
		try {
			// the installed version (2) is not older: no prompt
			MobclickAgent.setConfigParams("versionCode", "2");
			Dialog before = ShadowDialog.getLatestDialog();
			Robolectric.buildActivity(MainActivity.class).setup();
			// The latest dialog is still the same object, so this launch showed no prompt.
			assertTrue(ShadowDialog.getLatestDialog() == before);

			MobclickAgent.setConfigParams("versionCode", "3");
			main = Robolectric.buildActivity(MainActivity.class).setup().get();
		} finally {
			MobclickAgent.setConfigParams("isUpdate", null);
			MobclickAgent.setConfigParams("versionCode", null);
			MobclickAgent.setConfigParams("updateInfo", null);
		}
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertTrue(prompt.isShowing());
		assertEquals("有新版本啦!", text(prompt.getWindow().getDecorView(), R.id.title));
		assertEquals("修复了若干问题", text(prompt.getWindow().getDecorView(), R.id.message));
		// The second button opens the download address with ACTION_VIEW.
		prompt.findViewById(R.id.second_button).performClick();
		Intent download = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("https://downloads.realty.example/app_release.apk", download.getDataString());

		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Lets the toast queued by the first back press be shown.
		settle(10);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		// A second back press soon after the first finishes the activity.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}
}
