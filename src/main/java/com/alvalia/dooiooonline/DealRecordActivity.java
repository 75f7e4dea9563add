/*
 * Shows the sale records of one property in a pull-to-refresh list. The property id comes from the
 * "IKEY_PROPERTY_ID" extra, and onCreate requests the sold-records URL for it when the network is
 * up, or shows a toast otherwise. Replies are parsed by SoldRecordParser and handed to
 * DealRecordCallback. DealRecordHandler, DealRecordCallback and PullRefreshListener each get this
 * activity and share its records, page, totalPage and loading fields.
 */
package com.alvalia.dooiooonline;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.alvalia.dooiooonline.adapter.DealRecordAdapter;
import com.alvalia.dooiooonline.common.BaseActivity;
import com.alvalia.dooiooonline.data.entity.SearchInfo;
import com.alvalia.dooiooonline.parser.SoldRecordParser;
import com.alvalia.dooiooonline.task.HttpListTask;
import com.alvalia.dooiooonline.util.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class DealRecordActivity extends BaseActivity
{
    DealRecordAdapter adapter;
    Handler handler = new DealRecordHandler(this);
    boolean loading = false;
    int page;
    int totalPage;
    String propertyId;
    List<SearchInfo> records = new ArrayList<SearchInfo>();
    TextView emptyView;
    PullToRefreshListView listView;

    public final void loadDealRecords(String url)
    {
        HttpListTask task = new HttpListTask(new SoldRecordParser(), activity);
        task.setListener(new DealRecordCallback(this));
        task.execute(new String[] { url });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_title_list);
        emptyView = ((TextView)findViewById(R.id.noview));
        listView = ((PullToRefreshListView)findViewById(R.id.lv_deal_record));
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setScrollingWhileRefreshingEnabled(false);
        findViewById(R.id.btnClose).setOnClickListener(new BackClickListener(this));
        // DealRecordsClickListener puts "-1" here when no detail entry exists, so propertyId may
        // be that value rather than a real id.
        propertyId = getIntent().getStringExtra("IKEY_PROPERTY_ID");
        // With no network no request is made, so the list stays empty.
        if (AppUtils.isNetworkAvailable(activity))
            loadDealRecords(AppUtils.buildHouseSoldUrl(propertyId));
        else
            AppUtils.showToast(activity, R.string.str_no_network);
        // records starts empty, so the adapter shows nothing until DealRecordCallback receives
        // data.
        adapter = new DealRecordAdapter(activity, records);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullRefreshListener(this));
    }
}
