/*
 * Exercises the account screens end to end: password login, SMS code login and registration,
 * password reset and change, logout and feedback, each checked through saved preferences, toasts,
 * dialogs and BackendServer. Screens are chained as the app starts them: start and open take the
 * next started intent from one activity and build its target, so each step must come right after
 * the click that started it. The login state lives in the default SharedPreferences under
 * PKEY_ACCOUT_ keys, and BackendServer reports the last SMS code sent to a phone, so tests can
 * type a right or a wrong code.
 */
package com.alvalia.dooiooonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.alvalia.dooiooonline.login.AccoutActivity;
import com.alvalia.dooiooonline.login.FeedBackActivity;
import com.alvalia.dooiooonline.login.ForgetPwdActivity;
import com.alvalia.dooiooonline.login.LoginActivity;
import com.alvalia.dooiooonline.login.PhoneAuthCodeActivity;
import com.alvalia.dooiooonline.login.PhoneLoginActivity;
import com.alvalia.dooiooonline.login.SetPwdActivity;
import com.alvalia.dooiooonline.login.StartLoginActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import sms.SmsInboxProvider;

/** Login, registration, passwords, logout and feedback, through the login activities, against the stand-in. */
public class LoginAndAccountTest extends AppTestBase {

	/**
	 * The registered account, whose password is abc123 until a test changes it.
	 */
	static final String PHONE = "13800138000";

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	static boolean loggedIn() {
		// false when the key was never written, as well as after logout.
		return prefs().getBoolean("PKEY_ACCOUT_IS_LOGIN", false);
	}

	/** Starts the screen the given one asked for, as the system would, and checks which it is. */
	static <T extends Activity> ActivityController<T> start(Activity from, Class<T> cls) {
		// Takes the intent out of the queue, so each started screen can be opened only once.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), next.getComponent().getClassName());
		// setup() runs the full lifecycle, so the views are ready to use.
		return Robolectric.buildActivity(cls, next).setup();
	}

	static <T extends Activity> T open(Activity from, Class<T> cls) {
		return start(from, cls).get();
	}

	static void waitStarted(Activity a) {
		// peek rather than get, so the intent stays queued for the open() call that follows.
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		// A short settle gives work posted by the click a moment to run.
		settle(20);
	}

	static void waitToast(String text) {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Waits for the latest dialog to show the text in the given view (progress_message or message). */
	static Dialog waitDialog(int id, String text) {
		// A dialog counts only while showing and only when the given view holds exactly that text,
		// so an older dismissed dialog or a different view does not end the wait.
		waitFor(() -> {
			Dialog d = ShadowDialog.getLatestDialog();
			TextView t = d == null || !d.isShowing() ? null : (TextView) d.findViewById(id);
			return t != null && text.equals(t.getText().toString());
		});
		return ShadowDialog.getLatestDialog();
	}

	static ActivityController<MainActivity> meTab() {
		// Tab 2 is the one whose fragment meRow finds by its tag.
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		((TabHost) main.get().findViewById(android.R.id.tabhost)).setCurrentTab(2);
		return main;
	}

	static View meRow(MainActivity main, int id) {
		// Rows of that tab are reached through its fragment's view, looked up by tag.
		return main.getSupportFragmentManager().findFragmentByTag("我").getView().findViewById(id);
	}

	static ActivityController<AccoutActivity> loginAndOpenAccount() {
		// Logs in with the password first and waits for the login screen to finish, not for the
		// toast.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.login_activity_account_input, PHONE);
		type(login, R.id.login_activity_password_input, "abc123");
		click(login, R.id.login_activity_login_button);
		waitFor(() -> login.isFinishing());
		MainActivity main = meTab().get();
		// The account row opens AccoutActivity once logged in.
		meRow(main, R.id.account_button).performClick();
		return start(main, AccoutActivity.class);
	}

	/** From the chooser: phone login, the phone typed, next; returns the code screen it opens. */
	static PhoneLoginActivity phoneLogin(String phone) {
		StartLoginActivity chooser = Robolectric.buildActivity(StartLoginActivity.class).setup().get();
		click(chooser, R.id.login_start_activity_phone_login_button);
		PhoneLoginActivity phoneLogin = open(chooser, PhoneLoginActivity.class);
		type(phoneLogin, R.id.phone_login_activity_phone_input, phone);
		click(phoneLogin, R.id.phone_login_activity_next_button);
		return phoneLogin;
	}

	static PhoneAuthCodeActivity askCode(String phone) {
		PhoneLoginActivity phoneLogin = phoneLogin(phone);
		waitStarted(phoneLogin);
		return open(phoneLogin, PhoneAuthCodeActivity.class);
	}

	/** A code the stand-in did not send to this phone. */
	static String wrongCode(String phone) {
		// Needs a code to have been sent to this phone; a null here fails at charAt.
		String code = BackendServer.lastSmsCode(phone);
		// Swaps the first digit between 1 and 2 and keeps the rest, so the result differs in one
		// place: 482913 gives 182913 and 193847 gives 293847.
		return (code.charAt(0) == '1' ? "2" : "1") + code.substring(1);
	}

	@Test
	public void meTabAndAgentTabOpenTheChooserWithItsTwoWaysAndBack() {
		MainActivity main = meTab().get();
		// The logged-out status text on the account row.
		assertEquals("创建账号或登录", ((TextView) meRow(main, R.id.account_status)).getText().toString());
		meRow(main, R.id.account_button).performClick();
		StartLoginActivity chooser = open(main, StartLoginActivity.class);
		((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		// The agent tab's login button opens the same chooser.
		main.getSupportFragmentManager().findFragmentByTag("专属经纪人").getView().findViewById(R.id.login_button).performClick();
		assertEquals(StartLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// Phone login, the hint text and the return button give the chooser's two ways in and its
		// way out.
		click(chooser, R.id.login_start_activity_phone_login_button);
		assertEquals(PhoneLoginActivity.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
		click(chooser, R.id.login_start_activity_hint_text);
		assertEquals(LoginActivity.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
		click(chooser, R.id.title_bar_return_button);
		assertTrue(chooser.isFinishing());
	}

	@Test
	public void passwordLoginEnablesOnInputRefusesAWrongPasswordThenSavesTheAccount() {
		StartLoginActivity chooser = Robolectric.buildActivity(StartLoginActivity.class).setup().get();
		click(chooser, R.id.login_start_activity_hint_text);
		LoginActivity login = open(chooser, LoginActivity.class);
		View button = login.findViewById(R.id.login_activity_login_button);
		// The login button is enabled only once both fields have text, and is disabled again when
		// one of them is emptied.
		assertFalse(button.isEnabled());
		type(login, R.id.login_activity_account_input, PHONE);
		assertFalse(button.isEnabled());
		type(login, R.id.login_activity_password_input, "wrong1");
		assertTrue(button.isEnabled());
		click(login, R.id.login_activity_login_button);
		// A wrong password shows in the progress dialog rather than a toast, and nothing is saved.
		waitDialog(R.id.progress_message, "账号或密码错误");
		assertFalse(loggedIn());
		assertFalse(login.isFinishing());

		type(login, R.id.login_activity_password_input, "abc123");
		click(login, R.id.login_activity_login_button);
		waitToast("登录成功");
		assertTrue(loggedIn());
		// Success saves the user, the password and the has-password flag.
		assertEquals(PHONE, prefs().getString("PKEY_ACCOUT_USER", null));
		assertEquals("abc123", prefs().getString("PKEY_ACCOUT_PASSWORD", null));
		assertTrue(prefs().getBoolean("PKEY_ACCOUT_IS_SET_PWD", false));
		// Success finishes the chooser as well as the login screen.
		assertTrue(login.isFinishing() && chooser.isFinishing());
		type(login, R.id.login_activity_password_input, "");
		assertFalse(button.isEnabled());
	}

	@Test
	public void smsCodeReachingTheInboxFillsInAndLogsIn() {
		// Registers the SMS inbox provider under the sms authority, so the insert below reaches a
		// provider.
		Robolectric.setupContentProvider(SmsInboxProvider.class, "sms");
		PhoneAuthCodeActivity code = askCode(PHONE);
		assertEquals(PHONE, text(code, R.id.phone_auth_code_activity_phone_text));
		// Next stays disabled until a code is in the field.
		assertFalse(code.findViewById(R.id.phone_auth_code_activity_next_button).isEnabled());
		ContentValues sms = new ContentValues();
		sms.put("address", "10690000");
		// The message body carries the code just sent; the screen takes it out and fills the code
		// field.
		sms.put("body", "验证码 " + BackendServer.lastSmsCode(PHONE));
		code.getContentResolver().insert(Uri.parse("content://sms/inbox"), sms);
		settle(50);
		assertEquals(BackendServer.lastSmsCode(PHONE), text(code, R.id.phone_auth_code_activity_auth_code));
		click(code, R.id.phone_auth_code_activity_next_button);
		waitToast("登录成功");
		assertTrue(loggedIn());
		assertEquals(PHONE, prefs().getString("PKEY_ACCOUT_USER", null));
		assertTrue(code.isFinishing());
	}

	@Test
	public void phoneCheckRefusesABadPhoneAndReportsAFailedRequest() {
		// A five-digit number fails the format check with a toast.
		phoneLogin("12345");
		waitToast("手机号格式不正确");
		// A number with a slash gets past that check, and the failed request shows the generic
		// task-fail text instead.
		phoneLogin("138/0013");
		waitToast(RuntimeEnvironment.getApplication().getString(R.string.hint_task_fail));
		// No code was ever sent for the short number.
		assertNull(BackendServer.lastSmsCode("12345"));
	}

	@Test
	public void codeScreenRefusesAWrongCodeAndAsksBeforeLeavingWithinTwoMinutes() {
		PhoneAuthCodeActivity code = askCode(PHONE);
		type(code, R.id.phone_auth_code_activity_auth_code, wrongCode(PHONE));
		click(code, R.id.phone_auth_code_activity_next_button);
		waitDialog(R.id.progress_message, "验证码错误");
		assertFalse(loggedIn());

		// Leaving the code screen first asks for confirmation.
		click(code, R.id.dialog_finish_btn);
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("验证码短信有可能延迟，确定返回重新开始？", ((TextView) ask.findViewById(R.id.message)).getText().toString());
		// The first button keeps the screen open.
		ask.findViewById(R.id.first_button).performClick();
		assertFalse(code.isFinishing());
		// Back raises the same question, and its second button leaves.
		code.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.second_button).performClick();
		assertTrue(code.isFinishing());
	}

	@Test
	public void forgottenPasswordIsResetAndTheNewOneLogsIn() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// dialog_action on the login screen opens the phone screen on the reset path.
		click(login, R.id.dialog_action);
		PhoneLoginActivity phoneLogin = open(login, PhoneLoginActivity.class);
		type(phoneLogin, R.id.phone_login_activity_phone_input, PHONE);
		click(phoneLogin, R.id.phone_login_activity_next_button);
		waitStarted(phoneLogin);
		PhoneAuthCodeActivity code = open(phoneLogin, PhoneAuthCodeActivity.class);
		// The right code moves on to the reset screen instead of logging in.
		type(code, R.id.phone_auth_code_activity_auth_code, BackendServer.lastSmsCode(PHONE));
		click(code, R.id.phone_auth_code_activity_next_button);
		waitStarted(code);
		ForgetPwdActivity reset = open(code, ForgetPwdActivity.class);
		type(reset, R.id.password, "newpass1");
		type(reset, R.id.confirm_password, "newpass1");
		click(reset, R.id.submit);
		waitToast("重置密码成功");
		// The phone, code and reset screens all finish together, and a fresh login screen is
		// started.
		assertTrue(phoneLogin.isFinishing() && code.isFinishing() && reset.isFinishing());
		LoginActivity again = open(reset, LoginActivity.class);
		type(again, R.id.login_activity_account_input, PHONE);
		type(again, R.id.login_activity_password_input, "newpass1");
		click(again, R.id.login_activity_login_button);
		// The new password logs in.
		waitFor(LoginAndAccountTest::loggedIn);
	}

	@Test
	public void forgottenPasswordRefusesAnUnknownPhoneAWrongCodeAndABadNewPassword() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login, R.id.dialog_action);
		PhoneLoginActivity phoneLogin = open(login, PhoneLoginActivity.class);
		type(phoneLogin, R.id.phone_login_activity_phone_input, "13900000002");
		click(phoneLogin, R.id.phone_login_activity_next_button);
		// An unregistered phone is refused before any code is sent.
		waitToast("您的手机尚未注册，请使用手机号快速登录.");
		assertNull(BackendServer.lastSmsCode("13900000002"));

		type(phoneLogin, R.id.phone_login_activity_phone_input, PHONE);
		click(phoneLogin, R.id.phone_login_activity_next_button);
		waitStarted(phoneLogin);
		PhoneAuthCodeActivity code = open(phoneLogin, PhoneAuthCodeActivity.class);
		type(code, R.id.phone_auth_code_activity_auth_code, wrongCode(PHONE));
		click(code, R.id.phone_auth_code_activity_next_button);
		waitDialog(R.id.progress_message, "验证码错误");
		// A wrong code shows the error dialog and starts no screen.
		assertNull(shadowOf(code).getNextStartedActivity());
		type(code, R.id.phone_auth_code_activity_auth_code, BackendServer.lastSmsCode(PHONE));
		click(code, R.id.phone_auth_code_activity_next_button);
		waitStarted(code);
		ForgetPwdActivity reset = open(code, ForgetPwdActivity.class);
		// Five characters break the 6 to 18 length rule, shown in the progress dialog.
		type(reset, R.id.password, "short");
		type(reset, R.id.confirm_password, "short");
		click(reset, R.id.submit);
		waitDialog(R.id.progress_message, "密度长度为6到18位");
		// Two valid passwords that differ break the match rule.
		type(reset, R.id.confirm_password, "newpass2");
		type(reset, R.id.password, "newpass1");
		click(reset, R.id.submit);
		waitDialog(R.id.progress_message, "两次输入的密码不一致");
		// Leaving through the confirm dialog's second button closes all three screens at once.
		click(reset, R.id.dialog_finish_btn);
		ShadowDialog.getLatestDialog().findViewById(R.id.second_button).performClick();
		assertTrue(reset.isFinishing() && code.isFinishing() && phoneLogin.isFinishing());
	}

	@Test
	public void smsRegistrationThenSettingAFirstPasswordOnTheAccountScreen() {
		String phone = "13900000001";
		// A new phone: logging in with its code registers it, with no password set.
		PhoneAuthCodeActivity code = askCode(phone);
		type(code, R.id.phone_auth_code_activity_auth_code, BackendServer.lastSmsCode(phone));
		click(code, R.id.phone_auth_code_activity_next_button);
		waitDialog(R.id.message, "您的手机已经注册为安居网账户,请到账户里设置密码")
				.findViewById(R.id.first_button).performClick();
		assertTrue(code.isFinishing());
		assertTrue(loggedIn());
		// The default passed is true, so false proves the flag was written.
		assertFalse(prefs().getBoolean("PKEY_ACCOUT_IS_SET_PWD", true));

		MainActivity main = meTab().get();
		meRow(main, R.id.account_button).performClick();
		ActivityController<AccoutActivity> account = start(main, AccoutActivity.class);
		assertEquals(phone, text(account.get(), R.id.phone_text));
		assertEquals("未设置", text(account.get(), R.id.password_state));
		click(account.get(), R.id.phone_layout);
		SetPwdActivity set = open(account.get(), SetPwdActivity.class);
		// With no password set, the old-password field is hidden.
		assertEquals(View.GONE, set.findViewById(R.id.set_or_change_pwd_activity_old_pwd_layout).getVisibility());
		type(set, R.id.set_or_change_pwd_activity_input, "first1");
		type(set, R.id.set_or_change_pwd_activity_confirm_input, "first1");
		click(set, R.id.set_or_change_pwd_activity_submit_button);
		waitToast("设置密码成功");
		assertTrue(set.isFinishing());
		assertEquals("first1", prefs().getString("PKEY_ACCOUT_PASSWORD", null));
		// pause and resume make the account screen read the password state again.
		account.pause().resume();
		assertEquals("修改", text(account.get(), R.id.password_state));
	}

	@Test
	public void changingThePasswordChecksInputAndTheOldPassword() {
		AccoutActivity account = loginAndOpenAccount().get();
		assertEquals(PHONE, text(account, R.id.phone_text));
		// With a password saved, the password state shows the change label.
		assertEquals("修改", text(account, R.id.password_state));
		click(account, R.id.phone_layout);
		SetPwdActivity change = open(account, SetPwdActivity.class);
		View submit = change.findViewById(R.id.set_or_change_pwd_activity_submit_button);
		assertEquals(View.VISIBLE, change.findViewById(R.id.set_or_change_pwd_activity_old_pwd_layout).getVisibility());
		type(change, R.id.set_or_change_pwd_activity_input, "abc456");
		type(change, R.id.set_or_change_pwd_activity_confirm_input, "abc456");
		// Submit stays disabled until the old-password field has text too.
		assertFalse(submit.isEnabled());
		type(change, R.id.set_or_change_pwd_activity_old_pwd_input, "abc");
		assertTrue(submit.isEnabled());
		// The three-letter old password breaks the length rule.
		click(change, R.id.set_or_change_pwd_activity_submit_button);
		waitToast("密度长度为6到18位");
		type(change, R.id.set_or_change_pwd_activity_old_pwd_input, "abc999");
		// The confirm field differs from the new password, so the match rule fails first.
		type(change, R.id.set_or_change_pwd_activity_confirm_input, "abc457");
		click(change, R.id.set_or_change_pwd_activity_submit_button);
		waitToast("两次输入的密码不一致");
		type(change, R.id.set_or_change_pwd_activity_confirm_input, "abc456");
		click(change, R.id.set_or_change_pwd_activity_submit_button);
		// The server rejects the wrong old password in a message dialog and the screen stays open.
		waitDialog(R.id.message, "原密码错误");
		assertFalse(change.isFinishing());

		type(change, R.id.set_or_change_pwd_activity_old_pwd_input, "abc123");
		click(change, R.id.set_or_change_pwd_activity_submit_button);
		waitToast("修改密码成功");
		assertTrue(change.isFinishing());
		// Success saves the new password in the preferences.
		assertEquals("abc456", prefs().getString("PKEY_ACCOUT_PASSWORD", null));
	}

	@Test
	public void logoutClearsTheSavedLoginAndTheMeTabShowsLoggedOut() {
		AccoutActivity account = loginAndOpenAccount().get();
		ActivityController<MainActivity> tabs = meTab();
		TextView status = (TextView) meRow(tabs.get(), R.id.account_status);
		// Logged in, the me tab status is empty.
		assertEquals("", status.getText().toString());
		click(account, R.id.logout_view);
		waitToast("退出登录成功");
		assertTrue(account.isFinishing());
		// The defaults passed are the opposite of the expected values, so each check proves its
		// key was written.
		assertFalse(prefs().getBoolean("PKEY_ACCOUT_IS_LOGIN", true));
		assertEquals("", prefs().getString("PKEY_ACCOUT_PASSWORD", null));
		assertFalse(prefs().getBoolean("PKEY_ACCOUT_IS_SET_PWD", true));
		// The tab reads the state again on resume, so the same TextView now shows the logged-out
		// text.
		tabs.pause().resume();
		assertEquals("创建账号或登录", status.getText().toString());
	}

	@Test
	public void feedbackIsRefusedWhenEmptyAndSentTextReachesTheServer() {
		AccoutActivity account = loginAndOpenAccount().get();
		// The password_layout row opens FeedBackActivity.
		click(account, R.id.password_layout);
		FeedBackActivity feedback = open(account, FeedBackActivity.class);
		click(feedback, R.id.dialog_action);
		// Empty content is refused with a toast and the screen stays open.
		assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
		assertFalse(feedback.isFinishing());
		type(feedback, R.id.content, "希望增加地铁找房");
		click(feedback, R.id.dialog_action);
		waitToast("提交成功");
		assertTrue(feedback.isFinishing());
		// BackendServer received exactly the one text that was sent.
		assertEquals(Arrays.asList("希望增加地铁找房"), BackendServer.feedback());
	}
}
