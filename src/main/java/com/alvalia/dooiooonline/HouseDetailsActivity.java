/*
 * Detail screen for one sale listing, built on the base detail screen. onCreate wires adapters for
 * photos, agent look records, similar houses and consult agents, then reads the listing passed in
 * the intent. It shows a preliminary view built from those list-level fields and starts
 * HouseDetailsLoader on a new thread. Network requests go through HttpListTask or HttpStringTask,
 * each paired with a parser and a callback class. The collect button flips isCollected at once,
 * sends message 4 or 5 to HouseDetailsHandler, shows a toast and then sends the add or delete
 * request.
 */
package com.alvalia.dooiooonline;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.alvalia.dooiooonline.adapter.ConsultAgentAdapter;
import com.alvalia.dooiooonline.adapter.HouseDetailsImageAdpater;
import com.alvalia.dooiooonline.adapter.RoomRecordAdapter;
import com.alvalia.dooiooonline.adapter.SimilarHouseAdapter;
import com.alvalia.dooiooonline.cache.DataCache;
import com.alvalia.dooiooonline.cache.HouseInfoCache;
import com.alvalia.dooiooonline.task.HttpListTask;
import com.alvalia.dooiooonline.task.HttpStringTask;
import com.alvalia.dooiooonline.parser.AgentParser;
import com.alvalia.dooiooonline.parser.IntResultParser;
import com.alvalia.dooiooonline.parser.ResultParser;
import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.util.Logger;
import com.alvalia.dooiooonline.data.entity.AgentLookInfo;
import com.alvalia.dooiooonline.data.entity.ConsultAgentInfo;
import com.alvalia.dooiooonline.data.entity.AreaInfo;
import com.alvalia.dooiooonline.data.entity.DetailHouseInfo;
import com.alvalia.dooiooonline.data.entity.DetailPhotoInfo;
import com.alvalia.dooiooonline.data.entity.HouseListInfo;
import com.alvalia.dooiooonline.db.entity.CacheHouseInfo;
import com.alvalia.dooiooonline.share.WeChatShare;
import com.alvalia.dooiooonline.view.DetailListView;
import com.alvalia.dooiooonline.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 房源详情页
 */
public class HouseDetailsActivity extends BaseHouseDetailActivity {
    
    /** 经纪人列表 */
    ConsultAgentAdapter listAdapter;
    /** 房源详情列表 */
    DetailListView detailListView;
    /** 图片显示适配器 */
    HouseDetailsImageAdpater imageAdapter;
    /** 列表页传入的房源信息 */
    private HouseListInfo houseListInfo;
    /** 类似列表适配器 */
    private SimilarHouseAdapter listInfoAdapter;
    /** 房源ID */
    String houseId;
    /** 房源号 */
    String houseNo;
    /** 房源缓存 */
    DataCache<CacheHouseInfo> cacheDao;
    /** 房源照片类别列表 */
    List<DetailPhotoInfo> detailPhotos = new ArrayList<DetailPhotoInfo>();
    /** 简介信息列表 */
    List<AreaInfo> descriptions = new ArrayList<AreaInfo>();
    /** 类似房源列表 */
    List<HouseListInfo> houseListInfos = new ArrayList<HouseListInfo>();
    /** 房源经纪人带看适配器 */
    RoomRecordAdapter agentAdapter;
    /**
     * 界面消息Handler
     */
    Handler handler = new HouseDetailsHandler(this);
    /** 主图片地址 */
    String mainPhotoUrl;
    /** 图片地址列表 */
    List<DetailPhotoInfo> photoList;
    /** 经纪人带看列表 */
    List<AgentLookInfo> agentLooks = new ArrayList<AgentLookInfo>();
    /** 经纪人记录 */
    List<AgentLookInfo> agentLookList = new ArrayList<AgentLookInfo>();
    /** 是否被收藏 */
    boolean isCollected = false;
    /** 微信分享 */
    WeChatShare weChatShare;
    /** 进入页面时的收藏状态 */
    boolean isCollectedInit = false;
    /** 加载中图标 */
    LoadingView loadingView;
    /** 经纪人列表适配器数据 */
    List<ConsultAgentInfo> consultAgents = new ArrayList<ConsultAgentInfo>();
    
    /**
     * 查询房源状态
     * 
     * @param detailsActivity
     *            房源详情页
     * @param houseNo
     *            房源号
     */
    static void loadHouseStatus(HouseDetailsActivity detailsActivity, String houseNo) {
        // The status listener also receives houseNo.
        HttpListTask httpListTask = new HttpListTask<>(new IntResultParser(), detailsActivity.activity);
        httpListTask.setListener(new HouseStatusCallback(detailsActivity, houseNo));
        // The status path is built directly from houseNo.
        httpListTask.execute("http://api.example/" + "sale/" + houseNo + "/status");
    }
    
    /**
     * 加载咨询经纪人数据
     * 
     * @param detailsActivity
     *            房源详情页
     * @param houseId
     *            房源ID
     */
    static void loadConsultAgents(HouseDetailsActivity detailsActivity, String houseId) {
        // With a null or empty houseId, no request is made; only a warning is logged and the
        // consult agent list keeps its current contents.
        if (!TextUtils.isEmpty(houseId)) {
            HttpListTask httpListTask = new HttpListTask<>(new AgentParser(), detailsActivity.activity);
            httpListTask.setListener(new AgentConsultCallback(detailsActivity));
            httpListTask.execute("http://api.example/" + "/sale/" + houseId + "/linker?platform=android");
        } else {
            Logger.logWarning("houseId=" + houseId + "||为空，无法获取咨询经纪人数据");
        }
    }
    
    /**
     * 取消收藏
     * 
     * @param houseNo
     *            房源号
     */
    final void removeFavourite(String houseNo) {
        // The reply is handed to FavoriteCancelCallback. setParams gets true with no parameter
        // list, whereas the add request in onCollectClick passes true with the houseNo parameter.
        HttpListTask httpListTask = new HttpListTask<>(new ResultParser(), activity);
        httpListTask.setParams(true, null);
        httpListTask.setListener(new FavoriteCancelCallback(this));
        // Same host as the favourite add and check, whose session the login made.
        String deleteUrl = "http://api.example/" + "favourite/sale/" + houseNo + "/deletebyhouseno";
        httpListTask.execute(deleteUrl);
    }
    
    /**
     * 查询是否已收藏
     * 
     * @param detailsActivity
     *            房源详情页
     * @param houseNo
     *            房源号
     */
    static void checkFavourite(HouseDetailsActivity detailsActivity, String houseNo) {
        // houseNo is sent as a query parameter, and unlike add and delete there is no setParams
        // call before execute.
        HttpListTask httpListTask = new HttpListTask<>(new ResultParser(), detailsActivity.activity);
        httpListTask.setListener(new FavoriteCheckCallback(detailsActivity));
        httpListTask.execute("http://api.example/" + "favourite/sale/check?houseNo=" + houseNo);
    }
    
    /**
     * 在后台线程中执行加载
     * 
     * @param detailsActivity
     *            房源详情页
     * @param json
     *            房源详情数据
     */
    static void startBackgroundLoad(HouseDetailsActivity detailsActivity, String json) {
        // Every call starts a separate thread and keeps no reference to it, so two calls can parse
        // at the same time.
        new Thread(new HouseDataLoader(detailsActivity, json)).start();
    }
    
    /**
     * 显示房源详情，解析在后台线程中进行
     * 
     * @param json
     *            房源详情数据
     */
    final void showHouseDetail(String json) {
        // Parsing of the JSON happens inside HouseDataLoader on that background thread, not on the
        // calling thread.
        startBackgroundLoad(this, json);
    }
    
    @Override
    protected final void onCollectClick() {
        super.onCollectClick();
        // t is only turned into an elapsed time on the offline branch, where it measures how long
        // the network check took.
        long t = System.currentTimeMillis();
        
        if (!AppUtils.isNetworkAvailable(activity)) {
            t = System.currentTimeMillis() - t;
            Logger.logVerbose("t = " + t);
            AppUtils.showToast(activity, "网络环境差，请稍后重试");
        } else if (isCollected) {
            isCollected = false;
            handler.sendEmptyMessage(5);
            AppUtils.cancelToast();
            AppUtils.showToast(activity, "已取消收藏");
            removeFavourite(houseNo);
        } else {
            isCollected = true;
            handler.sendEmptyMessage(4);
            AppUtils.cancelToast();
            AppUtils.showToast(activity, "房源已收藏");
            HttpListTask httpListTask = new HttpListTask<>(new ResultParser(), activity);
            List<NameValuePair> httpParams = new ArrayList<NameValuePair>();
            // houseNo is the only parameter of the add request.
            httpParams.add(new BasicNameValuePair("houseNo", houseNo));
            httpListTask.setParams(true, httpParams);
            httpListTask.setListener(new FavoriteAddCallback(this));
            String addUrl = "http://api.example/" + "favourite/sale/add";
            httpListTask.execute(addUrl);
        }
    }
    
    /** 房源信息详情 */
    List<DetailHouseInfo> detailHouseInfos = new ArrayList<DetailHouseInfo>();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets the layout and fills photoPager, agentListView, houseListView,
        // contactButton, shareHelper and the other widgets, so it must run before any of them are
        // used below.
        super.onCreate(savedInstanceState);
        com.umeng.analytics.MobclickAgent.onEvent(activity, "ershou_tap_list_item");
        cacheDao = new HouseInfoCache(activity);
        weChatShare = new WeChatShare(activity);
        
        loadingView = (LoadingView) findViewById(R.id.loading_view);
        detailListView = new DetailListView(activity);
        listAdapter = new ConsultAgentAdapter(activity, consultAgents, detailListView);
        detailListView.getListView().setAdapter(listAdapter);
        
        imageAdapter = new HouseDetailsImageAdpater(activity, detailPhotos);
        photoPager.setAdapter(imageAdapter);
        
        agentAdapter = new RoomRecordAdapter(activity, agentLookList);
        agentListView.setAdapter(agentAdapter);
        
        listInfoAdapter = new SimilarHouseAdapter(activity, houseListInfos);
        houseListView.setAdapter(listInfoAdapter);
        
        Intent intent = getIntent();
        isCollected = intent.getBooleanExtra("IKEY_IS_COLLECT", false);
        // A copy of the collect state on entry, kept apart from isCollected, which onCollectClick
        // flips.
        isCollectedInit = isCollected;
        
        // The listing extra is required: if it is missing, getHouseNo below throws a
        // NullPointerException.
        houseListInfo = (HouseListInfo) intent.getSerializableExtra("IKEY_HOUSE_LIST_INFO");
        houseNo = houseListInfo.getHouseNo();
        houseId = houseListInfo.getHouseId();
        mainPhotoUrl = houseListInfo.getMainPhotoUrlForList();
        
        // Builds a partial detail record from the list-level fields only. Passing null areaInfo
        // means missing prices show '-' rather than the not-yet-priced note, and the description
        // area is left untouched.
        DetailHouseInfo cacheInfo = new DetailHouseInfo();
        cacheInfo.setAcreage(houseListInfo.getAcreage());
        cacheInfo.setAllowedPhotoUrlForDetail(houseListInfo.getMainPhotoUrlForList());
        cacheInfo.setDecoration(houseListInfo.getDecoration());
        cacheInfo.setFace(houseListInfo.getFace());
        cacheInfo.setFloorPosition(houseListInfo.getFloorPosition());
        cacheInfo.setRoom(houseListInfo.getRoom());
        cacheInfo.setTotalFloor(houseListInfo.getTotalFloor());
        
        cacheInfo.setShowPrice(houseListInfo.getShowPrice());
        cacheInfo.setPropertyName(houseListInfo.getPropertyName());
        cacheInfo.setMonovalent(houseListInfo.getMonovalent());
        
        showHouseInfo(cacheInfo, null);
        new Thread(new HouseDetailsLoader(this)).start();
        
        photoPager.setOnPageChangeListener(new PhotoPageChangeListener(this));
        // This replaces the base class's click listener on the contact button, so the contact
        // branch of BaseHouseDetailActivity.onClick is not reached here.
        contactButton.setOnClickListener(new ShowDialogClickListener(this));
        agentContainer.setOnClickListener(new RecentVisitsClickListener(this));
        agentLayout.setOnClickListener(new DealRecordsClickListener(this));
        // shareHelper exists here only because the base onCreate created it.
        shareHelper.setListener(new ShareOptionListener(this));
    }
    
    /**
     * 房源详情信息
     */
    DetailHouseInfo detailHouseInfo = null;
    
    /**
     * 读取缓冲数据
     * 
     * @param houseNo
     *            房源号
     */
    public final void loadCachedData(String houseNo) {
        Logger.logError("加载缓存数据");
        
        // The listener is registered before the lookup, so the cached entry for houseNo is
        // delivered to CacheHouseCallback, which also receives houseNo.
        cacheDao.setListener(new CacheHouseCallback(this, houseNo));
        cacheDao.getByKey(houseNo);
    }
    
    /**
     * 加载网络数据
     * 
     * @param houseNo
     *            房源号
     */
    final public void loadNetworkData(String houseNo) {
        Logger.logError("加载网络数据");
        HttpStringTask task = new HttpStringTask(activity);
        // HouseDetailSaveCallback receives the raw response string for the full listing together
        // with houseNo.
        task.setListener(new HouseDetailSaveCallback(this, houseNo));
        
        final String url = "http://api.example/" + "sale/" + houseNo + "/full?platform=android";
        task.execute(url);
    }
    
}
