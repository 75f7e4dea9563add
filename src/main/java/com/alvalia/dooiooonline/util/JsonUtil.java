package com.alvalia.dooiooonline.util;

import com.google.gson.Gson;
import com.google.gson.JsonNull;

public final class JsonUtil {

	/**
	 * One Gson instance is built once in the static block and reused for every call.
	 */
	private static Gson gson;

	static {
		gson = new Gson();
	}

	public static String toJson(Object src) {
		if (src == null) {
			// A null source is written as the JSON null literal.
			return gson.toJson(JsonNull.INSTANCE);
		}
		return gson.toJson(src);
	}
}
