package com.alvalia.dooiooonline;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.alvalia.dooiooonline.adapter.HouseListAdapter;
import com.alvalia.dooiooonline.common.BaseActivity;
import com.alvalia.dooiooonline.data.entity.HouseListInfo;
import com.alvalia.dooiooonline.parser.HouseListParser;
import com.alvalia.dooiooonline.parser.ResponseParser;
import com.alvalia.dooiooonline.parser.ResultParser;
import com.alvalia.dooiooonline.task.HttpListTask;
import com.alvalia.dooiooonline.util.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CollectActivity extends BaseActivity
{
    HouseListAdapter adapter;
    Handler handler = new CollectHandler(this);
    List<HouseListInfo> houseList = new ArrayList<HouseListInfo>();
    boolean loaded = false;
    int page;
    int pageSize;
    private TextView titleView;
    TextView emptyView;
    PullToRefreshListView listView;

    // Removes the given house from the favourites and hands the result to CancelCollectCallback
    static void cancelCollect(CollectActivity collectActivity, String houseNo)
    {
        HttpListTask localHttpListTask = new HttpListTask(new ResultParser(), collectActivity.activity);
        localHttpListTask.setParams(true, null);
        localHttpListTask.setListener(new CancelCollectCallback(collectActivity));
        localHttpListTask.execute(new String[] { AppUtils.buildFavouriteDeleteUrl(houseNo) });
    }

    public final void loadFavorites(String paramString)
    {
        HttpListTask localHttpListTask = new HttpListTask(new HouseListParser(), activity);
        localHttpListTask.setListener(new CollectDataCallback(this));
        localHttpListTask.execute(new String[] { paramString });
    }

    @Override
    protected void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.common_title_list);
        titleView = ((TextView)findViewById(R.id.tval));
        titleView.setText("收藏");
        emptyView = ((TextView)findViewById(R.id.noview));
        emptyView.setText("暂无收藏房源");
        listView = ((PullToRefreshListView)findViewById(R.id.lv_deal_record));
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setScrollingWhileRefreshingEnabled(false);
        findViewById(R.id.btnClose).setOnClickListener(new CollectCloseClickListener(this));
        adapter = new HouseListAdapter(activity, houseList);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new CollectRefreshListener(this));
        listView.setOnItemClickListener(new CollectItemClickListener(this));
        listView.getRefreshableView().setOnItemLongClickListener(new CollectItemLongClickListener(this));
    }

    // Logs in again with the stored account before the list is used
    @Override
    protected void onResume()
    {
        super.onResume();
        HttpListTask localHttpListTask = new HttpListTask(new ResponseParser(), activity);
        String str1 = preferences.getString("PKEY_ACCOUT_USER");
        String str2 = preferences.getString("PKEY_ACCOUT_PASSWORD");
        List localList = new ArrayList<NameValuePair>();
        localList.add(new BasicNameValuePair("mobilePhone", str1));
        localList.add(new BasicNameValuePair("password", str2));
        localHttpListTask.setParams(true, localList);
        localHttpListTask.setListener(new CollectReloadCallback(this));
        localHttpListTask.execute(new String[] { AppUtils.buildReloginUrl() });
    }
}
