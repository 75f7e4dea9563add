/*
 * Fetches a URL on a background thread, passes the body to the given BaseParser, and reports the
 * parsed list to a ListListener on the UI thread. The task uses GET unless setParams is called
 * before execute, which switches it to POST.
 */
package com.alvalia.dooiooonline.task;

import android.content.Context;
import android.os.AsyncTask;

import com.alvalia.dooiooonline.parser.BaseParser;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 数据请求任务,返回指定的数据列表
 * <p>
 *
 * @param <T> 数据实体类的类型
 */
public final class HttpListTask<T> extends AsyncTask{
	
	private BaseParser<T> parser;
	private Context context;
	private ListListener<T> listener;
	private boolean hasParams;
	private List<NameValuePair> params;
	private List<T> result;

	/**
	 * 构造器
	 * @param parser 数据解析器
	 * @param context 上下文环境
	 */
	public HttpListTask(BaseParser<T> parser,Context context){
		this.parser=parser;
		this.context=context;
	}
	/**
	 * 请求数据的回调监听
	 * @param listener 监听器
	 */
	public final void setListener(ListListener<T> listener){
		this.listener=listener;
	}
	
	/**
	 * 设置post的参数,调用后以post方式请求
	 * @param isPost 是否post(当前未使用)
	 * @param params post的参数
	 */
	public final void setParams(boolean isPost,List<NameValuePair> params){
		// isPost is ignored, so any call to this method makes the task POST.
		this.hasParams=true;
		this.params=params;
	}
	
	/**
	 * 在doInBackground方法传入的第一个参数为字符串URL
	 */
	@Override
	protected List<T> doInBackground(Object... args) {
		// The first argument is the URL.
		String url = (String) args[0];
		HttpClientHelper client = new HttpClientHelper(this.context);
		String jsonStr=null;
		if(hasParams)
		jsonStr = client.post(url,this.params);
		else
		jsonStr = client.get(url);
		// The helper returns the sentinel rather than null, so jsonStr is never null here. A
		// failed request skips parsing and yields null.
		if(!jsonStr.equals(HttpClientHelper.HTTP_REQ_ERROR))
			result=parser.parse(jsonStr);
		else
			result=null;
		return result;
	}
	@Override
	protected void onPostExecute(Object w) {
		List<T> result=(List<T>)w;
		super.onPostExecute(result);
		// A null list, from a failed request or from the parser, goes to onFailure. An empty list
		// still goes to onSuccess.
		if(listener!=null&&result!=null){
			listener.onSuccess(result);
		}else if(listener!=null){
			listener.onFailure();
		}
	}
}
