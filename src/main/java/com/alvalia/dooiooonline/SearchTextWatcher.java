/*
 * Text watcher that, after each edit, trims the search box text into the activity's keyword and
 * switches the screen between two modes. With text, it hides the history and the all-houses row,
 * shows the suggestion panel, and starts an HTTP request whose results go to SuggestionCallback.
 * With no text, it restores the history views and hides suggestions.
 */
package com.alvalia.dooiooonline;

import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alvalia.dooiooonline.data.entity.CityInfo;
import com.alvalia.dooiooonline.parser.PropertyListParser;
import com.alvalia.dooiooonline.task.HttpListTask;
import com.alvalia.dooiooonline.util.Logger;

// 当搜索的文字改变时调用的监听，用来实时显示联想列表
final class SearchTextWatcher implements TextWatcher {
	private MainSearchActivity activity;
	
	SearchTextWatcher(MainSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// 获取关键字
		activity.keyword = activity.searchEdit.getText().toString();
		// 去除收尾无效空格
		activity.keyword = activity.keyword.trim();
		
		Logger.logVerbose(activity.keyword);
		
		if (!TextUtils.isEmpty(activity.keyword)) {
		    activity.suggestAdapter.setKeyword(activity.keyword);
		    activity.historyList.setVisibility(View.GONE);
		    // 检索房源中心 点击
		    activity.allHouseLayout.setVisibility(View.GONE);
		    // 历史搜索选项
		    activity.historyPanel.setVisibility(View.GONE);
		    activity.suggestionLayout.setVisibility(View.VISIBLE);
		    // 显示清空X图标
		    activity.clearButton.setImageResource(R.drawable.filter_close);
		    
		    // 查请求提示列表
		    HttpListTask<CityInfo> task = new HttpListTask<CityInfo>(new PropertyListParser(), activity.activity);
		    task.setListener(new SuggestionCallback(activity));
		    // Uri.encode escapes the keyword, so spaces and Chinese characters reach the query
		    // string percent-encoded. A new request starts on every text change, so typing sends
		    // one request per keystroke.
		    task.execute("http://services.realty.example/" + "sale/autocomplete?key=" + Uri.encode(activity.keyword));
		} else {
		    // 未输入文字时 显示删除搜索的按钮特效 变为搜索灰图标
		    activity.clearButton.setImageResource(R.drawable.search_clear_drawable);
		    activity.historyList.setVisibility(View.VISIBLE);
		    // 检索房源中心 点击
		    activity.allHouseLayout.setVisibility(View.VISIBLE);
		    activity.historyPanel.setVisibility(View.VISIBLE);
		    // 搜索提示LL 隐藏
		    activity.suggestionLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {}

}
