/*
 * Click handler for the first guide page's button that moves the HouseGuide pager to screen index
 * 1.
 */
package com.alvalia.dooiooonline;

import android.view.View;

/**
 * 下一页监听器
 */
final class NextButtonListener implements View.OnClickListener {
    
    /** 新手引导页 */
    private HouseGuide guide;
    
    /**
     * 构造函数
     */
    NextButtonListener(HouseGuide guide) {
        this.guide = guide;
    }
    
    @Override
    public final void onClick(View v) {
        guide.guidePager.setCurrentScreen(1, true);
    }
    
}
