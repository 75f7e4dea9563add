/*
 * Screen for either setting a first password or changing an existing one. The intent's
 * set-password flag picks the mode, hiding the old password row and changing the title and the
 * required fields. reloginThenSubmit shows a progress dialog, logs in again with the cached
 * account and password, and hands the new and old passwords to ReLoginCallback. setPassword and
 * changePassword send the actual requests, and their callbacks close the dialog and store the new
 * password on success.
 */
package com.alvalia.dooiooonline.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.common.BaseActivity;
import com.alvalia.dooiooonline.parser.ResponseParser;
import com.alvalia.dooiooonline.task.HttpListTask;
import com.alvalia.dooiooonline.util.ActivityStack;
import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.view.PrefsCache;

/**
 * 设置密码
 */
public class SetPwdActivity extends BaseActivity {

	LinearLayout oldPwdLayout;
	EditText oldPwdInput, newPwdInput, confirmPwdInput;
	Button submitButton;
	/**
	 * True in first-time setup mode, where the old password field is hidden and not required.
	 */
	boolean isSetPwd;

	/**
	 * 首次设置密码
	 */
	static void setPassword(SetPwdActivity activity, String password) {
		HttpListTask task = new HttpListTask<>(new ResponseParser(), activity.activity);
		task.setListener(new SetPwdResultCallback(activity, password));
		List list = new ArrayList<>();
		list.add(new BasicNameValuePair("password", password));
		task.setParams(true, list);
		// Only the new password is sent; on success SetPwdResultCallback stores it and marks the
		// password as set.
		task.execute(new String[]{"http://api.example/" + "user/password/setup"});
	}

	/**
	 * 修改密码
	 */
	static void changePassword(SetPwdActivity activity, String newPassword, String oldPassword) {
		HttpListTask task = new HttpListTask<>(new ResponseParser(), activity.activity);
		task.setListener(new ChangePwdResultCallback(activity, newPassword));
		List list = new ArrayList<>();
		list.add(new BasicNameValuePair("newPassword", newPassword));
		list.add(new BasicNameValuePair("oldPassword", oldPassword));
		task.setParams(true, list);
		task.execute(new String[]{"http://api.example/" + "user/password/update"});
	}

	/**
	 * 先用缓存的账号重新登录,再提交密码
	 */
	static void reloginThenSubmit(SetPwdActivity activity, String password, String oldPassword, boolean setPwd) {
		// SetPwdResultCallback and ChangePwdResultCallback close this dialog in both of their
		// outcomes.
		AppUtils.showPropertyDialog(activity.activity, activity.getResources().getString(R.string.loading_wait));
		HttpListTask task = new HttpListTask<>(new ResponseParser(), activity.activity);
		String account = activity.preferences.getString("PKEY_ACCOUT_USER");
		// The relogin uses the stored password, not the text in oldPwdInput, so it matches the
		// last password saved by a successful set or change.
		String savedPassword = activity.preferences.getString("PKEY_ACCOUT_PASSWORD");
		List list = new ArrayList<>();
		list.add(new BasicNameValuePair("mobilePhone", account));
		list.add(new BasicNameValuePair("password", savedPassword));
		task.setParams(true, list);
		task.setListener(new ReLoginCallback(activity, setPwd, password, oldPassword));
		task.execute(new String[]{AppUtils.buildReloginUrl()});
	}

	/**
	 * 必填输入框都不为空时启用提交按钮
	 */
	static void updateSubmitButton(SetPwdActivity activity) {
		String oldPwd = activity.oldPwdInput.getText().toString();
		String newPwd = activity.newPwdInput.getText().toString();
		String confirmPwd = activity.confirmPwdInput.getText().toString();
		// Example: new and confirm filled with old empty enables the button in setup mode. In
		// change mode the same input leaves it disabled until the old password is typed too.
		if (activity.isSetPwd) {
			if (!TextUtils.isEmpty(newPwd) && !TextUtils.isEmpty(confirmPwd)) {
				activity.submitButton.setEnabled(true);
				activity.submitButton.setBackgroundResource(R.drawable.btn_green_bg);
			} else {
				activity.submitButton.setEnabled(false);
				activity.submitButton.setBackgroundResource(R.drawable.btn_not_click_red);
			}
		} else if (!TextUtils.isEmpty(oldPwd) && !TextUtils.isEmpty(newPwd) && !TextUtils.isEmpty(confirmPwd)) {
			activity.submitButton.setEnabled(true);
			activity.submitButton.setBackgroundResource(R.drawable.btn_green_bg);
		} else {
			activity.submitButton.setEnabled(false);
			activity.submitButton.setBackgroundResource(R.drawable.btn_not_click_red);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_or_change_pwd);
		ActivityStack.add(this);

		oldPwdLayout = (LinearLayout) findViewById(R.id.set_or_change_pwd_activity_old_pwd_layout);
		oldPwdInput = (EditText) findViewById(R.id.set_or_change_pwd_activity_old_pwd_input);
		newPwdInput = (EditText) findViewById(R.id.set_or_change_pwd_activity_input);
		confirmPwdInput = (EditText) findViewById(R.id.set_or_change_pwd_activity_confirm_input);
		submitButton = (Button) findViewById(R.id.set_or_change_pwd_activity_submit_button);


		// Defaults to change mode when the extra is missing.
		isSetPwd = getIntent().getBooleanExtra("IKEY_SET_PWD", false);
		// 设置密码时隐藏旧密码区域,并设置标题
		if (isSetPwd) {
			oldPwdLayout.setVisibility(View.GONE);
			PrefsCache.setTitleBar(activity, "设置密码");
		} else {
			oldPwdLayout.setVisibility(View.VISIBLE);
			PrefsCache.setTitleBar(activity, "修改密码");
		}

		// 设置点击的初始状态
		submitButton.setEnabled(false);
		// 提交点击事件
		submitButton.setOnClickListener(new SubmitPwdClickListener(this));
		// 旧密码输入框文字改变事件
		oldPwdInput.addTextChangedListener(new SetPwdFirstWatcher(this));
		// 新密码输入框文字改变事件
		newPwdInput.addTextChangedListener(new SetPwdSecondWatcher(this));
		// 确认密码框文字改变事件
		confirmPwdInput.addTextChangedListener(new SetPwdThirdWatcher(this));
	}

}
