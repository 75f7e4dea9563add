/*
 * Stand-in for the support library's FragmentTabHost, which support-v4 r7 does not have: a
 * TabHost whose tabs show fragments in a container of the activity. Written from MainActivity's
 * calls and using only r7 fragment API. Layout: this view as @android:id/tabhost, holding a
 * TabWidget @android:id/tabs, a zero-size FrameLayout @android:id/tabcontent and the real
 * container whose id is given to setup(). Each tab's fragment is created the first time its tab
 * is shown (tagged with the tab tag) and is detached/attached as tabs change. The first tab added
 * is current and its fragment is shown as soon as it is added, without a click.
 */
package android.support.v4.app;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class FragmentTabHost extends TabHost {
	private final ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();
	private Context context;
	private FragmentManager fragmentManager;
	private int containerId;
	private OnTabChangeListener userListener;

	public FragmentTabHost(Context context) {
		super(context);
	}

	public FragmentTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setup(Context context, FragmentManager manager, int containerId) {
		setup();
		this.context = context;
		this.fragmentManager = manager;
		this.containerId = containerId;
		super.setOnTabChangedListener(new TabSwitchListener(this));
	}

	/** The listener is called after the new tab's fragment is shown. */
	@Override
	public void setOnTabChangedListener(OnTabChangeListener listener) {
		userListener = listener;
	}

	public void addTab(TabHost.TabSpec tabSpec, Class<?> fragmentClass, Bundle args) {
		tabSpec.setContent(new EmptyTabContent(getContext()));
		tabs.add(new TabInfo(tabSpec.getTag(), fragmentClass, args));
		addTab(tabSpec);
		// Robolectric's TabHost puts the indicator beside the TabWidget: it is moved into the
		// TabWidget, so the tabs line up and take clicks.
		if (getChildCount() > 1) {
			View indicator = getChildAt(getChildCount() - 1);
			removeView(indicator);
			indicator.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
			// TabWidget's one-argument addView gives the indicator the listener that switches tabs.
			getTabWidget().addView(indicator);
		}
		// The first tab added is the current one: its fragment is shown now, whether or not the
		// TabHost reported the change. For later tabs this detaches a fragment restored attached.
		String currentTag = getCurrentTabTag();
		if (currentTag != null) {
			showTabFragment(currentTag);
		}
	}

	void onTabSwitched(String tag) {
		showTabFragment(tag);
		if (userListener != null) {
			userListener.onTabChanged(tag);
		}
	}

	private void showTabFragment(String tag) {
		if (fragmentManager == null) {
			return;
		}
		getTabWidget().setCurrentTab(getCurrentTab());
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		for (TabInfo tab : tabs) {
			Fragment fragment = fragmentManager.findFragmentByTag(tab.tag);
			if (tab.tag.equals(tag)) {
				if (fragment == null) {
					fragment = Fragment.instantiate(context, tab.fragmentClass.getName(), tab.args);
					transaction.add(containerId, fragment, tab.tag);
				} else if (fragment.isDetached()) {
					transaction.attach(fragment);
				}
			} else if (fragment != null && !fragment.isDetached()) {
				transaction.detach(fragment);
			}
		}
		transaction.commit();
		// The support library's FragmentTabHost only commits on a tab change. This also runs the
		// transaction at once, so the fragment is in place before the listener is called.
		fragmentManager.executePendingTransactions();
	}

	private static final class TabInfo {
		final String tag;
		final Class<?> fragmentClass;
		final Bundle args;

		TabInfo(String tag, Class<?> fragmentClass, Bundle args) {
			this.tag = tag;
			this.fragmentClass = fragmentClass;
			this.args = args;
		}
	}

	/** Tabs get an empty view as content; the fragment lives in the real container. */
	private static final class EmptyTabContent implements TabHost.TabContentFactory {
		private final Context context;

		EmptyTabContent(Context context) {
			this.context = context;
		}

		@Override
		public View createTabContent(String tag) {
			View view = new View(context);
			view.setMinimumWidth(0);
			view.setMinimumHeight(0);
			return view;
		}
	}

	private static final class TabSwitchListener implements TabHost.OnTabChangeListener {
		private final FragmentTabHost host;

		TabSwitchListener(FragmentTabHost host) {
			this.host = host;
		}

		@Override
		public void onTabChanged(String tag) {
			host.onTabSwitched(tag);
		}
	}
}
