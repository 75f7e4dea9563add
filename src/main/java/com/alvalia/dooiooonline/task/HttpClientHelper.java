/*
 * Runs HTTP GET and form POST requests with Apache HttpClient and keeps cookies across requests
 * and instances by storing them as JSON in PrefsCache. Each call builds a new DefaultHttpClient,
 * loads the saved cookies into it, sets 5-second connect and read timeouts, executes the request,
 * then saves the client's cookies back. A 200 response yields the body decoded as UTF-8. Any other
 * status, or an exception inside the try, yields HTTP_REQ_ERROR. The response field is shared by
 * both methods and overwritten on every call.
 */
package com.alvalia.dooiooonline.task;

import android.content.Context;
import android.text.TextUtils;

import com.alvalia.dooiooonline.util.JsonUtil;
import com.alvalia.dooiooonline.util.Logger;
import com.alvalia.dooiooonline.view.PrefsCache;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * HttpClient封装类<br>
 * Get请求、Post请求<br>
 * 
 */
public final class HttpClientHelper extends BaseRequest {
	/**
	 * Callers detect failure by comparing with equals against this text. A 200 body that matched
	 * it exactly would also read as a failure.
	 */
	public static final String HTTP_REQ_ERROR = "alvalia_http_req_error";
	
	/**Cookie的json转换*/
	private Gson gson = new Gson();
	/**存取Cookie值*/
	private PrefsCache preferences;
	
	private String response;
	
	private void loadCookies(DefaultHttpClient httpClient) {
		String cookieJson = this.preferences
				.getString("PKEY_ACCOUT_COOKIE");
		// With no saved cookies the client starts with an empty store.
		if (!TextUtils.isEmpty(cookieJson)) {
			// The TypeToken subclass keeps the List<BasicClientCookie> element type, which a plain
			// List.class would lose to erasure, so Gson builds BasicClientCookie objects.
			Type cookieListToken = new CookieListToken().getType();
			List<BasicClientCookie> cookieList = gson.fromJson(cookieJson,
					cookieListToken);
			for (BasicClientCookie cookie : cookieList)
				httpClient.getCookieStore().addCookie(cookie);
		}
	}

	private void saveCookies(DefaultHttpClient httpClient) {
		List<Cookie> cookieList = httpClient.getCookieStore().getCookies();
		List<BasicClientCookie> clientCookieList = new ArrayList<BasicClientCookie>();
		// When the store is empty the loop never runs and the JSON saved earlier stays in place.
		// Otherwise each pass writes the list so far, so the last write holds every cookie.
		for (Cookie cookie : cookieList) {
			clientCookieList.add((BasicClientCookie) cookie);
			String cookieJson = JsonUtil.toJson(clientCookieList);
			this.preferences.putString("PKEY_ACCOUT_COOKIE", cookieJson);
		}
	}

	public HttpClientHelper(Context context) {
		this.preferences = new PrefsCache(context);
	}

	/**
	 * get请求，有超时时间
	 * @param url 请求URL
	 */
	public final String get(String url) {
		Logger.logVerbose("URL="+url);
		response=HTTP_REQ_ERROR;// 初始默认错误
		// 对空格字符进行替换
		url = url.replace(" ", "%20");
		// Only spaces are escaped, so "a b" becomes "a%20b". Other characters pass through
		// unchanged.
		HttpGet httpGet = new HttpGet(url);
		// 设置支持自定义Cookie
		DefaultHttpClient httpClient = new DefaultHttpClient();
		this.loadCookies(httpClient);
		// 设置超时时间
		httpClient.getParams().setParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 5 * 1000);
		httpClient.getParams().setParameter(
				CoreConnectionPNames.SO_TIMEOUT, 5*1000);
		try {
			HttpResponse httpResponse = httpClient.execute(httpGet);
			// Cookies are saved before the status check, so cookies set by a non-200 response are
			// kept as well.
			this.saveCookies(httpClient);
			// 请求成功
			int code = httpResponse.getStatusLine().getStatusCode();
			if (code == 200 ) {
				response=EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8);
				Logger.logInfo("request success and result="+response);
			} else {
				Logger.logVerbose("request error and code=" + code);
				response=HTTP_REQ_ERROR;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// 异常
			response=HTTP_REQ_ERROR;
		}
		return response;
	}

	/**
	 * post请求，有超时时间<br>
	 * 备注:若请求错误,将返回HTTP_REQ_ERROR
	 * @param url 请求URL
	 * @param nameValuePairs 参数
	 */
	public final String post(String url, List<NameValuePair> nameValuePairs) {
		Logger.logVerbose("URL="+url);
		response=HTTP_REQ_ERROR;// 初始默认错误
		HttpPost httpPost = new HttpPost(url);
		try {
			// With a null or empty list no entity is set and the POST goes out with no body.
			if (nameValuePairs != null && !nameValuePairs.isEmpty()){
				Logger.logError("params="+nameValuePairs.toString());
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
						HTTP.UTF_8));
			}
			// 设置支持自定义Cookie
			DefaultHttpClient httpClient = new DefaultHttpClient();
			this.loadCookies(httpClient);
			// 设置超时时间
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 5 * 1000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 5*1000);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			this.saveCookies(httpClient);
			int code=httpResponse.getStatusLine().getStatusCode();
			if (code == 200 ) {
				// 请求成功
				response = EntityUtils.toString(httpResponse.getEntity(),
						HTTP.UTF_8);
				Logger.logInfo("request success and result="+response);
			}else{
				// 请求失败
				Logger.logVerbose("request error and code="+code);
				response=HTTP_REQ_ERROR;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// 异常
			response=HTTP_REQ_ERROR;
		}
		return response;
	}

}
