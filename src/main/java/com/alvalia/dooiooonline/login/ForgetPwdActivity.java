/*
 * Final step of the forgotten-password flow. The phone number and verification code arrive as
 * intent extras, the user types a new password twice, and resetPwdTask posts all three values. The
 * submit button stays unclickable, with a disabled background, until both fields hold non-blank
 * text. Two text watchers drive checkSubmitEnabled as the user edits. Leaving through the
 * title-bar back action or the back key is routed through showGiveUpDialog. The activity adds
 * itself to ActivityStack when it is created.
 */
package com.alvalia.dooiooonline.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.common.BaseActivity;
import com.alvalia.dooiooonline.parser.ResponseParser;
import com.alvalia.dooiooonline.parser.ResultParser;
import com.alvalia.dooiooonline.task.HttpListTask;
import com.alvalia.dooiooonline.util.ActivityStack;
import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.view.ConfirmDialog;
import com.alvalia.dooiooonline.view.PrefsCache;

/**
 * 忘记密码
 * 
 * @类名: ForgetPwdActivity
 * @包名: com.alvalia.dooiooonline.login
 *
 */
public class ForgetPwdActivity extends BaseActivity{
	EditText pwdEdit;
	EditText confirmEdit;
	Button submitButton;
	private LinearLayout hintLayout;//提示框所在layout
	/**
	 * Filled from the intent in onCreate and sent unchanged by resetPwdTask. It is null if the
	 * starting screen did not put the extra.
	 */
	String phone;
	String veriCode;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_forget_pwd);
		
		ActivityStack.add(this);
		
		hintLayout = (LinearLayout) findViewById(R.id.hint_layout);
		pwdEdit =(EditText)findViewById(R.id.password);
		confirmEdit = (EditText)findViewById(R.id.confirm_password);	
		submitButton = (Button)findViewById(R.id.submit);
		
		//获取传来的电话号码信息
		Intent intent =getIntent(); 
		phone = intent.getStringExtra("IKEY_LOGIN_TEL");
		veriCode = intent.getStringExtra("IKEY_VERICODE");
		//隐藏提示框
		hintLayout.setVisibility(View.GONE);
		
		//设置标题栏
				PrefsCache.setTitleBarWithListener(activity, "设置密码", new ForgetPwdBackListener(this));
		
		// Setting a click listener makes the button clickable again, so it is disabled after.
		submitButton.setOnClickListener(new ForgetPwdConfirmListener(this));
		submitButton.setClickable(false);
		pwdEdit.addTextChangedListener(new ForgetPwdTextWatcher(this));
		confirmEdit.addTextChangedListener(new ForgetPwdFieldWatcher(this));
	}
	
	/**
	 * The "取消" button has no listener. "放弃" runs ForgetPwdCancelListener with this activity.
	 */
	final void showGiveUpDialog() {
		ConfirmDialog dialog = new ConfirmDialog(activity);

		dialog.hideTitle(false);
		dialog.setMessage("只差一步了，您确定放弃设置密码吗？");
		dialog.setFirstButton("取消", null);
		dialog.setSecondButton("放弃", new ForgetPwdCancelListener(this));
		dialog.show();
	}

	/** 用保存的账号密码重新登录 */
	final void reLoginTask(String password) {
		AppUtils.showPropertyDialog(activity, getResources().getString(R.string.loading_wait));
		HttpListTask task = new HttpListTask<>(new ResultParser(), activity);
		String user = preferences.getString("PKEY_ACCOUT_USER");
		String savedPassword = preferences.getString("PKEY_ACCOUT_PASSWORD");
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("mobilePhone", user));
		params.add(new BasicNameValuePair("password", savedPassword));
		task.setParams(true, params);
		// The password argument is not part of this request, which uses the saved credentials. It
		// travels to ForgetPwdReloginCallback for use once the login result arrives.
		task.setListener(new ForgetPwdReloginCallback(this, password));
		task.execute(new String[]{AppUtils.buildReloginUrl()});
	}

	/** 用验证码重置密码 */
	final void resetPwdTask(String password) {
		// Unlike reLoginTask, no wait dialog is shown before this request.
		HttpListTask task = new HttpListTask<>(new ResponseParser(), activity);
		task.setListener(new ForgetPwdResetCallback(this, password));
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("mobilePhone", phone));
		params.add(new BasicNameValuePair("veriCode", veriCode));
		params.add(new BasicNameValuePair("password", password));
		task.setParams(true, params);
		task.execute(new String[]{"http://api.example/" + "user/password/reset2"});
	}

	/** 两个输入框都不为空时提交按钮才可点击 */
	final void checkSubmitEnabled() {
		// trim() makes a field holding only spaces count as empty. For example, "   " in either
		// box keeps the button unclickable with the btn_disable background.
		String pwd = pwdEdit.getText().toString().trim();
		String confirm = confirmEdit.getText().toString().trim();
		if (!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(confirm)) {
			submitButton.setClickable(true);
			submitButton.setBackgroundResource(R.drawable.selector_common_btn);
		} else {
			submitButton.setClickable(false);
			submitButton.setBackgroundResource(R.drawable.btn_disable);
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every back press opens the give-up dialog. The method returns false for all keys, back
		// included, so the event is reported as not consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK){
			showGiveUpDialog();
		}
		return false;
	}
}
