/*
 * On any change in the SMS provider, reads the newest inbox message from the last ten minutes and
 * looks for the first six-character alphanumeric run in its body. That code is sent to the handler
 * with what 0 and the code as obj. The same handler is passed to the superclass, so onChange is
 * delivered on that handler's thread.
 */
package com.alvalia.dooiooonline.login;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.alvalia.dooiooonline.util.Logger;

/**
 * 短信验证码  ContentObserver
 */
public final class SmsCodeObserver extends ContentObserver {
	
	private Context context;
	private Handler handler;

	public SmsCodeObserver(Context context, Handler handler) {
		super(handler);
		this.context = context;
		this.handler = handler;
	}

	@Override
	public final void onChange(boolean selfChange) {
		super.onChange(selfChange);

		ContentResolver resolver = context.getContentResolver();
		String[] projection = new String[]{"body", "address", "person"};
		// 只查询最近10分钟内的短信
		String where = " date >  " + (System.currentTimeMillis() - 10 * 60 * 1000);
		// Example: at time T the filter is date > T - 600000, and sorting by date descending puts
		// the newest message first.
		Cursor cursor = resolver.query(smsInboxUri, projection, where, null, "date desc");
		
		if (null == cursor) return;
		// 获取最新短信
		if (cursor.moveToNext()) {
			String number = cursor.getString(cursor.getColumnIndex("address"));// 手机号
			String name = cursor.getString(cursor.getColumnIndex("person"));// 联系人姓名列表
			String body = cursor.getString(cursor.getColumnIndex("body"));
			Logger.logError(">>>>>>>>>>>>>>>>手机号：" + number);
			Logger.logError(">>>>>>>>>>>>>>>>联系人姓名列表：" + name);

			// 开始获取验证码
			Pattern pattern = Pattern.compile("[a-zA-Z0-9]{6}");
			Matcher matcher = pattern.matcher(body);
			if (matcher.find()) {
				// The match is exactly six characters long, so this keeps all of it; in a longer
				// run such as "ABCDEFGH", only "ABCDEF" is taken.
				String token = matcher.group().substring(0, 6);
				Message msg = new Message();
				msg.obj = token;
				msg.what = 0;
				handler.sendMessage(msg);
			}
		}
		cursor.close();
	}

	// 短信收件箱Uri
	private Uri smsInboxUri = Uri.parse("content://sms/inbox");
}
