/*
 * Click handler for the guide's enter button: it stores the installed version name in preferences,
 * then opens MainActivity and finishes the guide.
 */
package com.alvalia.dooiooonline;

import android.content.Intent;
import android.view.View;

import com.alvalia.dooiooonline.util.AppUtils;

// 引导页的进入按钮
final class GuideEnterListener implements View.OnClickListener {
	private HouseGuide guide;
	
	GuideEnterListener(HouseGuide guide) {
		this.guide = guide;
	}

	// 保存版本号，开始进入主界面
	@Override
    public final void onClick(View v) {
    	
    	guide.preferences.putString("PKEY_VERSION_NAME", AppUtils.getVersionName(guide.activity, "com.alvalia.dooiooonline"));
    	
        Intent intent = new Intent(guide.activity, MainActivity.class);
        // Finishing after starting MainActivity takes the guide off the back stack, so Back from
        // the main screen does not return here.
        guide.startActivity(intent);
        guide.finish();
    }

}
