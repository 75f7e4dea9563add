/*
 * Builds and sends a WeChat webpage share. The URL, title and description go into a
 * WXMediaMessage. An optional icon is downloaded and scaled to a 150 by 150 thumbnail. The request
 * is sent to the chat or the timeline scene through the owning WeChatShare's api. run opens a
 * network stream, so it cannot run on Android's main thread, and WeChatShare starts it on a new
 * Thread.
 */
package com.alvalia.dooiooonline.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.util.Logger;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import java.io.InputStream;
import java.net.URL;

final class ShareWebpageTask implements Runnable{
	ShareWebpageTask(WeChatShare share, String webpageUrl, String title, String description, String iconUrl,
			boolean isTimelineCb) {
		this.share = share;
		this.webpageUrl  = webpageUrl;
		this.title = title;
		this.description  = description;
		this.iconUrl = iconUrl;
		this.isTimelineCb = isTimelineCb;
	}
	private WeChatShare share;
	
	private final  String webpageUrl ;
	private final  String title;
	private final  String description  ;
	private final  String iconUrl;
	private final  boolean isTimelineCb;

	public final void run() {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = this.webpageUrl;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = description;

		// Any icon error is caught and logged so the share still goes out, only without a
		// thumbnail.
		if (!TextUtils.isEmpty(iconUrl)) {
			try {
				URL iconURL = new URL(iconUrl);
				InputStream inputStream = iconURL.openStream();
				Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
				inputStream.close();
				Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150,
						true);
				// The full-size bitmap is recycled once it is scaled. compressBitmap recycles the
				// thumbnail.
				bitmap.recycle();

				// 根据图片后缀判断格式：.jpg/.jpeg 或 .png
				if (iconUrl.endsWith(".jpg") || iconUrl.endsWith(".jpeg")
						|| iconUrl.endsWith(".JPG") || iconUrl.endsWith(".JPEG")) {
					msg.thumbData = WeChatShare.compressBitmap(
							Bitmap.CompressFormat.JPEG, thumbBmp, true);
				} else if(iconUrl.endsWith(".png") || iconUrl.endsWith(".PNG")) {
					msg.thumbData = WeChatShare.compressBitmap(
							Bitmap.CompressFormat.PNG, thumbBmp, true);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Logger.logVerbose(Log.getStackTraceString(e));
			}
		}
		
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds makes each transaction id differ from the previous
		// share's.
		req.transaction = "webpage" + System.currentTimeMillis();
		req.message = msg;
		req.scene = isTimelineCb ? SendMessageToWX.Req.WXSceneTimeline
				: SendMessageToWX.Req.WXSceneSession;
		// A false return shows a toast to the user, and the result is logged either way.
		boolean sendReq = share.api.sendReq(req);
		if(!sendReq) AppUtils.showToast(share.context, "分享失败，请检查微信客户端");
		Logger.logVerbose("分享到微信状态 :　"+sendReq);
	}
}
