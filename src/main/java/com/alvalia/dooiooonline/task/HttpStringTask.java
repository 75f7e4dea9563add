/*
 * Issues a GET for the URL passed as the first execute argument and hands the raw response body to
 * a StringListener on the UI thread.
 */
package com.alvalia.dooiooonline.task;

import android.content.Context;
import android.os.AsyncTask;

/**
 * 字符串请求任务
 */
public final class HttpStringTask extends AsyncTask {
	private Context context;
	private StringListener listener;
	
	public HttpStringTask(Context context){
		this.context = context;
	}
	public final void setListener(StringListener listener){
		this.listener=listener;
	}
	
	@Override
	protected String doInBackground(Object... params) {
		// The first argument is the URL.
		String url = (String) params[0];
		HttpClientHelper client = new HttpClientHelper(this.context);
		return client.get(url);
	}
	@Override
	protected void onPostExecute(Object result) {
		String exeResult = (String)result;
		super.onPostExecute(exeResult);
		// The failure sentinel from HttpClientHelper routes to onFailure. Any other text, even an
		// empty body, counts as success.
		if(listener!=null&&!exeResult.equals(HttpClientHelper.HTTP_REQ_ERROR)){
			listener.onSuccess(exeResult);
		}else if(listener!=null){
			listener.onFailure();
		}
	}
}
