/*
 * Robolectric tests that drive MainActivity's Me and agent tabs the way a user would, clicking
 * views and following each started intent into the next activity through open(), which checks the
 * target class first. One MainActivity per test is built lazily by tab() and shared by clickMe,
 * logIn and callFromDetails, so every navigation starts from the same tab host. Before each test
 * the DbManager singleton and its busy flag are reset by reflection, so the database binds to that
 * test's application. Server state is seeded and checked over plain HTTP alongside the UI, and
 * asynchronous work is awaited with waitFor and settle.
 */
package com.alvalia.dooiooonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alvalia.dooiooonline.cache.RecordCache;
import com.alvalia.dooiooonline.data.entity.AgentLookInfo;
import com.alvalia.dooiooonline.data.entity.DetailHouseInfo;
import com.alvalia.dooiooonline.data.entity.HouseListInfo;
import com.alvalia.dooiooonline.db.CallHistoryDao;
import com.alvalia.dooiooonline.db.DbManager;
import com.alvalia.dooiooonline.db.entity.CallHistoryInfo;
import com.alvalia.dooiooonline.login.LoginActivity;
import com.alvalia.dooiooonline.login.StartLoginActivity;
import com.alvalia.dooiooonline.util.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The Me and agent tabs: favourites, call history, service call, terms and the agent page. */
public class MeAndAgentTabsTest extends AppTestBase {

	/**
	 * The URL the agent tab's WebView must load once logged in; it is also fetched directly with
	 * the WebView's cookies to prove the session went with it.
	 */
	private static final String AGENT_PAGE = "https://mobile.realty.example/activity/1420611248536";
	/**
	 * Milliseconds in a day, 24 × 3600 × 1000 = 86,400,000; the long factor keeps offsets such as
	 * -15 * DAY (-1,296,000,000) in long arithmetic.
	 */
	private static final long DAY = 24 * 3600 * 1000L;
	/**
	 * Null at the start of each test, because JUnit makes a new instance per test; tab() fills it
	 * and every later helper reuses it.
	 */
	private MainActivity main;

	/** DbManager keeps the first test's application for the JVM; Robolectric gives each test a new one. */
	@Before
	public void freshDatabaseManager() throws Exception {
		// Clearing the static instance makes DbManager build a new one on the next use, bound to
		// this test's application instead of the first test's.
		Field instance = DbManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		// The busy flag is static too, so a true value left by an earlier test is put back to
		// false.
		Field busy = DbManager.class.getDeclaredField("busy");
		busy.setAccessible(true);
		((AtomicBoolean) busy.get(null)).set(false);
	}

	/**
	 * Builds and sets up MainActivity on first use, switches the TabHost to the index and returns
	 * the fragment added under that tag, or null if no fragment has it.
	 */
	private Fragment tab(int index, String tag) {
		if (main == null) {
			main = Robolectric.buildActivity(MainActivity.class).setup().get();
		}
		((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(index);
		settle(50);
		return main.getSupportFragmentManager().findFragmentByTag(tag);
	}

	/** Clicks a view of the Me tab and returns the intent it started. */
	private Intent clickMe(int id) {
		// Index 2 with tag "我" is the Me tab; the started intent is read back from Robolectric's
		// record of the activity, and is null when the click started nothing.
		tab(2, "我").getView().findViewById(id).performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	/**
	 * The intent must be explicit: a null component throws here, and a wrong target fails the
	 * assertion with both class names before anything is built.
	 */
	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Logs in the way a user does: Me tab, account row, the chooser's password link, LoginActivity. */
	private void logIn() {
		// The same path a user takes: the account row opens the chooser, its hint text opens
		// LoginActivity, and the form is filled and submitted.
		StartLoginActivity chooser = open(StartLoginActivity.class, clickMe(R.id.account_button));
		chooser.findViewById(R.id.login_start_activity_hint_text).performClick();
		LoginActivity login = open(LoginActivity.class, shadowOf(chooser).getNextStartedActivity());
		((EditText) login.findViewById(R.id.login_activity_account_input)).setText("13800138000");
		((EditText) login.findViewById(R.id.login_activity_password_input)).setText("abc123");
		login.findViewById(R.id.login_activity_login_button).performClick();
		// Login completes asynchronously, so the test waits for the preference flag instead of
		// checking right after the click.
		waitFor(() -> prefs().getBoolean("PKEY_ACCOUT_IS_LOGIN", false));
	}

	/**
	 * Default shared preferences of the current test's application, where these tests read the
	 * login and agent-tab flags.
	 */
	private static android.content.SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/** Clicks a button of the dialog on screen and returns the dialog's message. */
	private static String clickDialogButton(int id) {
		// Uses the most recent dialog Robolectric recorded; the message is read after the click,
		// from the same dialog object.
		settle(50);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(id).performClick();
		return text(dialog.findViewById(R.id.message));
	}

	/** The list row showing item i (headers counted), laid out. */
	private static View row(ListView list, int position) {
		settle(50);
		// getChildAt indexes only the views on screen, so the adapter position is shifted by the
		// first visible one: position 10 with row 8 at the top gives child 2. Returns null if that
		// row is not laid out.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	private static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	/** A request to the stand-in (a POST when a form is given), answered. */
	private static HttpURLConnection request(String url, String cookie, String form) throws Exception {
		// A form body turns on output, which makes HttpURLConnection send a POST; without a form
		// the request is a GET.
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		if (cookie != null) c.setRequestProperty("Cookie", cookie);
		if (form != null) {
			c.setDoOutput(true);
			try (OutputStream out = c.getOutputStream()) {
				out.write(form.getBytes(StandardCharsets.UTF_8));
			}
		}
		// Reading the status sends the request, so callers that ignore the body still get their
		// POST delivered; any status other than 200 fails the test.
		assertEquals(200, c.getResponseCode());
		return c;
	}

	/** What the stand-in answers for a page, sent with these cookies. */
	private static String fetch(String url, String cookie) throws Exception {
		// Reads the whole body as UTF-8; try-with-resources closes the stream.
		try (InputStream in = request(url, cookie, null).getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** Adds favourites on the stand-in for the seeded user (the details screen's add, done over HTTP). */
	private static void addFavourites(String... houseNos) throws Exception {
		// Logs in with the account the UI login uses and keeps only the part of Set-Cookie before
		// the first ';', e.g. "s=abc; Path=/" gives "s=abc", then sends it with each add.
		String session = request("http://api.example/user/login", null, "mobilePhone=13800138000&password=abc123")
				.getHeaderField("Set-Cookie").split(";")[0];
		// With no house numbers only the login request is made.
		for (String no : houseNos) {
			request("http://api.example/favourite/sale/add", session, "houseNo=" + no);
		}
	}

	/** Drags the list down (pull-down refresh) or up (pull-up paging) and lets the load finish. */
	private static void pull(PullToRefreshListView view, boolean down) {
		// Presses at the list's centre, moves 39 times 10 px apart (offsets 20 to 400 px), then
		// releases 400 px away; the sign of the step picks pull-down or pull-up.
		settle(50);
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f, step = down ? 10 : -10;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 2; i <= 40; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + 40 * step, 0));
		// Fails here if the drag started no refresh, for instance when the list was not scrolled
		// to the matching end.
		assertTrue(view.isRefreshing());
		waitFor(() -> !view.isRefreshing());
	}

	// ------------------------------------------------------------------ favourites

	@Test
	public void favouritesListOpenAndRemove() throws Exception {
		logIn();
		CollectActivity collect = open(CollectActivity.class, clickMe(R.id.collect_button));
		waitFor(() -> collect.houseList.size() == 2);
		ListView list = collect.listView.getRefreshableView();
		assertEquals(View.VISIBLE, collect.listView.getVisibility());
		assertEquals(View.GONE, collect.emptyView.getVisibility());

		// A tap opens the house, marked as opened from favourites.
		list.performItemClick(row(list, 1), 1, 0);
		// Position 1 is the first house, because position 0 of the refreshable list is the pull
		// header.
		Intent details = shadowOf(collect).getNextStartedActivity();
		assertEquals(HouseDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("SH0003", ((HouseListInfo) details.getSerializableExtra("IKEY_HOUSE_LIST_INFO")).getHouseNo());
		assertTrue(details.getBooleanExtra("IKEY_IS_COLLECT", false));

		// A finger held on the row asks, and opens nothing on release; 删除 removes it from the
		// list and on the stand-in.
		View held = row(list, 1);
		// The press is held for twice the long-press timeout at one point, so the list sees a long
		// press, not a tap; the null check after release proves no details screen opened.
		long t = SystemClock.uptimeMillis();
		float x = held.getWidth() / 2f, y = held.getTop() + held.getHeight() / 2f;
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		settle(2 * ViewConfiguration.getLongPressTimeout());
		list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		settle(100);
		assertNull(shadowOf(collect).getNextStartedActivity());
		// second_button is the dialog's remove button; the local list drops to the remaining house
		// at once.
		assertEquals("删除此房源?", clickDialogButton(R.id.second_button));
		assertEquals(1, collect.houseList.size());
		assertEquals("SH0011", collect.houseList.get(0).getHouseNo());
		// A pull-down reload from the server still shows one house, so the removal reached the
		// server and not only the local list.
		pull(collect.listView, true);
		assertEquals(1, collect.houseList.size());
		assertEquals("SH0011", collect.houseList.get(0).getHouseNo());
	}

	@Test
	public void favouritesPageUpUntilTheLastPageAndRefreshFromPageOne() throws Exception {
		// Ten added plus the two already there make 12: the first page holds 10, a pull-up fetches
		// the last 2, and paging up is then switched off until a refresh reloads page one.
		addFavourites("SH0001", "SH0002", "SH0004", "SH0005", "SH0006", "SH0007", "SH0008", "SH0009", "SH0010", "SH0012");
		logIn();
		CollectActivity collect = open(CollectActivity.class, clickMe(R.id.collect_button));
		waitFor(() -> collect.houseList.size() == 10);
		assertEquals(PullToRefreshBase.Mode.BOTH, collect.listView.getMode());
		ListView list = collect.listView.getRefreshableView();
		// Scrolls near the end so the pull-up starts at the list's bottom.
		list.setSelection(list.getCount() - 2);
		pull(collect.listView, false);
		assertEquals(12, collect.houseList.size());
		assertEquals("SH0011", collect.houseList.get(11).getHouseNo());
		assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, collect.listView.getMode());
		// Back to the top so the pull-down can start.
		list.setSelection(0);
		pull(collect.listView, true);
		assertEquals(10, collect.houseList.size());
		assertEquals(PullToRefreshBase.Mode.BOTH, collect.listView.getMode());
	}

	@Test
	public void favouritesLoggedOutShowTheEmptyText() {
		CollectActivity collect = open(CollectActivity.class, clickMe(R.id.collect_button));
		waitFor(() -> collect.emptyView.getVisibility() == View.VISIBLE);
		assertEquals("暂无收藏房源", text(collect.emptyView));
		assertEquals(View.GONE, collect.listView.getVisibility());
	}

	@Test
	public void removingAWithdrawnFavouriteFromItsDetailsReturnsTheListToTheTop() throws Exception {
		// Eight added plus two make a full first page of 10, whose last house SH0011 is then
		// reported as withdrawn by its details screen.
		addFavourites("SH0001", "SH0002", "SH0004", "SH0005", "SH0006", "SH0007", "SH0008", "SH0009");
		logIn();
		// The controller is kept so the list can be paused, stopped and restarted as when
		// returning from the details screen.
		ActivityController<CollectActivity> controller = Robolectric.buildActivity(CollectActivity.class,
				clickMe(R.id.collect_button)).setup();
		CollectActivity collect = controller.get();
		waitFor(() -> collect.houseList.size() == 10);
		ListView list = collect.listView.getRefreshableView();
		list.setSelection(10);
		assertEquals("SH0011", collect.houseList.get(9).getHouseNo());
		list.performItemClick(row(list, 10), 10, 0);
		// Confirms the list was scrolled, so the final top-of-list check means something.
		assertTrue(list.getFirstVisiblePosition() > 0);
		controller.pause().stop();
		HouseDetailsActivity details = open(HouseDetailsActivity.class, shadowOf(collect).getNextStartedActivity());
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		assertEquals("此房源已下架，请删除收藏", clickDialogButton(R.id.first_button));
		waitFor(details::isFinishing);
		// Emptied so the wait below passes only after the restart reloads the list.
		collect.houseList.clear();
		controller.restart().start().resume();
		// Nine houses remain once the withdrawn one is removed.
		waitFor(() -> collect.houseList.size() >= 9);
		settle(100);
		assertTrue(list.getFirstVisiblePosition() <= 1); // the first house (row 0 is the pull header)
	}

	// ------------------------------------------------------------------ call history

	/** Calls agents from a house's details screen (the consult list's call buttons), as a user does. */
	private void callFromDetails(int... agentRows) {
		// Tab 0 holds the house list; the ListView with id android.R.id.list sits inside the
		// house_list view.
		ListView houses = (ListView) tab(0, "二手房").getView().findViewById(R.id.house_list).findViewById(android.R.id.list);
		waitFor(() -> houses.getCount() > 3);
		houses.performItemClick(row(houses, 1), 1, 0);
		HouseDetailsActivity details = open(HouseDetailsActivity.class, shadowOf(main).getNextStartedActivity());
		TextView counter = (TextView) details.findViewById(R.id.tvSubTitle);
		// The details are treated as loaded when the consult list has more than one item and the
		// subtitle counter shows text.
		waitFor(() -> details.listAdapter.getCount() > 1 && counter.getText().length() > 0);
		// Each round reopens the contact dialog and taps the call button on the given agent row;
		// every call must start an ACTION_CALL intent.
		for (int agentRow : agentRows) {
			details.findViewById(R.id.btnContactPersion).performClick();
			ListView agents = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_list_content);
			row(agents, agentRow).findViewById(R.id.button_call).performClick();
			Intent dial = shadowOf(details).getNextStartedActivity();
			assertEquals(Intent.ACTION_CALL, dial.getAction());
			settle(100);
		}
	}

	private static String rowName(ListView list, int position) {
		return text(row(list, position).findViewById(R.id.text_view_name));
	}

	@Test
	public void callHistoryListsCallsNewestFirstRedialsAndOpensTheHouse() {
		// Calls agent row 0, then row 1, so the second call is newest and is listed first.
		callFromDetails(0, 1);
		CallHistoryAtivity history = open(CallHistoryAtivity.class, clickMe(R.id.call_history_button));
		waitFor(() -> history.callRecords.size() == 2);
		ListView list = history.listView;
		assertEquals("陈静", rowName(list, 1));
		assertEquals("王明", rowName(list, 2));
		assertEquals("滨江花园,1380万3室,143平", text(row(list, 1).findViewById(R.id.text_view_house_info)));
		assertTrue(text(row(list, 1).findViewById(R.id.text_view_time)).startsWith("今天"));

		// Redialling the older call dials its agent and moves it to the top through the broadcast.
		row(list, 2).findViewById(R.id.button_call).performClick();
		// Redialling starts a call to the agent's number, with the part after the comma added to
		// it.
		Intent dial = shadowOf(history).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:4008208820,8001", dial.getDataString());
		// The list reorders asynchronously, so the test waits for the redialled agent to reach the
		// top.
		waitFor(() -> "王明".equals(rowName(list, 1)));
		assertEquals("陈静", rowName(list, 2));

		// Tapping a row's container opens the house of that call, the first house of the house
		// list.
		row(list, 1).findViewById(R.id.linear_layout_container).performClick();
		Intent open = shadowOf(history).getNextStartedActivity();
		assertEquals(HouseDetailsActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("SH0001", ((HouseListInfo) open.getSerializableExtra("IKEY_HOUSE_LIST_INFO")).getHouseNo());
	}

	@Test
	public void callHistoryKeepsTwoWeeksAndShowsTheEmptyText() {
		// Opened before any call has been made, so only the empty text shows.
		CallHistoryAtivity empty = open(CallHistoryAtivity.class, clickMe(R.id.call_history_button));
		waitFor(() -> empty.emptyView.getVisibility() == View.VISIBLE);
		assertEquals("近两周暂无呼叫记录", text(empty.emptyView));
		assertEquals(View.GONE, empty.listView.getVisibility());

		// Rows saved the way the details screen's call buttons save them, at other times.
		RecordCache cache = new RecordCache(main);
		long now = System.currentTimeMillis();
		// Times 15 and 13 days before now and 13 and 15 days after; only the two 13-day records
		// stay on the list and in the database.
		long[] offsets = {-15 * DAY, -13 * DAY, 13 * DAY, 15 * DAY};
		for (int i = 0; i < offsets.length; i++) {
			AgentLookInfo agent = new AgentLookInfo();
			agent.setUserCode("A" + i);
			agent.setLookUserName("agent" + i);
			// Every record gets the same house and an empty DetailHouseInfo; only the agent and
			// the time differ.
			CallHistoryInfo record = AppUtils.createCallHistory("H1001", "SH0001", null, new DetailHouseInfo(), agent);
			record.setTime(now + offsets[i]);
			cache.save(record);
		}
		CallHistoryDao dao = new CallHistoryDao(main);
		// Waits until all four saved rows can be read back, before the history screen prunes them.
		waitFor(() -> dao.findAll().size() == 4);

		CallHistoryAtivity history = open(CallHistoryAtivity.class, clickMe(R.id.call_history_button));
		waitFor(() -> history.callRecords.size() == 2);
		// agent2, 13 days ahead, is newest and shows first; agent1, 13 days back, follows.
		assertEquals("agent2", rowName(history.listView, 1));
		assertEquals("agent1", rowName(history.listView, 2));
		assertEquals(View.GONE, history.emptyView.getVisibility());
		assertEquals(2, dao.findAll().size());
	}

	// ------------------------------------------------------------------ service call and terms

	@Test
	public void serviceCallDialsAndTermsLoadTheTermsPage() throws Exception {
		// The service button dials a fixed number with ACTION_CALL.
		Intent call = clickMe(R.id.call_service_button);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000000000", call.getDataString());

		// Checks both the URL the terms WebView loaded and that the server answers that URL with
		// the terms page.
		ProtocolActivity terms = open(ProtocolActivity.class, clickMe(R.id.protocol_button));
		String url = shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl();
		assertEquals("https://mobile.realty.example/terms", url);
		assertTrue(fetch(url, null).contains("用户协议"));
	}

	// ------------------------------------------------------------------ agent tab

	@Test
	public void agentTabLoggedOutOffersLogin() {
		Fragment agent = tab(1, "专属经纪人");
		View root = agent.getView();
		// Logged out, the login panel shows and the WebView stays hidden.
		assertEquals(View.VISIBLE, root.findViewById(R.id.agentLayout).getVisibility());
		assertEquals(View.GONE, root.findViewById(R.id.agent_webview).getVisibility());
		root.findViewById(R.id.login_button).performClick();
		assertEquals(StartLoginActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// The login button sets this flag as well as opening the chooser.
		assertTrue(prefs().getBoolean("GKEY_IS_AGENT_LOGIN", false));
	}

	@Test
	public void agentTabLoggedInLoadsAgentPageWithSession() throws Exception {
		logIn();
		Fragment agent = tab(1, "专属经纪人");
		WebView web = (WebView) agent.getView().findViewById(R.id.agent_webview);
		// The agent page loads asynchronously after the tab is shown, so the test waits for it.
		waitFor(() -> AGENT_PAGE.equals(shadowOf(web).getLastLoadedUrl()));
		assertEquals(View.GONE, agent.getView().findViewById(R.id.agentLayout).getVisibility());
		// The page the WebView gets with the cookies it was handed is the logged-in one.
		String page = fetch(AGENT_PAGE, CookieManager.getInstance().getCookie(AGENT_PAGE));
		assertTrue(page, page.contains("您好，138****8000"));

		// A tel: link on the page dials.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4008208820,8001");
		Intent dial = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, dial.getAction());
		assertEquals("tel:4008208820,8001", dial.getDataString());

		// Once the page has loaded, coming back to the tab does not log in and load again.
		shadowOf(web).getWebViewClient().onPageFinished(web, AGENT_PAGE);
		web.loadUrl("about:blank");
		tab(2, "我");
		tab(1, "专属经纪人");
		// Gives any reload time to happen before the marker is checked.
		settle(500);
		assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
	}
}
