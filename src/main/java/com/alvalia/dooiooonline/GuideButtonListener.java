/*
 * Click handler that scrolls the guide's pager to page index 2, the third page, with animation.
 */
package com.alvalia.dooiooonline;

import android.view.View;

// 跳到第三张引导页
final class GuideButtonListener implements View.OnClickListener {
	private HouseGuide guide;
	
	GuideButtonListener(HouseGuide guide) {
		this.guide = guide;
	}

	@Override
	public final void onClick(View view) {
		guide.guidePager.scrollToPage(2, true);
	}

}
