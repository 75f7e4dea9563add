/*
 * Shows the stored call-history records in a list with a header row and a fixed text for the empty
 * case. onCreate builds the list and its adapter over callRecords, registers refreshReceiver for
 * the "AKEY_CALL_HIS_REFRESH" broadcast, then starts a RecordCache load whose results go to
 * CallHistoryLoadCallback. onDestroy unregisters the receiver. The receiver, handler and load
 * callback each get this activity, so they can reach callRecords, loadedRecords and adapter.
 */
package com.alvalia.dooiooonline;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alvalia.dooiooonline.adapter.CallHistoryAdapter;
import com.alvalia.dooiooonline.cache.DataCache;
import com.alvalia.dooiooonline.cache.RecordCache;
import com.alvalia.dooiooonline.common.BaseActivity;
import com.alvalia.dooiooonline.db.entity.CallHistoryInfo;
import com.alvalia.dooiooonline.view.PrefsCache;

import java.util.ArrayList;
import java.util.List;

public class CallHistoryAtivity extends BaseActivity
{
    CallHistoryAdapter adapter;
    DataCache<CallHistoryInfo> callHistoryLoader;
    /**
     * Starts empty and is handed to the adapter in onCreate, so the list shows only the header
     * until records arrive.
     */
    List<CallHistoryInfo> callRecords = new ArrayList<CallHistoryInfo>();
    ListView listView;
    TextView emptyView;
    private View headerView;
    private BroadcastReceiver refreshReceiver;
    List<CallHistoryInfo> loadedRecords;
    Handler handler;

    /**
     * Receiver and handler exist before onCreate runs, so registerReceiver never gets a null
     * receiver.
     */
    public CallHistoryAtivity()
    {
        refreshReceiver = new CallHistoryReceiver(this);
        handler = new CallHistoryHandler(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_his_lay);
        PrefsCache.setTitleBar(activity, "呼叫记录");
        listView = ((ListView)findViewById(R.id.common_listview));
        headerView = LayoutInflater.from(this).inflate(R.layout.call_his_header, null);
        listView.setDivider(getResources().getDrawable(R.drawable.gray_light_line));
        listView.setDividerHeight(1);
        emptyView = ((TextView)findViewById(R.id.common_listview_noview));
        emptyView.setText("近两周暂无呼叫记录");
        adapter = new CallHistoryAdapter(activity, callRecords);
        // The header is added before setAdapter because older ListView versions throw if a header
        // is added after the adapter is set.
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);
        // Paired with unregisterReceiver in onDestroy, so the receiver is registered only while
        // the activity lives.
        registerReceiver(refreshReceiver, new IntentFilter("AKEY_CALL_HIS_REFRESH"));
        callHistoryLoader = new RecordCache(activity, true);
        // The listener is set before loadAll, so the callback is in place before any result can
        // come back.
        callHistoryLoader.setListener(new CallHistoryLoadCallback(this));
        callHistoryLoader.loadAll();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        unregisterReceiver(refreshReceiver);
    }
}
