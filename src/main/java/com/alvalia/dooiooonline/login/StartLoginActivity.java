/*
 * Entry screen with three actions. The phone login button opens PhoneLoginActivity, the underlined
 * hint text opens LoginActivity, and the title bar return button finishes the screen. Each action
 * is a small listener holding this activity.
 */
package com.alvalia.dooiooonline.login;

import android.graphics.Paint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.common.BaseActivity;

/**
 * 欢迎进入
 */
public class StartLoginActivity extends BaseActivity {

	private Button phoneLoginButton;
	private TextView hintText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start_login);
		phoneLoginButton = (Button) findViewById(R.id.login_start_activity_phone_login_button);
		hintText = (TextView) findViewById(R.id.login_start_activity_hint_text);

		phoneLoginButton.setOnClickListener(new OpenPhoneLoginListener(this));
		// setFlags replaces the paint's existing flags with the underline flag alone.
		hintText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		hintText.setOnClickListener(new OpenLoginListener(this));

		((ImageButton) findViewById(R.id.title_bar_return_button)).setOnClickListener(new ExitClickListener(this));
	}
}
