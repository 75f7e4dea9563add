/*
 * Me tab whose menu rows each open a screen: the service row dials a fixed number, and the account
 * row opens the account screen or the login start screen depending on the PKEY_ACCOUT_IS_LOGIN
 * preference. onResume refreshes the account label from the same preference.
 */
package com.alvalia.dooiooonline;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvalia.dooiooonline.common.BaseFragment;
import com.alvalia.dooiooonline.login.AccoutActivity;
import com.alvalia.dooiooonline.login.StartLoginActivity;

public class TabMeFragment extends BaseFragment implements View.OnClickListener {

	private LinearLayout collectButton, callHistoryButton, callServiceButton,
			protocolButton, accountButton;
	private TextView accountStatusText;

	@Override
	public void onClick(View v) {
		if (v == collectButton) {
			startActivity(new Intent(activity, CollectActivity.class));
		} else if (v == callHistoryButton) {
			com.umeng.analytics.MobclickAgent.onEvent(activity, "me_tap_callrecords");
			startActivity(new Intent(activity, CallHistoryAtivity.class));
		} else if (v == callServiceButton) {
			// ACTION_CALL places the call directly instead of opening the dialer, which Android
			// allows only with the CALL_PHONE permission.
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
					+ "4000000000"));
			activity.startActivity(intent);
		} else if (v == protocolButton) {
			startActivity(new Intent(activity, ProtocolActivity.class));
		} else if (v == accountButton) {
			// With no stored flag the user counts as logged out and goes to the login start
			// screen.
			if (preferences.getBoolean("PKEY_ACCOUT_IS_LOGIN", false)) {
				startActivity(new Intent(activity, AccoutActivity.class));
			} else {
				startActivity(new Intent(activity, StartLoginActivity.class));
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View rs = inflater.inflate(R.layout.tab_me, null);

		collectButton = (LinearLayout) rs.findViewById(R.id.collect_button);
		callHistoryButton = (LinearLayout) rs
				.findViewById(R.id.call_history_button);
		callServiceButton = (LinearLayout) rs
				.findViewById(R.id.call_service_button);
		protocolButton = (LinearLayout) rs.findViewById(R.id.protocol_button);
		accountButton = (LinearLayout) rs.findViewById(R.id.account_button);
		accountStatusText = (TextView) rs.findViewById(R.id.account_status);

		collectButton.setOnClickListener(this);
		callHistoryButton.setOnClickListener(this);
		callServiceButton.setOnClickListener(this);
		protocolButton.setOnClickListener(this);
		accountButton.setOnClickListener(this);

		return rs;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Checked on every resume, so coming back from logging in or out updates the label; when
		// logged in, the label is empty.
		if (preferences.getBoolean("PKEY_ACCOUT_IS_LOGIN", false)) {
			accountStatusText.setText("");
		} else {
			accountStatusText.setText("创建账号或登录");
		}
	}
}
