/*
 * Lets the user type improvement suggestions and post them. onCreate binds contentEdit and puts a
 * "提交" action in the title bar, whose listener receives this activity. submitTask sends the edit
 * box's current text as the single "content" parameter and reports to FeedBackSubmitCallback.
 * reLoginTask logs in again with the saved phone number and password and reports to
 * FeedBackReLoginCallback.
 */
package com.alvalia.dooiooonline.login;

import android.os.Bundle;
import android.widget.EditText;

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
 * 建议
 * 
 * @类名: FeedBackActivity
 * @包名: com.alvalia.dooiooonline.login
 * @描述: 提交用户的建议
 *
 */
public class FeedBackActivity extends BaseActivity{
	EditText contentEdit;

	/** 用保存的账号密码重新登录 */
	final void reLoginTask() {
		AppUtils.showPropertyDialog(activity, getResources().getString(R.string.loading_wait));
		HttpListTask task = new HttpListTask<>(new ResultParser(), activity);
		String user = preferences.getString("PKEY_ACCOUT_USER");
		String password = preferences.getString("PKEY_ACCOUT_PASSWORD");
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("mobilePhone", user));
		params.add(new BasicNameValuePair("password", password));
		task.setParams(true, params);
		task.setListener(new FeedBackReLoginCallback(this));
		task.execute(new String[]{AppUtils.buildReloginUrl()});
	}

	/** 提交建议内容 */
	final void submitTask() {
		// Read when submitTask is called, not cached, so the text sent is whatever is in the box
		// at that moment. An empty box is sent as an empty string, since no check is made here.
		String content = contentEdit.getText().toString();
		HttpListTask task = new HttpListTask<>(new ResponseParser(), activity);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("content", content));
		task.setParams(true, params);
		task.setListener(new FeedBackSubmitCallback(this));
		task.execute(new String[]{"http://api.example/" + "feedback/add"});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feed_back);
		
		
		contentEdit = (EditText)findViewById(R.id.content);
		
		PrefsCache.setTitleBarWithAction(activity, "App改进建议", "提交", R.color.text_gray_hint, new FeedBackSubmitListener(this));
	}
}
