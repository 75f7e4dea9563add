/*
 * GETs the URL given as the first execute argument and feeds a successful body to FilterData.load
 * on the background thread. It then reports the raw body to a StringListener on the UI thread.
 */
package com.alvalia.dooiooonline.task;

import android.content.Context;
import android.os.AsyncTask;

import com.alvalia.dooiooonline.parser.FilterData;

/**
 * 解析加载数据的任务
 *
 */
public final class ParsingHttpTask  extends AsyncTask{
	
	private FilterData parser;
	private Context context;
	private StringListener listener;
	
	public ParsingHttpTask(FilterData parser,Context context){
		this.parser=parser;
		this.context=context;
	}
	public final void setListener(StringListener listener){
		this.listener=listener;
	}
	
	@Override
	protected String doInBackground(Object... params) {
		// The first argument is the URL.
		String url = (String) params[0];
		HttpClientHelper client = new HttpClientHelper(this.context);
		String result = client.get(url);
		// load is skipped on the failure sentinel. Otherwise it runs before doInBackground
		// returns, so it has finished by the time onSuccess is called.
		if(!result.equals(HttpClientHelper.HTTP_REQ_ERROR))
		parser.load(result);
		return result;
	}
	@Override
	protected void onPostExecute(Object result) {
		String exeResult = (String)result;
		super.onPostExecute(exeResult);
		if(listener!=null&&!exeResult.equals(HttpClientHelper.HTTP_REQ_ERROR)){
			listener.onSuccess(exeResult);
		}else if(listener!=null){
			listener.onFailure();
		}
	}
}
