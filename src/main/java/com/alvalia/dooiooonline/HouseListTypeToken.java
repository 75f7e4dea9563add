/*
 * Gson type token for a list of HouseListInfo, used to parse the cached house list; the
 * constructor argument is not used.
 */
package com.alvalia.dooiooonline;

import com.alvalia.dooiooonline.data.entity.HouseListInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class HouseListTypeToken extends TypeToken<List<HouseListInfo>>
{
    HouseListTypeToken(CacheLoadRunnable cacheloadrunnable) {}
}
