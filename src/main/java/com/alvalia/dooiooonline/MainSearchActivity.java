/*
 * Search screen that shows recent keywords while the box is empty and server suggestions while
 * typing. History is a list of at most 20 keywords, oldest first, saved as JSON in preferences and
 * loaded back in onCreate. Picking a history item or a suggestion moves or adds it to the end of
 * the history, then reopens MainActivity with the keyword flagged as a search. Several fields are
 * package-visible because the listener classes read and update them directly.
 */
package com.alvalia.dooiooonline;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alvalia.dooiooonline.adapter.ReversedStringAdapter;
import com.alvalia.dooiooonline.adapter.SearchHintAdapter;
import com.alvalia.dooiooonline.common.BaseActivity;
import com.alvalia.dooiooonline.data.entity.CityInfo;

import java.util.ArrayList;
import java.util.List;

// 首页搜索弹出界面中
public class MainSearchActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    // 自定义的搜索框
    EditText searchEdit;
    // 搜索框前面返回键
    private ImageView backButton;
    ImageView clearButton;
    // 历史搜索、提示搜索列表
    ListView historyList;
    private ListView resultList;
    // 最近搜索关键词
    private List<String> historyKeywords = new ArrayList<String>();
    // 联想推荐关键词
    List<CityInfo> suggestions = new ArrayList<CityInfo>();
    
    private ReversedStringAdapter historyAdapter;
    SearchHintAdapter suggestAdapter;
    // 检索房源中心
    LinearLayout allHouseLayout; 
    // 搜索推荐
    LinearLayout suggestionLayout;
    // 历史搜索选项
    View historyPanel;
    
    // 搜索关键词
    String keyword;
    
    // 保存搜索历史比如北京
    final void saveKeyword(String keyItem) {
        if (keyItem == null || TextUtils.isEmpty(keyItem))
            return;
        // 去除关键词收尾的无效空格
        keyItem = keyItem.trim();
        // 判断如果已经包含了当前关键词，则删除，然后再添加，这样的效果是关键词都排在最下面了
        if (historyKeywords.contains(keyItem)) {
            // Removing an existing copy first keeps each keyword only once and moves it to the
            // end, the newest position. It also shrinks the list, so a repeated keyword never
            // evicts another entry.
            historyKeywords.remove(keyItem);
        }
        
        // 判断保存的数据长度是否已经超过20条，如果超过，就删掉第一条，再添加
        if (historyKeywords.size() >= 20) {
            // 第一条 删除
            historyKeywords.remove(0);
        }
        
        // 添加最新搜索关键字
        historyKeywords.add(keyItem);
        // The whole list is rewritten to preferences on every save, serialized with the inherited
        // gson.
        String keywordJson = gson.toJson(historyKeywords);
        preferences.putString("IKEY_SEARCH_HISTORY", keywordJson); 
    }
    
    // 开始搜索时的跳转
    final void openHomeWithKeyword(String keyword) {
        // MainActivity reads these two extras in onNewIntent. Finishing afterwards closes the
        // search screen, so Back does not return to it.
        Intent i = new Intent(activity, MainActivity.class);
        i.putExtra("IKEY_PROPERTY_NAME", keyword);
        i.putExtra("IKEY_COME_SEARCH", true); // 是否已经开始搜索
        startActivity(i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_search);
        
        searchEdit = (EditText) findViewById(R.id.search_edittext);
        backButton = (ImageView) findViewById(R.id.search_back_button);
        historyList = (ListView) findViewById(R.id.search_history_list);
        resultList = (ListView) findViewById(R.id.search_results_list);
        allHouseLayout = (LinearLayout) findViewById(R.id.search_all_house_layout);
        suggestionLayout = (LinearLayout) findViewById(R.id.search_suggest_layout);
        historyPanel = findViewById(R.id.search_history_panel);
        clearButton = (ImageView) findViewById(R.id.search_clear_button);

        // 文本框的文字更改的监听
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        // 设置键盘行为的监听
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        // 返回键的监听
        backButton.setOnClickListener(new SearchBackListener(this));
        // 检索房源中心 点击
        allHouseLayout.setOnClickListener(new SearchAllHouseListener(this));
        // X的按钮点击事件
        clearButton.setOnClickListener(new ClearTextListener(this));
        
        // 动态获取存储的历史搜索
        String json = preferences.getString("IKEY_SEARCH_HISTORY");
        if (!TextUtils.isEmpty(json)) {
            historyKeywords.clear();
            // StringListTypeToken supplies the generic List<String> type that gson needs to
            // rebuild the saved JSON array.
            List<String> list = gson.fromJson(json, new StringListTypeToken(this).getType());
            historyKeywords.addAll(list);
        }

        // 历史搜索adapter
        historyAdapter = new ReversedStringAdapter(activity, historyKeywords);
        historyList.setAdapter(historyAdapter);
        historyList.setOnItemClickListener(this);

        // 搜索提示列表
        suggestAdapter = new SearchHintAdapter(activity, suggestions);
        resultList.setAdapter(suggestAdapter);
        resultList.setOnItemClickListener(this);
    }
    
    // 历史搜索和联想搜索结果跳转
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both lists share this listener, so the parent is compared by identity to tell which list
        // was tapped.
        if (parent == historyList) {
            // 历史搜索条目的点击逻辑
            String keyword = historyKeywords.get(historyKeywords.size() - 1 - position);
            // 判断keyword是否已经存在于保存的历史记录中
            saveKeyword(keyword);
            openHomeWithKeyword(keyword);
        } else if (parent == resultList) {
            // 搜索结果条目的点击逻辑
            CityInfo city = suggestions.get(position);
            // The suggestion's code is what gets saved to history and sent as the search keyword.
            String keyword = city.getCode();
            saveKeyword(keyword);
            openHomeWithKeyword(keyword);
        }
    }

}
