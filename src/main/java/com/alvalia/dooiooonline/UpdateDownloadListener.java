/*
 * Click handler for the update dialog's download button. It fires an ACTION_VIEW intent with the
 * APK's URI, leaving the download to whichever app handles that link, usually a browser.
 */
package com.alvalia.dooiooonline;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvalia.dooiooonline.util.Logger;

final class UpdateDownloadListener implements View.OnClickListener {
	private MainActivity activity;
	
	UpdateDownloadListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Logger.logVerbose("跳转浏览器去下载");
		// 跳转浏览器下载
		Uri uri = Uri .parse("https://downloads.realty.example/app_release.apk");
		activity.context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

}
