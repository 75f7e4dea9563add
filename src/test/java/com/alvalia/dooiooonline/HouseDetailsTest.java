/*
 * Drives the house details screen end to end under Robolectric. Each test reaches a
 * HouseDetailsActivity by tapping a row of the home list (homeRow) or the favourites list
 * (favouriteRow), lets details() wait for the reply, then checks the screen and any activity it
 * starts, built through next(). The database tables and the static analytics and WeChat send lists
 * outlive a test, so clearStores empties them before each one. Order matters inside some tests:
 * favourites need login() first, and the cache check relies on the first visit having stored its
 * reply. touch and pullUp synthesize finger gestures for the pull-to-refresh deal list and the
 * full-screen photos.
 */
package com.alvalia.dooiooonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvalia.dooiooonline.data.entity.HouseListInfo;
import com.alvalia.dooiooonline.db.CacheHouseDao;
import com.alvalia.dooiooonline.db.CallHistoryDao;
import com.alvalia.dooiooonline.db.DbManager;
import com.alvalia.dooiooonline.db.entity.CallHistoryInfo;
import com.alvalia.dooiooonline.login.LoginActivity;
import com.alvalia.dooiooonline.map.BaiDuMapActivity;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** House details and the screens it opens, against the stand-in backend. */
public class HouseDetailsTest extends AppTestBase {

	@Before
	public void clearStores() {
		// DbManager is a singleton, so the database outlives a test: start each one empty.
		DbManager db = DbManager.getInstance(RuntimeEnvironment.getApplication());
		// Plain DELETEs keep the tables but drop every row, so a test that counts call rows or
		// cached houses sees only the rows it made itself.
		db.execute("DELETE FROM housecache", new Object[0]);
		db.execute("DELETE FROM callhistory", new Object[0]);
		// Both lists are reached statically, so entries from an earlier test would otherwise
		// satisfy or break the contains and size checks below, such as the load-success event or
		// the two WeChat sends.
		MobclickAgent.events.clear();
		WXAPIFactory.sent.clear();
	}

	/** Opens the home list and taps its row (1 = first house), returning the intent it starts. */
	private static Intent homeRow(int row) {
		// setup() runs the whole lifecycle up to visible, so the list exists and its loading has
		// started.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The ListView is looked up inside the house_list view by the platform list id.
		ListView list = (ListView) main.findViewById(R.id.house_list).findViewById(android.R.id.list);
		// The count must exceed row, not merely reach it, since row 1 is the first house; row 1
		// therefore needs at least two items.
		waitFor(() -> list.getCount() > row);
		// Position and id are both passed as row, with no view.
		list.performItemClick(null, row, row);
		// The intent is returned rather than started, so callers can edit its extras before
		// building the details screen.
		return shadowOf(main).getNextStartedActivity();
	}

	/** Opens the favourites list (logged in) and taps its row, returning the intent it starts. */
	private static Intent favouriteRow(String houseNo) {
		CollectActivity c = Robolectric.buildActivity(CollectActivity.class).setup().get();
		// The favourites reply arrives some time after setup, so the list is only searched once it
		// holds something.
		waitFor(() -> !c.houseList.isEmpty());
		for (int i = 0; i < c.houseList.size(); i++) {
			if (c.houseList.get(i).getHouseNo().equals(houseNo)) {
				// The tapped list position is one past the houseList index, the same offset that
				// makes row 1 the first house in homeRow.
				c.listView.getRefreshableView().performItemClick(null, i + 1, i + 1);
				return shadowOf(c).getNextStartedActivity();
			}
		}
		// Returns null when no favourite has that house number.
		return null;
	}

	/**
	 * Logs in with the password account the other tests also use, returning only after the success
	 * toast so later screens see the saved login.
	 */
	private static void login() {
		LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((TextView) l.findViewById(R.id.login_activity_account_input)).setText("13800138000");
		((TextView) l.findViewById(R.id.login_activity_password_input)).setText("abc123");
		l.findViewById(R.id.login_activity_login_button).performClick();
		waitFor(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Starts the details screen and waits until the full details (house code) show. */
	private static HouseDetailsActivity details(Intent intent) {
		// setup() runs the whole lifecycle; the details arrive afterwards.
		HouseDetailsActivity d = Robolectric.buildActivity(HouseDetailsActivity.class, intent).setup().get();
		// Waits on the house code rather than the name, because the name is filled at once from
		// the list row preview while the code only appears once a server or cache reply is
		// handled.
		waitFor(() -> text(d, R.id.tvHouseCode).length() > 0);
		// Gives the rest of the page a short interval to update after the code shows.
		settle(200);
		return d;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		// Takes the intent out of the queue, so one tap can be followed by only one next() call.
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Checking the target class first makes a wrong screen fail here with a clear message
		// rather than as a cast error.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return (T) Robolectric.buildActivity(type, intent).setup().get();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static boolean collectedIcon(HouseDetailsActivity d) {
		// The collected state is read from the resource the title bar button's drawable came from:
		// title_enshrine_pushed means collected, anything else not.
		return shadowOf(((android.widget.ImageButton) d.findViewById(R.id.iButtonCollect)).getDrawable())
				.getCreatedFromResId() == R.drawable.title_enshrine_pushed;
	}

	/**
	 * ViewPager keeps neighbouring pages as children too, so the shown page is the child whose
	 * left edge equals the scroll offset; with 480 px pages and item 1 selected, scrollX is 480
	 * and the second page matches.
	 */
	private static View currentPage(ViewPager pager) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				return pager.getChildAt(i);
			}
		}
		// null when no child lines up with the scroll offset.
		return null;
	}

	/** A finger moving from one height to another (a tap when they are equal). */
	private static void touch(View v, float fromY, float toY) {
		// Every event shares downTime t, and x stays at the horizontal centre of the view.
		long t = SystemClock.uptimeMillis();
		float x = v.getWidth() / 2f;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
		// For a drag from 400 to 50 the ten MOVEs step by -35 each (365, 330, ... 50), 20 ms
		// apart, ending on toY; equal heights skip the loop, leaving a DOWN/UP tap.
		for (int i = 1; fromY != toY && i <= 10; i++) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x, toY, 0));
		// Lets the release animation and any load it starts run before the caller checks results.
		settle(400);
	}

	/** Pulls the deal list up (scrolling to its end first) until a page arrives or 6 tries pass. */
	private static void pullUp(DealRecordActivity r) {
		// Stops as soon as records grows, so one call loads at most one page; when nothing arrives
		// all six drags run.
		int before = r.records.size();
		for (int i = 0; i < 6 && r.records.size() == before; i++) {
			touch(r.listView, 400, 50);
		}
	}

	private static String at(LatLng point) {
		// Plain double concatenation, so the expected strings must match Java's double formatting
		// of each coordinate.
		return point.latitude + "," + point.longitude;
	}

	private static CallHistoryInfo onlyCallRow(Activity a) {
		List<CallHistoryInfo> rows = new CallHistoryDao(a).findAll();
		// Asserts exactly one call row exists since clearStores, so callers must have made a
		// single call.
		assertEquals(1, rows.size());
		return rows.get(0);
	}

	@Test
	public void detailsFromListRowFromServerThenFromCache() {
		// Only create() is run first, so the preview can be checked before any loaded reply is
		// handled.
		ActivityController<HouseDetailsActivity> c = Robolectric.buildActivity(HouseDetailsActivity.class, homeRow(1));
		HouseDetailsActivity d = c.create().get();
		// The preview from the list row shows at once (nothing loaded has been handled yet).
		assertEquals("滨江花园,3室,143平", text(d, R.id.tvName));
		// A dash stands where the preview has no value yet.
		assertEquals("-", text(d, R.id.tvDownPayment));
		// The remaining lifecycle steps start the page; the full details then replace the preview.
		c.start().postCreate(null).resume().visible();
		waitFor(() -> text(d, R.id.tvHouseCode).length() > 0);
		settle(200);
		assertEquals("房源编号：SH0001", text(d, R.id.tvHouseCode));
		assertEquals("1380万", text(d, R.id.tvPrice));
		assertEquals("483万", text(d, R.id.tvDownPayment));
		assertEquals("3室2厅", text(d, R.id.tvRoomHall));
		assertEquals("中/32", text(d, R.id.tvFloor));
		assertEquals("2003年", text(d, R.id.tvCompletionDate));
		assertEquals("陆家嘴", text(d, R.id.tvPlateName));
		assertEquals("98000元/平", text(d, R.id.tvPlateUnitPrice));
		assertEquals("浦东 陆家嘴", text(d, R.id.tvDistrictPlate));
		// The photo counter is the 1-based index over the total, here 1 of 4.
		assertEquals("1/4", text(d, R.id.tvSubTitle));
		assertTrue(text(d, R.id.tvDescription).startsWith("【房源卖点】"));
		TextView description = (TextView) d.findViewById(R.id.tvDescription);
		// tvMore switches the description between unlimited lines and a four-line clamp, with its
		// label changing along with it.
		d.findViewById(R.id.tvMore).performClick();
		assertEquals(Integer.MAX_VALUE, description.getMaxLines());
		assertEquals("收起", text(d, R.id.tvMore));
		d.findViewById(R.id.tvMore).performClick();
		assertEquals(4, description.getMaxLines());
		// Similar houses; a tap opens that house.
		ViewGroup similar = (ViewGroup) d.findViewById(R.id.lLayoutForLViewSimilarList);
		// Four child views sit in the similar-houses container; child 1 is checked for its price
		// and floor suffixes.
		assertEquals(4, similar.getChildCount());
		assertTrue(((TextView) similar.getChildAt(1).findViewById(R.id.item_tv_house_price)).getText().toString().endsWith("万"));
		assertTrue(((TextView) similar.getChildAt(1).findViewById(R.id.item_tv_house_area)).getText().toString().endsWith("层"));
		// The tap goes to the item's agent info area, not to the row view itself.
		similar.getChildAt(1).findViewById(R.id.item_ll_agent_info).performClick();
		Intent other = shadowOf(d).getNextStartedActivity();
		// The started intent carries the tapped house as a HouseListInfo extra, here SH0004.
		assertEquals("SH0004", ((HouseListInfo) other.getSerializableExtra("IKEY_HOUSE_LIST_INFO")).getHouseNo());
		// The reply was kept in the house cache ...
		assertTrue(new CacheHouseDao(d).findByKey("SH0001").get(0).getValue().contains("\"houseCode\":\"SH0001\""));
		assertTrue(MobclickAgent.events.contains("ershou_details_load_suc"));
		// ... and the next visit reads it from there, not from the server.
		MobclickAgent.events.clear();
		HouseDetailsActivity again = details(homeRow(1));
		assertEquals("1339万", text(again, R.id.tvSellPrice));
		// A cached visit shows the sell price without logging the load-success event, which is how
		// the cache read is told apart from a server load.
		assertFalse(MobclickAgent.events.contains("ershou_details_load_suc"));
	}

	@Test
	public void withdrawnHouseWarnsAndFromFavouritesOffersRemoval() {
		// On sale: no warning.
		details(homeRow(1));
		// A house on sale raises no dialog at all.
		assertNull(ShadowDialog.getLatestDialog());
		// Listed before it was withdrawn, opened from the list: a plain warning.
		Intent listed = homeRow(1);
		// The row's intent is reused with number and id swapped to a withdrawn house, so the
		// preview stays while the details come back withdrawn.
		HouseListInfo info = (HouseListInfo) listed.getSerializableExtra("IKEY_HOUSE_LIST_INFO");
		info.setHouseNo("SH0011");
		info.setHouseId("H1011");
		HouseDetailsActivity plain = details(listed.putExtra("IKEY_HOUSE_LIST_INFO", info));
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		Dialog warning = ShadowDialog.getLatestDialog();
		assertEquals("此房源已下架", ((TextView) warning.findViewById(R.id.message)).getText().toString());
		assertEquals("好的", ((TextView) warning.findViewById(R.id.first_button)).getText().toString());
		warning.findViewById(R.id.first_button).performClick();
		// Dismissing the plain warning leaves the page open.
		assertFalse(plain.isFinishing());
		// From favourites: the warning removes it and closes the page.
		login();
		HouseDetailsActivity fav = details(favouriteRow("SH0011"));
		// The earlier warning stays the latest dialog until the new one shows, so the wait
		// compares by identity.
		waitFor(() -> ShadowDialog.getLatestDialog() != warning);
		Dialog remove = ShadowDialog.getLatestDialog();
		assertEquals("此房源已下架，请删除收藏", ((TextView) remove.findViewById(R.id.message)).getText().toString());
		remove.findViewById(R.id.first_button).performClick();
		// Confirming removes the favourite and then finishes the page.
		waitFor(fav::isFinishing);
		assertFalse(collectedIcon(fav));
		CollectActivity favourites = Robolectric.buildActivity(CollectActivity.class).setup().get();
		waitFor(() -> !favourites.houseList.isEmpty());
		// Only SH0003 is left in the favourites afterwards.
		assertEquals(1, favourites.houseList.size());
		assertEquals("SH0003", favourites.houseList.get(0).getHouseNo());
	}

	@Test
	public void favouriteStateAddAndRemoveFromTitleBar() {
		// Logged out the check fails: not collected.
		HouseDetailsActivity d = details(homeRow(3));
		// Logged out, the favourite check fails, so isCollected stays false even for house 3.
		assertFalse(d.isCollected);
		assertFalse(collectedIcon(d));
		login();
		HouseDetailsActivity seeded = details(homeRow(3));
		// The favourite state arrives after the details, hence a wait rather than a direct check.
		waitFor(() -> seeded.isCollected);
		assertTrue(collectedIcon(seeded));
		HouseDetailsActivity other = details(homeRow(1));
		assertFalse(other.isCollected);
		assertFalse(collectedIcon(other));
		other.findViewById(R.id.iButtonCollect).performClick();
		// A fixed settle is enough here, because the icon and toast are checked only after the add
		// request has had time to finish.
		settle(500);
		assertTrue(collectedIcon(other));
		assertEquals("房源已收藏", ShadowToast.getTextOfLatestToast());
		HouseDetailsActivity reopened = details(homeRow(1));
		waitFor(() -> reopened.isCollected);
		// Remove it from the details title bar, right after the login.
		assertTrue(collectedIcon(reopened));
		reopened.findViewById(R.id.iButtonCollect).performClick();
		settle(500);
		// Removing flips the icon back and shows the removal toast.
		assertFalse(collectedIcon(reopened));
		assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
		CollectActivity favourites = Robolectric.buildActivity(CollectActivity.class).setup().get();
		waitFor(() -> !favourites.houseList.isEmpty());
		// SH0001 is gone, leaving two favourites; only the first entry is checked against it.
		assertEquals(2, favourites.houseList.size());
		assertFalse("SH0001".equals(favourites.houseList.get(0).getHouseNo()));
	}

	@Test
	public void consultAgentSavesCallRowAndDials() {
		HouseDetailsActivity d = details(homeRow(1));
		// The agents arrive separately from the details, so the button is pressed only once both
		// are loaded.
		waitFor(() -> d.consultAgents.size() == 2);
		d.findViewById(R.id.btnContactPersion).performClick();
		Dialog agents = ShadowDialog.getLatestDialog();
		assertTrue(agents.isShowing());
		ListView list = d.detailListView.getListView();
		// populateItems lays out the dialog's list, so getChildAt returns real rows.
		shadowOf(list).populateItems();
		assertEquals("陈静", ((TextView) list.getChildAt(1).findViewById(R.id.text_view_name)).getText().toString());
		list.getChildAt(1).findViewById(R.id.button_call).performClick();
		// Calling dismisses the agent dialog before dialling.
		assertFalse(agents.isShowing());
		Intent call = shadowOf(d).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// A comma in a tel: URI is a dial pause, so extension 8005 is dialled after the main
		// number.
		assertEquals("tel:4008208820,8005", call.getData().toString());
		waitFor(() -> new CallHistoryDao(d).findAll().size() == 1);
		CallHistoryInfo row = onlyCallRow(d);
		// The key is A005 followed by the house number; the visits test gets A005SH0006 for house
		// 6 from the same extension 8005.
		assertEquals("A005SH0001", row.getKey());
		assertEquals("SH0001", row.getHouseNo());
		assertEquals("陈静", row.getAgentInfo().getLookUserName());
		assertEquals("SH0001", row.getHouseInfo().getHouseCode());
	}

	@Test
	public void recentVisitsTopThreeAndFullListWithCalls() {
		HouseDetailsActivity d = details(homeRow(6));
		ViewGroup visits = (ViewGroup) d.findViewById(R.id.lLayoutForListViewConsultList);
		// The page shows only three visits, while the full list screen below has five.
		assertEquals(3, visits.getChildCount());
		assertEquals("06月27日 陪客户看过此房",
				((TextView) visits.getChildAt(0).findViewById(R.id.item_tv_agent_date)).getText().toString());
		// Calling from a visit row also stores a call row, keyed the same way as from the agent
		// dialog.
		visits.getChildAt(1).findViewById(R.id.item_ib_call_agent).performClick();
		assertEquals("tel:4008208820,8005", shadowOf(d).getNextStartedActivity().getData().toString());
		waitFor(() -> new CallHistoryDao(d).findAll().size() == 1);
		assertEquals("A005SH0006", onlyCallRow(d).getKey());
		// The full list screen.
		d.findViewById(R.id.llConsultListContainer).performClick();
		LookRecordListActivity all = next(d, LookRecordListActivity.class);
		ListView list = (ListView) all.findViewById(R.id.lookrecord_listview);
		shadowOf(list).populateItems();
		// Five rows with the empty text hidden; row 4, the last, dials extension 8002.
		assertEquals(5, list.getCount());
		assertEquals(View.GONE, all.findViewById(R.id.empty_text).getVisibility());
		list.getChildAt(4).findViewById(R.id.item_ib_call_agent).performClick();
		assertEquals("tel:4008208820,8002", shadowOf(all).getNextStartedActivity().getData().toString());
		all.findViewById(R.id.back_button).performClick();
		assertTrue(all.isFinishing());
		// A house nobody has shown: none on the page, the empty text on the list screen.
		HouseDetailsActivity none = details(homeRow(7));
		// With no visits the container is empty, yet the full list screen still opens and shows
		// its empty text.
		assertEquals(0, ((ViewGroup) none.findViewById(R.id.lLayoutForListViewConsultList)).getChildCount());
		none.findViewById(R.id.llConsultListContainer).performClick();
		LookRecordListActivity empty = next(none, LookRecordListActivity.class);
		assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_text).getVisibility());
	}

	@Test
	public void dealRecordsPageOnStopAndStartAgain() {
		HouseDetailsActivity d = details(homeRow(1));
		d.findViewById(R.id.llConsultConainer).performClick();
		DealRecordActivity r = next(d, DealRecordActivity.class);
		// The first page holds ten records.
		waitFor(() -> r.records.size() == 10);
		settle(200);
		assertEquals("成交记录", text(r, R.id.tval));
		// BOTH allows pulling down to refresh and pulling up for more.
		assertEquals(Mode.BOTH, r.listView.getMode());
		View first = r.adapter.getView(0, null, r.listView.getRefreshableView());
		assertEquals("93277元/平  143平  3室", ((TextView) first.findViewById(R.id.title_view)).getText().toString());
		assertEquals("成交于 2025-06-15  经纪人 王明", ((TextView) first.findViewById(R.id.price_view)).getText().toString());
		pullUp(r);
		// Pages of 10, 10 and 3 give 20 and then 23 records over three pages.
		assertEquals(20, r.records.size());
		pullUp(r);
		assertEquals(23, r.records.size());
		// The last page: pulling up asks for no more.
		assertEquals(3, r.page);
		// After the short third page the mode drops to PULL_FROM_START, so a further pull up loads
		// nothing and page stays 3.
		assertEquals(Mode.PULL_FROM_START, r.listView.getMode());
		pullUp(r);
		assertEquals(23, r.records.size());
		assertEquals(3, r.page);
		// Pulling down starts again from the first page.
		for (int i = 0; i < 8 && r.records.size() != 10; i++) {
			touch(r.listView, 50, 400);
		}
		assertEquals(10, r.records.size());
		// A refresh restores BOTH, so paging up works again.
		assertEquals(Mode.BOTH, r.listView.getMode());
		r.findViewById(R.id.btnClose).performClick();
		assertTrue(r.isFinishing());
	}

	@Test
	public void photosFullScreenFromTappedPhoto() {
		HouseDetailsActivity d = details(homeRow(1));
		ViewPager pager = (ViewPager) d.findViewById(R.id.vPagerHousePhoto);
		assertEquals(4, pager.getAdapter().getCount());
		// false switches the page at once, without a scroll animation.
		pager.setCurrentItem(1, false);
		settle(100);
		assertEquals("2/4", text(d, R.id.tvSubTitle));
		// The title shows the photo's category and the subtitle its position.
		assertEquals("户型图", text(d, R.id.tvTitle));
		currentPage(pager).findViewById(R.id.image_view_details).performClick();
		HouseImgPagerActivity full = next(d, HouseImgPagerActivity.class);
		ViewPager fullPager = (ViewPager) full.findViewById(R.id.vPagerHouseImg);
		// The full-screen pager opens at the tapped index, 1, and shows the same title and
		// counter.
		assertEquals(1, fullPager.getCurrentItem());
		assertEquals("滨江花园,3室,143平", text(full, R.id.tvImgTitle));
		assertEquals("户型图", text(full, R.id.tvImgSubTitle));
		assertEquals("2/4", text(full, R.id.tvPicCount));
		fullPager.setCurrentItem(3, false);
		settle(100);
		assertEquals("4/4", text(full, R.id.tvPicCount));
		assertEquals("卧室", text(full, R.id.tvImgSubTitle));
		View photo = currentPage(fullPager).findViewById(R.id.photo_view_details);
		// A tap (equal heights) in the middle of the photo closes the full-screen view.
		touch(photo, photo.getHeight() / 2f, photo.getHeight() / 2f);
		assertTrue(full.isFinishing());
	}

	@Test
	public void mapCentredAndMarkedAtHouse() {
		HouseDetailsActivity d = details(homeRow(1));
		d.findViewById(R.id.ivMapImage).performClick();
		BaiDuMapActivity map = next(d, BaiDuMapActivity.class);
		BaiduMap baidu = ((MapView) map.findViewById(R.id.map)).getMap();
		// Both the map centre and the single marker sit at the house's coordinates, at zoom 15.
		assertEquals("31.2365,121.5071", at(baidu.getCenter()));
		assertEquals(15f, baidu.getZoom(), 0f);
		assertEquals(1, baidu.getOverlays().size());
		assertEquals("31.2365,121.5071", at(((MarkerOptions) baidu.getOverlays().get(0)).getPosition()));
		assertEquals("滨江花园", text(map, R.id.property_name));
		assertEquals("浦东 陆家嘴", text(map, R.id.plate_name));
		assertEquals("浦明路100弄", text(map, R.id.address_name));
		map.findViewById(R.id.back_btn).performClick();
		assertTrue(map.isFinishing());
	}

	@Test
	public void shareToWeChatSmsAndClipboard() {
		HouseDetailsActivity d = details(homeRow(1));
		d.findViewById(R.id.iButtonShare).performClick();
		// The popup is read through the application shadow; the same menu object is reused below
		// for every later share.
		PopupWindow menu = shadowOf(d.getApplication()).getLatestPopupWindow();
		assertTrue(menu.isShowing());
		menu.getContentView().findViewById(R.id.ll_share_friend).performClick();
		assertFalse(menu.isShowing());
		settle(50);
		// With no WeChat package installed, sharing stops at a toast and nothing is sent.
		assertEquals("手机没有安装微信", ShadowToast.getTextOfLatestToast());
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		// Registering the package with the shadow package manager makes the app treat WeChat as
		// installed.
		shadowOf(d.getPackageManager()).installPackage(weChat);
		String link = "http://mobile.homes.example/ershoufang/detail/SH0001";
		for (int option : new int[] {R.id.ll_share_friend, R.id.ll_share_friend_circle}) {
			d.findViewById(R.id.iButtonShare).performClick();
			menu.getContentView().findViewById(option).performClick();
		}
		waitFor(() -> WXAPIFactory.sent.size() == 2);
		int scenes = 0;
		for (Object sent : WXAPIFactory.sent) {
			SendMessageToWX.Req req = (SendMessageToWX.Req) sent;
			// A timeline send counts 10 and any other counts 1, so a total of 11 proves one of
			// each in either order.
			scenes += req.scene == SendMessageToWX.Req.WXSceneTimeline ? 10 : 1;
			assertEquals(link, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
			assertEquals("滨江花园 1380万 精装3室", req.message.title);
			assertTrue(req.message.description.startsWith("143平米 朝南"));
			assertTrue(req.message.thumbData.length > 0);
		}
		assertEquals(11, scenes);
		d.findViewById(R.id.iButtonShare).performClick();
		menu.getContentView().findViewById(R.id.ll_share_sms).performClick();
		// The SMS option starts an intent whose sms_body carries the description text followed by
		// the link.
		assertEquals("在示例房源平台上看到了一套不错的房子。【滨江花园 1380万 精装 3室】" + link,
				shadowOf(d).getNextStartedActivity().getStringExtra("sms_body"));
		d.findViewById(R.id.iButtonShare).performClick();
		menu.getContentView().findViewById(R.id.ll_share_copy).performClick();
		settle(50);
		// The copy option puts only the link on the clipboard.
		assertEquals(link, ((ClipboardManager) d.getSystemService("clipboard")).getPrimaryClip().getItemAt(0).getText());
		assertEquals("已复制链接", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void failedDetailsKeepPreviewCacheNothingAndStillCall() {
		// A listed house the server no longer has: its full details fail.
		Intent gone = homeRow(1);
		HouseListInfo info = (HouseListInfo) gone.getSerializableExtra("IKEY_HOUSE_LIST_INFO");
		// SH0999 is unknown to the server, so the details request fails while the list row preview
		// stays.
		info.setHouseNo("SH0999");
		HouseDetailsActivity d = Robolectric.buildActivity(HouseDetailsActivity.class,
				gone.putExtra("IKEY_HOUSE_LIST_INFO", info)).setup().get();
		waitFor(() -> "网络加载失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("滨江花园,3室,143平", text(d, R.id.tvName));
		assertEquals("-", text(d, R.id.tvSellPrice));
		// A failed reply leaves no cache entry.
		assertTrue(new CacheHouseDao(d).findByKey("SH0999").isEmpty());
		// The agents (asked by house id) still answer, and a call still keeps its row.
		waitFor(() -> d.consultAgents.size() == 2);
		d.findViewById(R.id.btnContactPersion).performClick();
		ListView list = d.detailListView.getListView();
		shadowOf(list).populateItems();
		list.getChildAt(0).findViewById(R.id.button_call).performClick();
		assertEquals("tel:4008208820,8001", shadowOf(d).getNextStartedActivity().getData().toString());
		waitFor(() -> new CallHistoryDao(d).findAll().size() == 1);
		// Without loaded details the call row carries no house info.
		assertNull(onlyCallRow(d).getHouseInfo());
		// Deal records with no estate known: the empty text.
		d.findViewById(R.id.llConsultConainer).performClick();
		DealRecordActivity r = next(d, DealRecordActivity.class);
		// With no estate known the deal list is hidden and the empty text shows in its place.
		waitFor(() -> r.listView.getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, r.findViewById(R.id.noview).getVisibility());
		assertEquals("暂无成交记录", text(r, R.id.noview));
	}
}
