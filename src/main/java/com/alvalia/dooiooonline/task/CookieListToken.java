package com.alvalia.dooiooonline.task;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.apache.http.impl.cookie.BasicClientCookie;

/**
 * Gson转换时的类型Token
 */
final class CookieListToken extends TypeToken<List<BasicClientCookie>> {
}
