/*
 * Shows the account screen. onCreate reads the saved phone number into phoneText and attaches
 * click listeners to the phone row, the password row and the logout view. Each listener gets this
 * activity. onResume refreshes the password-status label from the saved set-password flag every
 * time the screen returns to the front. reLoginTask and logoutTask are package-level entry points
 * for those listeners. Each builds an HttpListTask, attaches a callback object that holds this
 * activity, and runs it against a single URL.
 */
package com.alvalia.dooiooonline.login;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.common.BaseActivity;
import com.alvalia.dooiooonline.parser.ResponseParser;
import com.alvalia.dooiooonline.parser.ResultParser;
import com.alvalia.dooiooonline.task.HttpListTask;
import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.view.PrefsCache;

/**
 * 账户信息
 * 
 * @类名: AccoutActivity
 * @包名: com.alvalia.dooiooonline.login
 * @描述: 	1.未设置密码，文字后方为"未设置"
			2.已设置密码，文字后方为"修改"
 *
 */
public class AccoutActivity extends BaseActivity{
	private LinearLayout phoneLayout;
	private LinearLayout passwordLayout;
	private TextView logoutView;
	private TextView phoneText;
	private TextView passwordStatusText;
	/**
	 * Copied from preferences only in onCreate. onResume reads the preference again instead of
	 * this field.
	 */
	boolean isPasswordSet;

	/** 用保存的账号密码重新登录 */
	final void reLoginTask() {
		// The wait dialog opens before the request, and nothing in this method closes it, so
		// AccoutReLoginCallback has to close it when the result arrives.
		AppUtils.showPropertyDialog(activity, getResources().getString(R.string.loading_wait));
		HttpListTask task = new HttpListTask<>(new ResultParser(), activity);
		String user = preferences.getString("PKEY_ACCOUT_USER");
		String password = preferences.getString("PKEY_ACCOUT_PASSWORD");
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("mobilePhone", user));
		params.add(new BasicNameValuePair("password", password));
		task.setParams(true, params);
		task.setListener(new AccoutReLoginCallback(this));
		task.execute(new String[]{AppUtils.buildReloginUrl()});
	}

	/** 退出登录 */
	final void logoutTask() {
		HttpListTask task = new HttpListTask<>(new ResponseParser(), activity);
		task.setListener(new LogoutResultCallback(this));
		// Unlike reLoginTask, no parameters are set and no wait dialog is shown.
		task.execute(new String[]{"http://api.example/" + "user/logout"});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account);
		
		PrefsCache.setTitleBar(activity, "账号");
		
		phoneLayout = (LinearLayout)findViewById(R.id.phone_layout);
		passwordLayout = (LinearLayout)findViewById(R.id.password_layout);
		logoutView = (TextView)findViewById(R.id.logout_view);
		phoneText = (TextView)findViewById(R.id.phone_text);
		passwordStatusText = (TextView)findViewById(R.id.password_state);
		
		String user = preferences.getString("PKEY_ACCOUT_USER");
		phoneText.setText(user);
		isPasswordSet =preferences.getBoolean("PKEY_ACCOUT_IS_SET_PWD", false);		
		phoneLayout.setOnClickListener(new SetPwdClickListener(this));
		
		
		passwordLayout.setOnClickListener(new FeedBackClickListener(this));
		logoutView.setOnClickListener(new LogoutClickListener(this));
	}
	
	protected void onResume() {
		super.onResume();
		// Read here rather than in onCreate so that returning from another screen shows the
		// current state. True gives "修改" in orange, and false or a missing key gives "未设置" in
		// gray.
		if(preferences.getBoolean("PKEY_ACCOUT_IS_SET_PWD", false)){//已设置密码
			passwordStatusText.setText("修改");
			passwordStatusText.setTextColor(getResources().getColor(R.color.text_orange));
		}else{//未设置密码
			passwordStatusText.setText("未设置");
			passwordStatusText.setTextColor(getResources().getColor(R.color.text_gray_hint));
		}
		
	};
}
