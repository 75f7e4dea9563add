/*
 * Gson type token for a list of BasicClientCookie; the fragment argument is not used.
 */
package com.alvalia.dooiooonline;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.apache.http.impl.cookie.BasicClientCookie;

final class CookieListTypeToken extends TypeToken<List<BasicClientCookie>>
{
    CookieListTypeToken(TabAgentFragment fragment) {}
}
