/*
 * Holds the WeChat API handle for a context and offers webpage sharing. The constructor creates
 * and registers the api. shareWebpage logs its inputs and hands the work to a ShareWebpageTask on
 * a new thread. compressBitmap turns a bitmap into bytes for the thumbnail. isTimelineSupported
 * compares the installed app's reported API level with a fixed minimum.
 */
package com.alvalia.dooiooonline.share;

import android.content.Context;
import android.graphics.Bitmap;

import com.alvalia.dooiooonline.util.Logger;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public final class WeChatShare {
	public WeChatShare(Context context){
		this.context = context;
		api = WXAPIFactory.createWXAPI(this.context, "YOUR_WECHAT_APP_ID", false);
		api.registerApp("YOUR_WECHAT_APP_ID");
	}
	
	/**
	 * Package-visible so that ShareWebpageTask can reach the context for its toast and the api for
	 * sending.
	 */
	Context context;
	IWXAPI api;
	
	/** 把Bitmap转Byte，转换后回收Bitmap */
	public static byte[] compressBitmap(Bitmap.CompressFormat format,
			Bitmap bmp, boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// Compressed at quality 100. bmp is then recycled, so callers must not draw it again.
		bmp.compress(format, 100, output);
		bmp.recycle();
		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public final void shareWebpage(boolean isTimelineCb,String webpageUrl, String iconUrl, String title, String description) {	
		
		Logger.logError("分享到微信---webpageUrl="+webpageUrl
				+"||iconUrl="+iconUrl
				+"||title="+title
				+"||description="+description);
		
		Logger.logError("正在分享到微信....");
		new Thread(new ShareWebpageTask(this,webpageUrl,title,description,iconUrl,isTimelineCb)).start();
	}
	
	public final boolean isTimelineSupported() {
		return api.getWXAppSupportAPI() >= 0x21020001;
	}

}
