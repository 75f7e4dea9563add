/*
 * Phone number entry screen, used for quick login or, when the intent's forget-password flag is
 * set, for password recovery; the flag changes the title and hint text. Static helpers send the
 * phone check and send-code requests, each passing the parsed reply to its own callback, and the
 * next button and input watcher are created with this activity.
 */
package com.alvalia.dooiooonline.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.common.BaseActivity;
import com.alvalia.dooiooonline.parser.ResponseParser;
import com.alvalia.dooiooonline.task.HttpListTask;
import com.alvalia.dooiooonline.util.ActivityStack;
import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.view.PrefsCache;

/**
 * 手机快速登录
 */
public class PhoneLoginActivity extends BaseActivity {

	EditText phoneInput;
	Button nextButton;
	private TextView tipText;
	/**
	 * Read from the intent in onCreate, and false when the extra is absent.
	 */
	boolean forgetPwd;

	/**
	 * 查询手机号状态
	 */
	static void checkPhone(PhoneLoginActivity activity, String phone) {
		HttpListTask task = new HttpListTask<>(new ResponseParser(), activity.activity);
		task.setListener(new PhoneCheckCallback(activity, phone));
		// checkPhone and checkPhoneForForgetPwd request the same check URL. They differ only in
		// which callback receives the result.
		task.execute(new String[]{AppUtils.buildUserCheckUrl(phone)});
	}

	/**
	 * 发送验证码
	 */
	static void sendCode(PhoneLoginActivity activity, String action, String phone) {
		HttpListTask task = new HttpListTask<>(new ResponseParser(), activity.activity);
		task.setListener(new SendCodeCallback(activity, phone, action));
		// The action becomes a path segment, so an action of "login" yields
		// user/login/vericode/send with the phone as a query parameter.
		task.execute(new String[]{"http://api.example/" + "user/" + action + "/vericode/send?mobilePhone=" + phone});
	}

	/**
	 * 忘记密码时查询手机号状态
	 */
	static void checkPhoneForForgetPwd(PhoneLoginActivity activity, String phone) {
		HttpListTask task = new HttpListTask<>(new ResponseParser(), activity.activity);
		task.setListener(new ResetCodeCallback(activity, phone));
		task.execute(new String[]{AppUtils.buildUserCheckUrl(phone)});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_login);
		ActivityStack.add(this);

		phoneInput = (EditText) findViewById(R.id.phone_login_activity_phone_input);
		nextButton = (Button) findViewById(R.id.phone_login_activity_next_button);
		tipText = (TextView) findViewById(R.id.phone_login_activity_tip_text);

		forgetPwd = getIntent().getBooleanExtra("IKEY_FORGET_PWD", false);
		if (forgetPwd) {
			PrefsCache.setTitleBar(activity, "忘记密码");
			tipText.setText("请输入您的手机号设置新密码");
		} else {
			PrefsCache.setTitleBar(activity, "手机快速登录");
			tipText.setText("请输入您的手机号");
		}
		
		// 设置点击的初始状态
		nextButton.setEnabled(false);
		// A cached account fills the field and enables the button directly. The watcher is
		// attached only afterwards, so it would not react to this setText.
		String phone = preferences.getString("PKEY_ACCOUT_USER");
		if (!TextUtils.isEmpty(phone)) {
			phoneInput.setText(phone);
			nextButton.setEnabled(true);
			nextButton.setBackgroundResource(R.drawable.btn_green_bg);
		}
		// 点击下一步
		nextButton.setOnClickListener(new LoginClickListener(this));
		// 输入框监听
		phoneInput.addTextChangedListener(new PhoneInputWatcher(this));
	}
}
