/*
 * Reads a login-style response into one UserInfo. It reads status, then message and token, and
 * reads the nested "result" fields only when status is not "fail". The inner try blocks catch
 * their own failures, so a missing token or result still yields a user with whatever was set. A
 * malformed document or a missing code or status key leaves the list without a user.
 */
package com.alvalia.dooiooonline.parser;

import android.text.TextUtils;

import com.alvalia.dooiooonline.data.entity.UserInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserParser extends BaseParser<UserInfo> {

	@Override
	public List<UserInfo> parse(String jsonString) {
		UserInfo user = null;
		if (!TextUtils.isEmpty(jsonString)) {
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				user = new UserInfo();
				
				// The code value is checked only by parsing it as an int; the number itself is not
				// stored.
				Integer.parseInt(jsonObject.getString("code").trim());
				
				String status = jsonObject.getString("status");
				user.setStatus(status);
				try {
					user.setMessage(jsonObject.getString("message"));
					user.setToken(jsonObject.getString("token"));
				} catch (Exception e) {
					e.printStackTrace();
				}				
				try {
					// The status is trimmed before comparing, so " fail " also skips the result
					// block. Any other status, including an empty one, tries to read result.
					if (!"fail".equals(status.trim())) {
						JSONObject  jObject = jsonObject.getJSONObject("result");
						jObject.getString("id");
					
						user.setMobilePhone(jObject.getString("mobilePhone"));
						jObject.getString("email");
						user.setPassword(jObject.getString("password"));
						jObject.getString("avator");
						jObject.getString("realName");
						jObject.getString("status");
						jObject.getString("creator");
						jObject.getString("createTime");
						jObject.getString("updator");
						jObject.getString("updateTime");
						user.setPasswordUpdateTime(jObject.getString("passwordUpdateTime"));
					} 
				} catch (Exception e) {
					e.printStackTrace();
				}

				items.add(user);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return items;
	}
}
