/*
 * Full-screen photo viewer. The intent supplies the starting position, the list of photos and an
 * optional title. showPhoto updates the 'n of total' counter and the category subtitle and moves
 * the pager. HouseImgCloseListener handles clicks on the pager and HouseImgPageListener handles
 * page changes.
 */
package com.alvalia.dooiooonline;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.alvalia.dooiooonline.adapter.HouseImgPageAdpater;
import com.alvalia.dooiooonline.common.BaseActivity;
import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.util.Logger;
import com.alvalia.dooiooonline.data.entity.DetailPhotoInfo;

import java.util.List;

/**
 * 房源图片查看
 */
public class HouseImgPagerActivity extends BaseActivity {
    
    /** 图片浏览适配器 */
    private HouseImgPageAdpater photoAdapter;
    /** 图片浏览控件 */
    private ViewPager photoPager;
    /** 图片数量控件 */
    private TextView counterView;
    /** 子分类别标题控件 */
    private TextView subtitleView;
    /** 大标题 */
    private TextView titleView;
    /** 图片列表 */
    private List<DetailPhotoInfo> photoList;
    /** 图片标题 */
    private String photoTitle;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_img_page);
        photoPager = (ViewPager) findViewById(R.id.vPagerHouseImg);
        subtitleView = (TextView) findViewById(R.id.tvImgSubTitle);
        counterView = (TextView) findViewById(R.id.tvPicCount);
        titleView = (TextView) findViewById(R.id.tvImgTitle);
        Intent it = getIntent();
        // The start position defaults to 0 when the extra is absent.
        int currentPos = it.getIntExtra("IKEY_DETAILS_PHOTO_POS", 0);
        // The photo list extra is required: a missing list makes the size call in the log line
        // below throw a NullPointerException.
        photoList = (List<DetailPhotoInfo>) it.getSerializableExtra("IKEY_DETAILS_PHOTO_INFO_LIST");
        photoTitle = it.getStringExtra("IKEY_PHOTO_TITLE");
        Logger.logError("pos : size = " + currentPos + "===" + photoList.size() + "||title=" + photoTitle);
        photoAdapter = new HouseImgPageAdpater(activity, photoList);
        photoPager.setAdapter(photoAdapter);
        if (AppUtils.isNotNullString(photoTitle)) {
            titleView.setText(photoTitle);
        }
        photoPager.setOnClickListener(new HouseImgCloseListener(this));
        // showPhoto runs before the page-change listener is attached, so moving to the start
        // position does not reach HouseImgPageListener.
        showPhoto(currentPos);
        photoPager.setOnPageChangeListener(new HouseImgPageListener(this));
    }
    
    /**
     * 显示图片
     * 
     * @param position
     *            当前位置
     */
    final void showPhoto(int position) {
        // The counter is 1-based: position 0 of 5 photos passes 1 and 5 to counter_format. A
        // position outside the list makes the get below throw IndexOutOfBoundsException.
        String counterText = getString(R.string.counter_format, position + 1, photoList.size());
        counterView.setText(counterText);
        String categoryName = photoList.get(position).getSubCategories();
        subtitleView.setText(categoryName);
        photoPager.setCurrentItem(position);
    }
    
}
