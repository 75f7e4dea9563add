/*
 * Stand-in for the WeChat SDK's WXAPIFactory: the IWXAPI it makes talks to no WeChat client. It
 * records every registered app id and every request sent, in lists a test can read (and clear).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WXAPIFactory {
	/** Every request passed to IWXAPI.sendReq, oldest first. */
	public static final List<BaseReq> sent = Collections.synchronizedList(new ArrayList<BaseReq>());

	/** Every app id passed to IWXAPI.registerApp, oldest first. */
	public static final List<String> registered = Collections.synchronizedList(new ArrayList<String>());

	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new RecordingWXAPI();
	}

	/** Answers as a WeChat client new enough to share to Moments. */
	private static final class RecordingWXAPI implements IWXAPI {
		private static final int SUPPORTED_API = 0x21020001;

		@Override
		public boolean registerApp(String appId) {
			registered.add(appId);
			return true;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			if (req == null) {
				return false;
			}
			// Any non-null request is accepted, whereas the WeChat SDK first checks the request's
			// arguments.
			sent.add(req);
			return true;
		}

		@Override
		public int getWXAppSupportAPI() {
			return SUPPORTED_API;
		}
	}
}
