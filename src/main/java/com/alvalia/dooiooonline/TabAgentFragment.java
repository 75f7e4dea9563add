/*
 * Agent tab that shows a web page after the user's login cookies are copied into the WebView.
 * onCreateView builds the view once and reuses it afterwards. onResume chooses between showing the
 * login prompt and re-logging in with stored credentials, and AgentDataCallback receives the login
 * result. loadAgentPage writes the cookies and then loads the page, while setErrorVisible swaps
 * the WebView for an error view.
 */
package com.alvalia.dooiooonline;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alvalia.dooiooonline.common.BaseFragment;
import com.alvalia.dooiooonline.data.entity.SortInfo;
import com.alvalia.dooiooonline.parser.ResponseParser;
import com.alvalia.dooiooonline.task.HttpListTask;
import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.util.Logger;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.message.BasicNameValuePair;

public class TabAgentFragment extends BaseFragment {

	private View rootView;
	private LinearLayout loginLayout;
	private Button loginButton;
	private View errorView;
	WebView webView;
	
	/**
	 * Package-visible flag that loadAgentPage resets to false after it starts loading.
	 */
	boolean loading = false;
	
	final void syncCookies(Context context, String url) {
		// The stored value is a JSON array of BasicClientCookie objects. When it is empty, nothing
		// is written and the page loads without these cookies.
		String cookieString = preferences.getString("PKEY_ACCOUT_COOKIE");
		// Only whether a cookie exists is logged, not its content.
		Logger.logDebug("my set cookie : " + (TextUtils.isEmpty(cookieString) ? "none" : "present"));
		
		// 如果有cookie，则保存到CookieManager中
		if (!TextUtils.isEmpty(cookieString)) {
			
			// 将json转换成List<BasicClientCookie>
			Gson gson = new Gson();
			// CookieListTypeToken supplies the generic list type that gson needs to rebuild the
			// cookies.
			List<BasicClientCookie> cookieList = gson.fromJson(cookieString, new CookieListTypeToken(this).getType());

			// createInstance must run before CookieSyncManager.getInstance below, which pushes the
			// cookies to storage.
			CookieSyncManager.createInstance(context);  
			CookieManager cookieManager = CookieManager.getInstance();  
			cookieManager.setAcceptCookie(true);  
			
			Logger.logVerbose("size = " + cookieList.size());
			for (BasicClientCookie c : cookieList) {
				Logger.logDebug(c.getName() +  "=***");
				// Each cookie is written as a plain name=value pair for the given url, so its
				// stored domain, path and expiry are not passed on.
				cookieManager.setCookie(url, c.getName() +  "=" + c.getValue());
			}
			CookieSyncManager.getInstance().sync(); 
		}
	}

	// 页面加载失败时显示错误提示
	final void setErrorVisible(boolean visible) {
		// The two views are kept mutually exclusive: one is visible and the other gone.
		errorView.setVisibility(visible ? View.VISIBLE : View.GONE);
		webView.setVisibility(visible ? View.GONE : View.VISIBLE);
	}

	// 写入Cookie后加载专属经纪人页面
	final void loadAgentPage() {
		Logger.logVerbose("cookie url : " + "https://mobile.realty.example/activity/1420611248536");
		// Cookies are set on the same URL that is loaded next, so the WebView sends them with that
		// request.
		syncCookies(activity, "https://mobile.realty.example/activity/1420611248536");
		Logger.logVerbose("agent url : " + "https://mobile.realty.example/activity/1420611248536");
		webView.loadUrl("https://mobile.realty.example/activity/1420611248536");
		loading = false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is kept across calls. When the tab host asks for it again, the old view is
		// first detached from its previous parent, because a view can have only one parent.
		if (rootView != null) {
			ViewGroup p = (ViewGroup) rootView.getParent();
			if (p != null) {
				p.removeView(rootView);
			}
		} else {
			rootView = inflater.inflate(R.layout.agent, null);
			
			webView = (WebView) rootView.findViewById(R.id.agent_webview);
			WebSettings wvSettings  = webView.getSettings();
			//设置自适应屏幕，两者合用
	        wvSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
	        wvSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
	        wvSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
			wvSettings.setJavaScriptEnabled(true);
	        wvSettings.setJavaScriptCanOpenWindowsAutomatically(true);
	        wvSettings.setAllowFileAccess(true); // 可以读取文件缓存(manifest生效)
	        wvSettings.setSupportZoom(true);
	        wvSettings.setBuiltInZoomControls(true);
	        wvSettings.setJavaScriptCanOpenWindowsAutomatically(true);
	        wvSettings.setDomStorageEnabled(true);
	        wvSettings.setDatabaseEnabled(true);
	        // LOAD_NO_CACHE makes every load go to the network instead of the WebView cache.
	        wvSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
	        webView.setWebChromeClient(new WebChromeClient());
			webView.setWebViewClient(new AgentWebViewClient(this));
			
			loginButton = (Button) rootView.findViewById(R.id.login_button);
			loginLayout = (LinearLayout) rootView.findViewById(R.id.agentLayout);
			errorView = rootView.findViewById(R.id.error_view);
			
			loginButton.setOnClickListener(new AgentLoginClickListener(this));
		}
		
		return rootView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// A cached flag marks that the agent page was already reached; in that case nothing is
		// reloaded or re-logged.
		boolean agentLogined = preferences.getBooleanCache("GKEY_IS_LOGIN_AGENT", false);
		if(agentLogined){
			// 如果已经访问专属经纪人主页,则不再重复登录访问
		}else{
			// 判断是否登录
			boolean isLogin = preferences.getBoolean("PKEY_ACCOUT_IS_LOGIN", false);
			// With a saved login, the stored phone number and password are sent as parameters to
			// the relogin URL, and the WebView is shown in place of the login prompt.
			if (isLogin) {
				// 登录 隐藏底部LL 显示webView 进行重新登录
				loginLayout.setVisibility(View.GONE);
				webView.setVisibility(View.VISIBLE);
				
				// 调登录接口
				HttpListTask<SortInfo> httpListTask = new HttpListTask<SortInfo>(new ResponseParser(), activity);
				String userName = preferences.getString("PKEY_ACCOUT_USER");
				String passWord = preferences.getString("PKEY_ACCOUT_PASSWORD");
				List<NameValuePair> loginParams = new ArrayList<NameValuePair>();
				loginParams.add(new BasicNameValuePair("mobilePhone", userName));
				loginParams.add(new BasicNameValuePair("password", passWord));
				
				httpListTask.setParams(true, loginParams);
				httpListTask.setListener(new AgentDataCallback(this));
				httpListTask.execute(AppUtils.buildReloginUrl());
			} else {
				// Without a saved login, only the login prompt is shown.
				loginLayout.setVisibility(View.VISIBLE);
				webView.setVisibility(View.GONE);
			}
		}
		
	}
	
}
