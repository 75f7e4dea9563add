/*
 * Lists the user's favourite houses in a pull-to-refresh list and lets single entries be removed.
 * Each network call goes through an HttpListTask with its own parser and callback. onResume sends
 * a re-login with the stored credentials to CollectReloadCallback, loadFavorites fetches houses
 * for CollectDataCallback, and cancelCollect deletes one house and reports to
 * CancelCollectCallback. The callbacks, the click and refresh listeners and CollectHandler all
 * receive this activity and work on its shared houseList, page, totalPage and loading fields.
 */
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
    boolean loading = false;
    /**
     * page and totalPage hold Java's default 0 until the callbacks or handler set them.
     */
    int page;
    int totalPage;
    private TextView titleView;
    TextView emptyView;
    PullToRefreshListView listView;

    // Removes the given house from the favourites and hands the result to CancelCollectCallback
    static void cancelCollect(CollectActivity collectActivity, String houseNo)
    {
        // Static, with the activity passed in, so listener classes can call it through their
        // stored reference.
        HttpListTask task = new HttpListTask(new ResultParser(), collectActivity.activity);
        // No form fields are sent; the house to delete is carried only in the URL built from
        // houseNo.
        task.setParams(true, null);
        task.setListener(new CancelCollectCallback(collectActivity));
        task.execute(new String[] { AppUtils.buildFavouriteDeleteUrl(houseNo) });
    }

    public final void loadFavorites(String url)
    {
        // No setParams call here, unlike the delete and re-login tasks, so the task runs with its
        // defaults; url must already be the full request address.
        HttpListTask task = new HttpListTask(new HouseListParser(), activity);
        task.setListener(new CollectDataCallback(this));
        task.execute(new String[] { url });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_title_list);
        titleView = ((TextView)findViewById(R.id.tval));
        titleView.setText("收藏");
        emptyView = ((TextView)findViewById(R.id.noview));
        emptyView.setText("暂无收藏房源");
        listView = ((PullToRefreshListView)findViewById(R.id.lv_deal_record));
        // Only a pull down from the top triggers a refresh; there is no pull-up at the list's end.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The list cannot be scrolled while a refresh is running.
        listView.setScrollingWhileRefreshingEnabled(false);
        findViewById(R.id.btnClose).setOnClickListener(new CollectCloseClickListener(this));
        adapter = new HouseListAdapter(activity, houseList);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new CollectRefreshListener(this));
        listView.setOnItemClickListener(new CollectItemClickListener(this));
        // Item clicks are set on the pull-to-refresh wrapper, but the long-click listener goes on
        // the inner ListView returned by getRefreshableView().
        listView.getRefreshableView().setOnItemLongClickListener(new CollectItemLongClickListener(this));
    }

    // Logs in again with the stored account before the list is used
    @Override
    protected void onResume()
    {
        super.onResume();
        // Parsed with ResponseParser rather than HouseListParser, since this reply is a login
        // response, not a house list.
        HttpListTask task = new HttpListTask(new ResponseParser(), activity);
        String user = preferences.getString("PKEY_ACCOUT_USER");
        String password = preferences.getString("PKEY_ACCOUT_PASSWORD");
        // The stored user and password are sent as the "mobilePhone" and "password" form fields.
        List params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("mobilePhone", user));
        params.add(new BasicNameValuePair("password", password));
        task.setParams(true, params);
        task.setListener(new CollectReloadCallback(this));
        // Runs on every resume, so each return to this screen sends a new re-login request.
        task.execute(new String[] { AppUtils.buildReloginUrl() });
    }
}
