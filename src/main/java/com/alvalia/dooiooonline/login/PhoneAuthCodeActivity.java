/*
 * Verification code screen, opened with a phone number, an action and a forget-password flag in
 * the intent. SmsCodeObserver watches the SMS provider and posts any six-character code to this
 * screen's handler. checkCode verifies the code for the action, and submitCode then either logs in
 * or completes registration. Leaving within two minutes of opening asks for confirmation first,
 * because the text message may still be on its way.
 */
package com.alvalia.dooiooonline.login;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.common.BaseActivity;
import com.alvalia.dooiooonline.parser.UserParser;
import com.alvalia.dooiooonline.parser.ResponseParser;
import com.alvalia.dooiooonline.task.HttpListTask;
import com.alvalia.dooiooonline.util.ActivityStack;
import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.view.ConfirmDialog;
import com.alvalia.dooiooonline.view.PrefsCache;

/**
 * 填写手机验证码
 */
public class PhoneAuthCodeActivity extends BaseActivity {
	
	/**
	 * 点击回退事件响应
	 */
	final void confirmExit() {
		// Example: if back is pressed 90 s after onCreate, the difference is 90000 ms, which is
		// not above 120000 ms, so the dialog appears. After two minutes the screen just finishes.
		if (System.currentTimeMillis() - startTime > 2 * 60 * 1000) {
			finish();
		} else {
			ConfirmDialog dialog = new ConfirmDialog(activity);
			dialog.hideTitle(false);
			dialog.setMessage("验证码短信有可能延迟，确定返回重新开始？");
			dialog.setFirstButton("等待", null);
			dialog.setSecondButton("返回上一步", new FinishClickListener(this));
			dialog.show();
		}
	}

	/**
	 * 用验证码登录或完成注册
	 */
	static void submitCode(PhoneAuthCodeActivity activity, String phone, String code, String action) {
		// Any action other than "login", including null, counts as registration and goes to the
		// registration endpoint.
		boolean isRegister = !"login".equals(action);
		HttpListTask task = new HttpListTask<>(new UserParser(), activity.activity);
		task.setListener(new AuthCodeLoginCallback(activity, action));
		List list = new ArrayList<>();
		list.add(new BasicNameValuePair("mobilePhone", phone));
		list.add(new BasicNameValuePair("veriCode", code));
		task.setParams(true, list);
		if (isRegister) {
			task.execute(new String[]{"http://api.example/" + "user/reg/return"});
		} else {
			task.execute(new String[]{"http://api.example/" + "user/login/vericode"});
		}
	}

	/**
	 * 校验验证码
	 */
	static void checkCode(PhoneAuthCodeActivity activity) {
		HttpListTask task = new HttpListTask<>(new ResponseParser(), activity.activity);
		task.setListener(new AuthCodeVerifyCallback(activity));
		// The phone, code and action are read from fields rather than parameters, so veriCode must
		// be assigned before this is called.
		String[] urls = new String[1];
		String phone = activity.phone;
		String veriCode = activity.veriCode;
		String action = activity.action;
		urls[0] = "http://api.example/" + "user/vericode/check?mobilePhone=" + phone + "&veriCode=" + veriCode
				+ "&action=" + action;
		task.execute(urls);
	}

	@Override
	public void onBackPressed() {
		// Back presses go through confirmExit instead of finishing at once.
		confirmExit();
	}

	EditText codeInput;
	Button nextButton;
	private TextView phoneText;
	private SmsCodeObserver smsObserver;
	/**
	 * Creation time in milliseconds, set in onCreate and compared in confirmExit.
	 */
	private long startTime;

	String phone, action;
	
	String veriCode;
	boolean forgetPwd;
	
	/**
	 * Created with this activity and shared with SmsCodeObserver, which sends extracted codes to
	 * it as messages with what 0.
	 */
	private Handler handler = new AuthCodeHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_auth_code);
		startTime = System.currentTimeMillis();

		ActivityStack.add(this);
		// 设置标题栏
		PrefsCache.setTitleBarWithListener(activity, "填写验证码", new AuthCodeClickListener(this));
		
		codeInput = (EditText) findViewById(R.id.phone_auth_code_activity_auth_code);
		phoneText = (TextView) findViewById(R.id.phone_auth_code_activity_phone_text);
		nextButton = (Button) findViewById(R.id.phone_auth_code_activity_next_button);

		// The observer is registered on the whole SMS URI, including descendants, and is
		// unregistered in onDestroy so it gets no callbacks after the screen is gone.
		smsObserver = new SmsCodeObserver(this, handler);
        // 设置监听
        getContentResolver().registerContentObserver(Uri.parse("content://sms"), true, smsObserver);

        phone = getIntent().getStringExtra("IKEY_LOGIN_TEL");
        action = getIntent().getStringExtra("IKEY_LOGIN_PARAM_TYPE");
        forgetPwd = getIntent().getBooleanExtra("IKEY_FORGET_PWD", false);
        
        // 设置点击的初始状态
        nextButton.setEnabled(false);
		// 下一步
        nextButton.setOnClickListener(new AuthCodeSubmitListener(this));

        // 填充手机号
        phoneText.setText(phone);
        // 验证码框监听
        codeInput.addTextChangedListener(new AuthCodeInputWatcher(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppUtils.dismissPropertyDialog(activity);
        // 取消监听
        getContentResolver().unregisterContentObserver(smsObserver);
	}
}
