/*
 * Shows the user agreement page in a WebView. A loading toast appears first, and
 * ProtocolWebViewClient is attached as the page's WebViewClient.
 */
package com.alvalia.dooiooonline;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alvalia.dooiooonline.common.BaseActivity;
import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.view.PrefsCache;

public class ProtocolActivity extends BaseActivity {
	
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.protocol);
		
		PrefsCache.setTitleBar(activity, "安居用户协议");
		webView = (WebView) findViewById(R.id.webView);
		
		AppUtils.showToast(activity, getResources().getString(R.string.load_page));
		
		WebSettings wvSettings  = webView.getSettings();
		wvSettings.setJavaScriptEnabled(true);
		//设置自适应屏幕，两者合用
        wvSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        wvSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        wvSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // The page's network images are not fetched while this setting stays true.
        wvSettings.setBlockNetworkImage(true);

		webView.loadUrl("https://mobile.realty.example/terms");
		
		webView.setWebViewClient(new ProtocolWebViewClient(this));
	}

}
