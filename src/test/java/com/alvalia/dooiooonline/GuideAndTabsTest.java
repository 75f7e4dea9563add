/*
 * Tests the first-run guide and MainActivity's tabs. The stored PKEY_VERSION_NAME preference
 * decides whether HouseGuide shows its pages or forwards to MainActivity at once. The tests read
 * the guide's currentScreen and guidePager fields directly and check started activities through
 * Robolectric shadows instead of launching them.
 */
package com.alvalia.dooiooonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TabHost;

import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class GuideAndTabsTest extends AppTestBase {

	private static void clickGuideButton(HouseGuide guide, int page) {
		// Each guide page holds its own button with the same id, so the lookup starts from the
		// page view to reach the right one.
		guide.findViewById(page).findViewById(R.id.btnPage1Next).performClick();
	}

	@Test
	public void firstLaunchShowsGuideAndEnterStoresVersionAndOpensMain() {
		HouseGuide guide = Robolectric.buildActivity(HouseGuide.class).setup().get();
		assertFalse(guide.isFinishing());
		assertNull(shadowOf(guide).getNextStartedActivity());

		clickGuideButton(guide, R.id.guide_page_1);
		assertEquals(1, guide.currentScreen);
		clickGuideButton(guide, R.id.guide_page_2);
		assertEquals(2, guide.currentScreen);
		clickGuideButton(guide, R.id.guide_page_3);

		// Leaving the guide stores the version name, and that stored value is what lets a later
		// launch skip the guide.
		assertEquals("1.0.1", PreferenceManager.getDefaultSharedPreferences(guide)
				.getString("PKEY_VERSION_NAME", null));
		assertEquals(MainActivity.class.getName(),
				shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}

	@Test
	public void laterLaunchGoesStraightToMain() {
		// Seeding the same value before launch takes the skip path: the guide finishes during
		// setup without showing any page.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("PKEY_VERSION_NAME", "1.0.1").commit();
		HouseGuide guide = Robolectric.buildActivity(HouseGuide.class).setup().get();
		assertTrue(guide.isFinishing());
		assertEquals(MainActivity.class.getName(),
				shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void swipingPastTheLastGuidePageEntersTheApp() {
		HouseGuide guide = Robolectric.buildActivity(HouseGuide.class).setup().get();
		// A direct jump to the last page must not leave the guide; only a further move past it
		// does.
		guide.guidePager.setCurrentScreen(2, false);
		assertFalse(guide.isFinishing());
		// A swipe beyond the last page snaps back to it, which reports page 2 again.
		guide.guidePager.setCurrentScreen(3, true);
		assertTrue(guide.isFinishing());
		Intent next = shadowOf(guide).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void mainShowsEachTabsFragment() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TabHost tabs = (TabHost) main.findViewById(android.R.id.tabhost);
		// Fragments are looked up by their tab tags; the first tab is attached on start.
		assertTrue(main.getSupportFragmentManager().findFragmentByTag("二手房") instanceof TabHomeFragment);

		// Cleared so that only the events from the tab clicks below are checked.
		MobclickAgent.events.clear();
		tabs.getTabWidget().getChildTabViewAt(1).performClick();
		Fragment agent = main.getSupportFragmentManager().findFragmentByTag("专属经纪人");
		assertTrue(agent instanceof TabAgentFragment);
		assertEquals(View.VISIBLE, agent.getView().findViewById(R.id.login_button).getVisibility());
		// Switching tabs detaches the previous fragment instead of removing it, so its tag still
		// resolves.
		assertTrue(main.getSupportFragmentManager().findFragmentByTag("二手房").isDetached());

		tabs.getTabWidget().getChildTabViewAt(2).performClick();
		assertTrue(main.getSupportFragmentManager().findFragmentByTag("我") instanceof TabMeFragment);
		assertTrue(MobclickAgent.events.contains("tabbar_tap_myagent"));
		assertTrue(MobclickAgent.events.contains("tabbar_tap_me"));
	}
}
