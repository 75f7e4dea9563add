package com.alvalia.dooiooonline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.BackendServer;

/**
 * Starts the app with Robolectric as its host. Starts the stand-in backend, launches
 * HouseGuide, goes through the three guide pages into MainActivity and its three tabs, prints
 * what each screen shows and saves a screenshot of each under target/screens/.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// The backend must be up before MainActivity is built, because the home tab requests the
		// house list while it starts.
		BackendServer.start();
		HouseGuide guide = Robolectric.buildActivity(HouseGuide.class).setup().get();
		show(guide, "1-guide-page1");
		// Every guide page has a button with the same id, btnPage1Next, so the lookup is scoped to
		// the page. A lookup on the whole activity could return page 1's button each time.
		guide.findViewById(R.id.guide_page_1).findViewById(R.id.btnPage1Next).performClick();
		show(guide, "2-guide-page2");
		guide.findViewById(R.id.guide_page_2).findViewById(R.id.btnPage1Next).performClick();
		show(guide, "3-guide-page3");
		guide.findViewById(R.id.guide_page_3).findViewById(R.id.btnPage1Next).performClick();

		// The last page's button starts MainActivity instead of turning the page. Robolectric only
		// records that intent, so it is taken here and built by hand.
		Intent next = shadowOf(guide).getNextStartedActivity();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		ListView houses = ((ListView) main.findViewById(R.id.house_list).findViewById(android.R.id.list));
		// Waits at most 500 × 20 ms = 10 s, and stops early once the list holds three entries.
		for (int i = 0; i < 500 && houses.getCount() < 3; i++) {
			settle(20);
		}
		show(main, "4-home");
		TabHost tabs = (TabHost) main.findViewById(android.R.id.tabhost);
		// Tab indexes follow the order the tabs were added: 1 is the agent tab and 2 is the me
		// tab.
		tabs.getTabWidget().getChildTabViewAt(1).performClick();
		show(main, "5-agent");
		tabs.getTabWidget().getChildTabViewAt(2).performClick();
		show(main, "6-me");
	}

	/** Lets the app's background work and the main looper run for a while. */
	private static void settle(long millis) throws InterruptedException {
		// The sleep lets request threads run in real time. idleFor then runs what they posted to
		// the main looper and moves its clock on by the same amount.
		Thread.sleep(millis);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Prints the texts the screen shows and saves its screenshot. */
	private static void show(Activity activity, String name) throws Exception {
		// Settling first lets posted UI updates land before the screen is drawn.
		settle(500);
		View root = activity.getWindow().getDecorView();
		// The decor view must already be laid out, because createBitmap throws on a width or
		// height of 0.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		StringBuilder texts = new StringBuilder();
		collectTexts(root, texts);
		System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "): " + texts);
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/**
	 * Appends every visible, non-empty text in depth-first order, each one after " | ".
	 */
	private static void collectTexts(View view, StringBuilder texts) {
		// Hidden views and views with no on-screen area are skipped, so text from detached tabs is
		// left out.
		if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.append(" | ").append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
