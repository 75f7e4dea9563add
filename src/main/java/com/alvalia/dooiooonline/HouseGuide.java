/*
 * Three-page first-run guide. onCreate compares the version name stored in preferences with the
 * installed version. If they match, it starts MainActivity and finishes; otherwise it clears the
 * image loader's memory and disk caches. It then builds the HorizontalPager with three indicator
 * dots and a button on each page. GuidePageListener reads and updates this activity's
 * currentScreen, lastSwitchTime and dots fields and stores the version name when the guide ends.
 */
package com.alvalia.dooiooonline;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alvalia.dooiooonline.common.BaseActivity;
import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.util.Logger;
import com.alvalia.dooiooonline.view.HorizontalPager;
import com.alvalia.dooiooonline.view.OnIndexSelectedListener;

/**
 * 新手引导界面
 */
public class HouseGuide extends BaseActivity {
    
    /** 指示点图片 */
    ImageView[] dots;
    /** 新手引导页控件 */
    HorizontalPager guidePager;
    private ImageView dotView;
    /**
     * 记录停留时间
     */
    long lastSwitchTime = 0L;
    /** 指示点容器 */
    private ViewGroup indicatorContainer;
    /** 第1页按钮容器 */
    private LinearLayout firstPageButtons;
    /** 第2页按钮容器 */
    private LinearLayout secondPageButtons;
    /** 第3页按钮容器 */
    private LinearLayout thirdPageButtons;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_house_guide);
        
        // With no stored value the default "1.0.0" is used, so an installed version named exactly
        // "1.0.0" skips the guide even on the first run.
        final String verName = preferences.getStringOrDefault("PKEY_VERSION_NAME", "1.0.0");
        final String currVerName = AppUtils.getVersionName(activity, "com.alvalia.dooiooonline");
        Logger.logError("verName:currVerName=" + verName + " : " + currVerName);
        if (verName.equals(currVerName)) {
            // 直接跳过新手引导页
            startActivity(new Intent(activity, MainActivity.class));
            finish();
        } else {
            // 版本不一致
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearDiskCache();
        }
        activity = this;
        guidePager = (HorizontalPager) findViewById(R.id.newbie_guide);
        // pageListener is a field initialised when the activity is constructed, so it is already
        // non-null here even though it is declared further down.
        guidePager.setOnIndexSelectedListener(pageListener);
        
        indicatorContainer = (ViewGroup) findViewById(R.id.developing_hint);
        // Three dots of 12x12 pixels with 10-pixel side margins; only the first starts in the
        // pushed state, matching currentScreen 0.
        dots = new ImageView[3];
        for (int i = 0; i < 3; i++) {
            dotView = new ImageView(activity);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(12, 12);
            lp.setMargins(10, 0, 10, 0);
            dotView.setLayoutParams(lp);
            dotView.setPadding(0, 0, 0, 0);
            
            dots[i] = dotView;
            if (i == 0) {
                dots[0].setBackgroundResource(R.drawable.store_navi_dot_pushed);
            } else {
                dots[i].setBackgroundResource(R.drawable.store_navi_dot);
            }
            indicatorContainer.addView(dots[i]);
        }
        
        firstPageButtons = (LinearLayout) findViewById(R.id.guide_page_1);
        // 下一页
        ((Button) firstPageButtons.findViewById(R.id.btnPage1Next)).setOnClickListener(new NextButtonListener(this));
        
        // Each page reuses the button id btnPage1Next, and the lookup is scoped to that page's
        // container, so every page gets its own button and listener.
        secondPageButtons = (LinearLayout) findViewById(R.id.guide_page_2);
        ((Button) secondPageButtons.findViewById(R.id.btnPage1Next)).setOnClickListener(new GuideButtonListener(this));
        
        thirdPageButtons = (LinearLayout) findViewById(R.id.guide_page_3);
        // 进入按钮
        ((Button) thirdPageButtons.findViewById(R.id.btnPage1Next)).setOnClickListener(new GuideEnterListener(this));
        // The timer starts after setup, so the first page's reported stay excludes the time
        // onCreate spent building views.
        lastSwitchTime = System.currentTimeMillis();
    }
    
    /**
     * 当前页码
     */
    protected int currentScreen = 0;
    /**
     * 定义页面切换监听
     */
    private final OnIndexSelectedListener pageListener = new GuidePageListener(this);
    
}
