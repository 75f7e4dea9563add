/*
 * Reads a response envelope into one NameValueInfo, with the status as name and the result as
 * value. Each key is read in its own try, so one bad key does not stop the others.
 */
package com.alvalia.dooiooonline.parser;

import android.text.TextUtils;

import com.alvalia.dooiooonline.data.entity.NameValueInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 响应结构map解析器
 *
 */
public final class ResultParser extends BaseParser<NameValueInfo> {

	@Override
	public List<NameValueInfo> parse(String response) {
		try {
			JSONObject ob = new JSONObject(response);
			NameValueInfo info = new NameValueInfo();
			try {
				Integer.parseInt(ob.getString("code"));
			} catch (Exception e) {}
			try {
				info.setName(ob.getString("status"));
			} catch (Exception e) {}
			try {
				String jsonStr = ob.getString("result");
				// getString returns a JSON null result as the text "null". Such a value is
				// skipped, so the value stays unset instead of holding that text.
				if(jsonStr!=null&&!"null".equals(jsonStr))
				info.setValue(ob.getString("result"));
			} catch (Exception e) {}
			try{
			TextUtils.isEmpty(ob.getString("message"));
			}catch(Exception e){}
			// Invalid JSON skips this add and leaves items as it was.
			items.add(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return items;
	}

}
