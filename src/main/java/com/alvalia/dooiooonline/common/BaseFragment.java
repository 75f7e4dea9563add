package com.alvalia.dooiooonline.common;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alvalia.dooiooonline.view.PrefsCache;

// fragment基类
public class BaseFragment extends Fragment {

	public static PrefsCache preferences;
	public Activity activity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Taken after super.onAttach, so this holds the activity the fragment is now attached to.
		this.activity = getActivity();
		preferences = new PrefsCache(this.activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The retained fragment outlives configuration changes, so onAttach runs again and
		// refreshes activity and preferences.
		setRetainInstance(true);
	}
}
