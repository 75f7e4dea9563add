/*
 * Screen that lists viewing records passed in through the launching intent. onCreate reads the
 * record list and house details from the extras and binds them to a RoomRecordAdapter, or shows
 * the empty text when there are no records.
 */
package com.alvalia.dooiooonline;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alvalia.dooiooonline.adapter.RoomRecordAdapter;
import com.alvalia.dooiooonline.common.BaseActivity;
import com.alvalia.dooiooonline.data.entity.AgentLookInfo;
import com.alvalia.dooiooonline.data.entity.DetailHouseInfo;

import java.util.List;

public class LookRecordListActivity extends BaseActivity {
	
	private ListView listView;
	
	private TextView emptyView;
	private RoomRecordAdapter adapter;
	
	private List<AgentLookInfo> agentLookList;
	private String imageUrl;
	private String houseId;
	private String houseNo;
	private DetailHouseInfo houseInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lookrecord_list);
		
		emptyView = (TextView) findViewById(R.id.empty_text);
		listView = (ListView) findViewById(R.id.lookrecord_listview);
		
		findViewById(R.id.back_button).setOnClickListener(new LookRecordBackListener(this));
		
		Intent intent = getIntent();
		// The extra is cast unchecked to List<AgentLookInfo>; a missing extra gives null, which
		// falls into the empty-text branch below.
		agentLookList = (List<AgentLookInfo>) intent.getSerializableExtra("IKEY_AGENT_LOOK_INFO_LIST");
		
		imageUrl = intent.getStringExtra("IKEY_IMAGE_URL");
		houseId = intent.getStringExtra("IKEY_HOUSE_ID");
		houseNo = intent.getStringExtra("IKEY_HOUSE_NO");
		houseInfo = (DetailHouseInfo) intent.getSerializableExtra("IKEY_DETAILHOUSE_INFO");
		
		if (agentLookList != null && !agentLookList.isEmpty()) {
			adapter = new RoomRecordAdapter(activity, agentLookList);
			listView.setAdapter(adapter);
			
	    } else {
	        emptyView.setVisibility(View.VISIBLE);
	    }
		
		// adapter is non-null only when the list had items, so house details are attached only
		// when there are rows to show. They are set after setAdapter, so notifyDataSetChanged is
		// needed to redraw the rows with them.
		if (adapter != null) {
			adapter.setHouseInfo(houseId, houseNo, imageUrl, houseInfo);
			adapter.notifyDataSetChanged();
		}
		
	}
}
