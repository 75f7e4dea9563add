/*
 * Account and password login screen. It prefills the last saved account, enables the login button
 * only while both fields hold text, and posts the trimmed credentials to the login endpoint. The
 * text watchers and the submit listener are created with this activity, and LoginResultCallback
 * receives the parsed reply along with the password that was sent.
 */
package com.alvalia.dooiooonline.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.common.BaseActivity;
import com.alvalia.dooiooonline.parser.UserParser;
import com.alvalia.dooiooonline.task.HttpListTask;
import com.alvalia.dooiooonline.view.PrefsCache;

/**
 * 主动登录Activity
 */
public class LoginActivity extends BaseActivity {

	EditText accountInput, passwordInput;
	Button loginButton;

	/**
	 * 提交账号密码登录
	 */
	static void login(LoginActivity activity) {
		// Both values are trimmed here but not in updateLoginButton, so a field that holds only
		// spaces still enables the button and is sent as an empty string.
		String account = activity.accountInput.getText().toString().trim();
		String password = activity.passwordInput.getText().toString().trim();
		HttpListTask task = new HttpListTask<>(new UserParser(), activity.activity);
		List list = new ArrayList<>();
		list.add(new BasicNameValuePair("mobilePhone", account));
		list.add(new BasicNameValuePair("password", password));
		task.setParams(true, list);
		// The callback gets the submitted password together with the request's result.
		task.setListener(new LoginResultCallback(activity, password));
		task.execute(new String[]{"http://api.example/" + "user/login"});
	}

	/**
	 * 账号和密码都不为空时启用登录按钮
	 */
	static void updateLoginButton(LoginActivity activity) {
		String account = activity.accountInput.getText().toString();
		String password = activity.passwordInput.getText().toString();
		// Example: with account "abc" and an empty password, the button is disabled with the red
		// background. Once both fields have text, it turns green and becomes enabled.
		if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
			activity.loginButton.setEnabled(true);
			activity.loginButton.setBackgroundResource(R.drawable.btn_green_bg);
		} else {
			activity.loginButton.setEnabled(false);
			activity.loginButton.setBackgroundResource(R.drawable.btn_not_click_red);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		accountInput = (EditText) findViewById(R.id.login_activity_account_input);
		passwordInput = (EditText) findViewById(R.id.login_activity_password_input);
		loginButton = (Button) findViewById(R.id.login_activity_login_button);

		// 设置标题栏
		PrefsCache.setTitleBarWithAction(activity, "登录", "忘记密码", R.color.color_red,
				new LoginForgetPwdListener(this));

		// This setText runs before the watchers are attached, so a prefilled account does not
		// enable the button; it stays disabled until a field changes.
		String account = preferences.getString("PKEY_ACCOUT_USER");
		if (!TextUtils.isEmpty(account)) {
			accountInput.setText(account);
		}

		// 设置登录按钮初始状态
		loginButton.setEnabled(false);
		// 登录按钮监听
		loginButton.setOnClickListener(new LoginSubmitListener(this));
		// 用户名输入框文本改变监听.
		accountInput.addTextChangedListener(new LoginInputWatcher(this));
		// 密码输入框文本改变监听
		passwordInput.addTextChangedListener(new LoginPasswordWatcher(this));
	}
}
