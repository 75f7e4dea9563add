package com.alvalia.dooiooonline.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.view.PrefsCache;

public abstract class BaseListAdapter extends BaseAdapter {

	protected LayoutInflater inflater;
	protected PrefsCache preferences;
	public Context context;

	/**
	 * context must be non-null; it backs the inflater, the preferences and the color lookups for the
	 * adapter's whole life.
	 */
	public BaseListAdapter(final Context context) {
		this.context = context;
		preferences = new PrefsCache(context);
		inflater = LayoutInflater.from(context);
	}

	/**
	 * The color is read from resources on each call rather than cached.
	 */
	public final void setPrimaryTextColor(TextView view) {
		view.setTextColor(context.getResources().getColor(R.color.textPrimary));
	}

	public final void setSecondaryTextColor(TextView comment) {
		comment.setTextColor(context.getResources().getColor(
				R.color.textSecondary));
	}
}
