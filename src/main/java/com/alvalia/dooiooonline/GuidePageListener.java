/*
 * Page-change handler for HouseGuide that shares state with it through the guide's currentScreen,
 * lastSwitchTime, dots and preferences fields. Each switch reports how long the user stayed on the
 * page being left, restarts the timer, marks the dot for the new index and, on the last page,
 * records the version and opens the main screen.
 */
package com.alvalia.dooiooonline;

import android.content.Intent;
import android.util.Log;

import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.view.OnIndexSelectedListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 新手引导页切换器
 */
final class GuidePageListener implements OnIndexSelectedListener {
    /**
     * 构造函数
     */
    GuidePageListener(HouseGuide guide) {
        this.guide = guide;
    }
    
    /** 新手引导界面 */
    private HouseGuide guide;
    
    @Override
    public final void onIndexSelected(int newIndex) {
        // Milliseconds since the previous switch, or since HouseGuide.onCreate finished. The time
        // is reported under the screen being left, because currentScreen is only updated further
        // down.
        long duration = System.currentTimeMillis() - guide.lastSwitchTime;
        
        Map<String, String> map = new HashMap<String, String>();
        map.put("currentScreen", guide.currentScreen + "");
        com.umeng.analytics.MobclickAgent.onEventValue(guide.activity, "time_on_Landing_01", map, (int) duration);
        
        guide.lastSwitchTime = System.currentTimeMillis();
        // This only fires when index 2 is reported while currentScreen is already 2. Storing the
        // version name is what makes HouseGuide skip the guide on later launches.
        if (newIndex == 2 && guide.currentScreen == 2) {
            guide.preferences.putString("PKEY_VERSION_NAME", AppUtils.getVersionName(guide.activity, "com.alvalia.dooiooonline"));
            guide.startActivity(new Intent(guide.activity, MainActivity.class));
            guide.finish();
        }
        
        guide.currentScreen = newIndex;
        for (int i = 0; i < guide.dots.length; i++) {
            guide.dots[newIndex].setBackgroundResource(R.drawable.store_navi_dot_pushed);
            if (newIndex != i) {
                guide.dots[i].setBackgroundResource(R.drawable.store_navi_dot);
            }
        }
        Log.d("HorizontalPager", "switched to screen: " + newIndex);
    }
    
}
