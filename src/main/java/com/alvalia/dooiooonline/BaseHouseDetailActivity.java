/*
 * Shared base screen for a house listing's detail page. onCreate inflates the detail layout, looks
 * up every widget, sizes the photo pager and registers this activity as the click listener for the
 * toolbar buttons, the more link, the map image and the contact button. Subclasses feed data in
 * through showHouseInfo, which can run more than once, for example first with list-level data and
 * later with fuller data. showHouseInfo turns each field into display text, using '-' or an
 * owner-not-priced note for missing values. onClick tells the clicked views apart, logs analytics
 * events and leaves the collect action to the onCollectClick hook that subclasses override.
 */
package com.alvalia.dooiooonline;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvalia.dooiooonline.common.BaseActivity;
import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.data.entity.AreaInfo;
import com.alvalia.dooiooonline.data.entity.DetailHouseInfo;
import com.alvalia.dooiooonline.map.BaiDuMapActivity;
import com.alvalia.dooiooonline.view.LinearLayoutForListView;
import com.alvalia.dooiooonline.view.ShareHelper;

/**
 * 房源详情页基类
 */
public class BaseHouseDetailActivity extends BaseActivity implements View.OnClickListener {
    /** 返回按钮 */
    private ImageButton backButton;
    /** 收藏按钮 */
    protected ImageButton collectButton;
    /** 分享按钮 */
    private ImageButton shareButton;
    /** 联系按钮 */
    protected Button contactButton;
    /** 图片浏览控件 */
    protected ViewPager photoPager;
    /** 房源概要（小区名称、室、面积） */
    private TextView nameText;
    /** 总价 */
    private TextView priceText;
    /** 单价 */
    private TextView unitPriceTextView;
    /** 房源编号 */
    private TextView houseCodeText;
    /** 首付 */
    private TextView downPaymentText;
    /** 售价 */
    private TextView sellPriceText;
    /** 房厅 */
    private TextView roomHallText;
    /** 面积 */
    private TextView areaText;
    /** 楼层 */
    private TextView floorText;
    /** 朝向 */
    private TextView faceText;
    /** 装修 */
    private TextView decorationText;
    /** 建造时间 */
    private TextView completionDateText;
    /** 简介容器 */
    private LinearLayout descriptionContainer;
    /** 简介文本 */
    private TextView descriptionText;
    /** 更多按钮 */
    private TextView moreButton;
    /** 均价 */
    private TextView unitPriceText;
    /** 板块价格 */
    private TextView plateUnitPriceText;
    /** 板块名称 */
    private TextView plateNameText;
    /** 小区价格 */
    private TextView propertyUnitPriceText;
    /** 小区名称 */
    private TextView propertyNameText;
    /** 大标题 */
    protected TextView titleText;
    /** 小标题 */
    protected TextView subtitleText;
    /** 地图图片 */
    private ImageView mapImage;
    /** 区板块 */
    private TextView districtPlateText;
    /** 地址描述 */
    private TextView addressText;
    /** 经纪人带看列表 */
    protected LinearLayoutForListView agentListView;
    /** 经纪人容器 */
    protected LinearLayout agentContainer;
    /** 经纪人咨询区域 */
    protected LinearLayout agentLayout;
    /** 类似房源列表 */
    protected LinearLayoutForListView houseListView;
    /** 类似房源容器 */
    protected LinearLayout houseListContainer;
    /** 分享帮助类 */
    protected ShareHelper shareHelper;
    /** 经度 */
    private String longitude;
    /** 纬度 */
    private String latitude;
    /**
     * Last info passed to showHouseInfo, possibly null; the map click hands this object to the map
     * screen.
     */
    private DetailHouseInfo houseInfo;
    /**
     * Scratch builder used by showHouseInfo. It is replaced with a fresh instance before each text
     * it assembles (summary, room and hall, floor, description), so no content carries over from
     * one to the next.
     */
    private StringBuilder infoBuilder;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        System.gc();
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout being set first, and subclasses may only
        // use the protected widgets after super.onCreate has returned.
        setContentView(R.layout.activity_house_details);
        backButton = (ImageButton) findViewById(R.id.iButtonBack);
        collectButton = (ImageButton) findViewById(R.id.iButtonCollect);
        shareButton = (ImageButton) findViewById(R.id.iButtonShare);
        contactButton = (Button) findViewById(R.id.btnContactPersion);
        photoPager = (ViewPager) findViewById(R.id.vPagerHousePhoto);
        
        // The pager height is two thirds of the screen width, computed in integer arithmetic with
        // the multiply first. For example, width 1080 gives 2160 / 3 = 720, and width 1081 gives
        // 2162 / 3 = 720 after truncation.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
            AppUtils.getScreenSize(activity).x * 2 / 3);
        photoPager.setLayoutParams(lp);
        
        nameText = (TextView) findViewById(R.id.tvName);
        priceText = (TextView) findViewById(R.id.tvPrice);
        
        unitPriceTextView = (TextView) findViewById(R.id.tvUnitPrice);
        
        houseCodeText = (TextView) findViewById(R.id.tvHouseCode);
        downPaymentText = (TextView) findViewById(R.id.tvDownPayment);
        
        sellPriceText = (TextView) findViewById(R.id.tvSellPrice);
        roomHallText = (TextView) findViewById(R.id.tvRoomHall);
        areaText = (TextView) findViewById(R.id.tvArea);
        floorText = (TextView) findViewById(R.id.tvFloor);
        faceText = (TextView) findViewById(R.id.tvFace);
        decorationText = (TextView) findViewById(R.id.tvDecoration);
        completionDateText = (TextView) findViewById(R.id.tvCompletionDate);
        descriptionContainer = (LinearLayout) findViewById(R.id.llDescription);
        descriptionText = (TextView) findViewById(R.id.tvDescription);
        
        moreButton = (TextView) findViewById(R.id.tvMore);
        unitPriceText = (TextView) findViewById(R.id.tvUnitPrice2);
        plateNameText = (TextView) findViewById(R.id.tvPlateName);
        plateUnitPriceText = (TextView) findViewById(R.id.tvPlateUnitPrice);
        propertyNameText = (TextView) findViewById(R.id.tvPropertyName);
        propertyUnitPriceText = (TextView) findViewById(R.id.tvPropertyUnitPrice);
        titleText = (TextView) findViewById(R.id.tvTitle);
        subtitleText = (TextView) findViewById(R.id.tvSubTitle);
        mapImage = (ImageView) findViewById(R.id.ivMapImage);
        
        districtPlateText = (TextView) findViewById(R.id.tvDistrictPlate);
        addressText = (TextView) findViewById(R.id.tvAddress);
        agentListView = (LinearLayoutForListView) findViewById(R.id.lLayoutForListViewConsultList);
        agentContainer = (LinearLayout) findViewById(R.id.llConsultListContainer);
        agentLayout = (LinearLayout) findViewById(R.id.llConsultConainer);
        houseListContainer = (LinearLayout) findViewById(R.id.llSimalarListContainer);
        houseListView = (LinearLayoutForListView) findViewById(R.id.lLayoutForLViewSimilarList);
        priceText.setTextColor(getResources().getColor(R.color.tvBtnDarkRed));
        
        // All these clicks land in onClick below. A subclass that sets its own listener on one of
        // these views replaces this one, as HouseDetailsActivity does for the contact button.
        backButton.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        mapImage.setOnClickListener(this);
        contactButton.setOnClickListener(this);
        
        // Created last; HouseDetailsActivity attaches its share option listener to this helper
        // after super.onCreate returns.
        shareHelper = new ShareHelper(activity);
    }
    
    /**
     * 收藏按钮点击处理函数
     */
    protected void onCollectClick() {
    }
    
    /**
     * 显示房源信息
     * 
     * @param info
     *            房源信息
     * @param areaInfo
     *            片区信息
     */
    public final void showHouseInfo(final DetailHouseInfo info, final AreaInfo areaInfo) {
        // The field is updated even when info is null, so a later map click then passes null. With
        // null info only the area description part at the end runs.
        houseInfo = info;
        if (info != null) {
            String propertyTitle = info.getPropertyName();
            // The summary line is the property name followed by ',N室' and ',A平' when room and area
            // are present and not the string "0". For example, room "3" and area "89" give
            // "name,3室,89平". A null property name is appended as the text "null" by StringBuilder.
            infoBuilder = new StringBuilder();
            infoBuilder.append(propertyTitle);
            
            if (AppUtils.isNotNullString(info.getRoom()) && !"0".equals(info.getRoom())) {
                infoBuilder.append(",").append(info.getRoom()).append("室");
            }
            
            if (AppUtils.isNotNullString(info.getAcreage()) && !"0".equals(info.getAcreage())) {
                infoBuilder.append(",").append(info.getAcreage()).append("平");
            }
            nameText.setText(infoBuilder.toString());
            
            // A price of "0" counts as missing. With areaInfo given, a missing price reads as not
            // yet priced by the owner; without areaInfo it reads as '-'. The same three-way rule
            // applies to the down payment and the sell price below.
            if (AppUtils.isNotNullString(info.getShowPrice()) && !"0".equals(info.getShowPrice())) {
                priceText.setText(info.getShowPrice() + "万");
            } else if (areaInfo != null) {
                priceText.setText("房东尚未定价");
            } else {
                priceText.setText("-");
            }
            // Monovalent has no "0" check, so "0" is shown as "0元/平". The same value also fills
            // unitPriceText further down.
            if (AppUtils.isNotNullString(info.getMonovalent())) {
                unitPriceTextView.setText(info.getMonovalent() + "元/平");
            } else {
                unitPriceTextView.setText("-");
            }
            
            // There is no else branch, so when the code is missing, the text from an earlier call
            // or from the layout stays in place.
            if (AppUtils.isNotNullString(info.getHouseCode())) {
                houseCodeText.setText("房源编号：" + info.getHouseCode());
            }
            
            if (AppUtils.isNotNullString(info.getHandPrice()) && !"0".equals(info.getHandPrice())) {
                downPaymentText.setText(info.getHandPrice() + "万");
            } else if (areaInfo != null) {
                downPaymentText.setText("房东尚未定价");
            } else {
                downPaymentText.setText("-");
            }
            String sellPrice = info.getSellPrice();
            
            if (AppUtils.isNotNullString(sellPrice) && !"0".equals(sellPrice)) {
                sellPriceText.setText(sellPrice + "万");
            } else if (areaInfo != null) {
                sellPriceText.setText("房东尚未定价");
            } else {
                sellPriceText.setText("-");
            }
            
            // Room and hall are joined without separators: room "3" and hall "2" give "3室2厅", only
            // hall "1" gives "1厅", and both missing give '-'.
            infoBuilder = new StringBuilder();
            if (AppUtils.isNotNullString(info.getRoom()) && !"0".equals(info.getRoom())) {
                infoBuilder.append(info.getRoom()).append("室");
            }
            if (AppUtils.isNotNullString(info.getHall()) && !"0".equals(info.getHall())) {
                infoBuilder.append(info.getHall()).append("厅");
            }
            if (AppUtils.isNotNullString(infoBuilder.toString())) {
                roomHallText.setText(infoBuilder.toString());
            } else {
                roomHallText.setText("-");
            }
            
            if (AppUtils.isNotNullString(info.getAcreage()) && !"0".equals(info.getAcreage())) {
                areaText.setText(info.getAcreage() + "平");
            } else {
                areaText.setText("-");
            }
            
            // Floor position and total floor are joined as 'position/total', for example "5/18".
            // With only the total known the text is "/18", with only the position it is "5", and
            // with neither it is '-'.
            infoBuilder = new StringBuilder();
            if (AppUtils.isNotNullString(info.getFloorPosition()) && !"0".equals(info.getFloorPosition())) {
                infoBuilder.append(info.getFloorPosition());
            }
            if (AppUtils.isNotNullString(info.getTotalFloor()) && !"0".equals(info.getTotalFloor())) {
                infoBuilder.append("/").append(info.getTotalFloor());
            }
            if (AppUtils.isNotNullString(infoBuilder.toString())) {
                floorText.setText(infoBuilder.toString());
            } else {
                floorText.setText("-");
            }
            if (AppUtils.isNotNullString(info.getFace())) {
                faceText.setText(info.getFace());
            } else {
                faceText.setText("-");
            }
            if (AppUtils.isNotNullString(info.getDecoration())) {
                decorationText.setText(info.getDecoration());
            } else {
                decorationText.setText("-");
            }
            if (AppUtils.isNotNullString(info.getCompletionDate())) {
                // The completion date is treated as a timestamp string and formatted with a
                // year-only pattern, so only the year is shown.
                completionDateText.setText(AppUtils.formatTimestamp(info.getCompletionDate(), "yyyy年"));
            } else {
                completionDateText.setText("-");
            }
            if (AppUtils.isNotNullString(info.getMonovalent())) {
                unitPriceText.setText(info.getMonovalent() + "元/平");
            } else {
                unitPriceText.setText("-");
            }
            
            // The property name and the plate name are set without a presence check, unlike the
            // average prices beside them.
            propertyNameText.setText(info.getPropertyName());
            if (AppUtils.isNotNullString(info.getPropertySvgPrice())) {
                propertyUnitPriceText.setText(info.getPropertySvgPrice() + "元/平");
            } else {
                propertyUnitPriceText.setText("-");
            }
            
            plateNameText.setText(info.getPlateName());
            
            if (AppUtils.isNotNullString(info.getPlateSvgPrice())) {
                plateUnitPriceText.setText(info.getPlateSvgPrice() + "元/平");
            } else {
                plateUnitPriceText.setText("-");
            }
            
            // District and plate are joined by a space when the plate is present, otherwise the
            // district is shown alone. Nothing is set when the district is missing, and the
            // address follows the same keep-old-text rule.
            if (AppUtils.isNotNullString(info.getDistrictName())) {
                districtPlateText.setText(info.getDistrictName()
                        + (AppUtils.isNotNullString(info.getPlateName()) ? " " + info.getPlateName() : ""));
            }
            if (AppUtils.isNotNullString(info.getPropertyAddress())) {
                addressText.setText(info.getPropertyAddress());
            }
            
            // The coordinates are kept in fields. The static map is requested only when both are
            // present, with longitude first in the center parameter, as an 800x320 image at zoom
            // 15.
            longitude = info.getLongitude();
            latitude = info.getLatitude();
            if (AppUtils.isNotNullString(longitude) && AppUtils.isNotNullString(latitude)) {
                AppUtils.displayImage("http://api.map.baidu.com/staticimage?center=" + longitude + "," + latitude
                    + "&width=800&height=320&zoom=15", mapImage, R.drawable.flag_map);
            }
        }
        // The area description does not depend on info. Code, name and remark each end up on their
        // own line when present. If all three are missing, the container is hidden; otherwise it
        // is shown with that text. With null areaInfo the container keeps its current visibility.
        if (areaInfo != null) {
            infoBuilder = new StringBuilder();
            if (AppUtils.isNotNullString(areaInfo.getCode())) {
                infoBuilder.append(areaInfo.getCode()).append("\n");
            }
            if (AppUtils.isNotNullString(areaInfo.getName())) {
                infoBuilder.append(areaInfo.getName()).append("\n");
            }
            if (AppUtils.isNotNullString(areaInfo.getRemark())) {
                infoBuilder.append(areaInfo.getRemark());
            }
            if (TextUtils.isEmpty(infoBuilder.toString())) {
                descriptionContainer.setVisibility(View.GONE);
            } else {
                descriptionContainer.setVisibility(View.VISIBLE);
                descriptionText.setText(infoBuilder.toString());
            }
        }
    }
    
    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        // Views are matched by reference, so only the exact widgets stored in onCreate are
        // handled, and any other view falls through with no effect.
        if (v == backButton) {
            finish();
        } else if (v == collectButton) {
            onCollectClick();
        } else if (v == shareButton) {
            com.umeng.analytics.MobclickAgent.onEvent(activity, "ershou_details_navbar_tap_share");
            shareHelper.show(shareButton);
        } else if (v == contactButton) {
            // In this class the contact click only records an analytics event.
            com.umeng.analytics.MobclickAgent.onEvent(activity, "ershou_details_navbar_tap_contact");
        } else if (v == moreButton) {
            com.umeng.analytics.MobclickAgent.onEvent(activity, "ershou_details_description_tap_more");
            // The description toggles between exactly 4 lines and unlimited lines. If the current
            // limit is anything other than 4, the first tap collapses the text to 4 lines rather
            // than expanding it.
            if (descriptionText.getMaxLines() == 4) {
                descriptionText.setMaxLines(Integer.MAX_VALUE);
                moreButton.setText(R.string.ershou_recover_collapsed_fulltext);
            } else {
                descriptionText.setMaxLines(4);
                moreButton.setText(R.string.ershou_view_fulltext);
            }
        } else if (v == mapImage) {
            com.umeng.analytics.MobclickAgent.onEvent(activity, "ershou_details_map_tap");
            // The map screen receives the info from the most recent showHouseInfo call, which is
            // null if that call got null.
            Intent i = new Intent(activity, BaiDuMapActivity.class);
            i.putExtra("IKEY_DETAIL_HOUSE_INFO", houseInfo);
            startActivity(i);
        }
    }
    
}
