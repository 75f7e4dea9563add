/*
 * Supplies the Gson type token that CallHistoryCursorMapper uses to parse the houseInfo column's
 * JSON into a DetailHouseInfo.
 */
package com.alvalia.dooiooonline.db;

import com.alvalia.dooiooonline.data.entity.DetailHouseInfo;
import com.google.gson.reflect.TypeToken;

final class DetailHouseInfoToken extends TypeToken<DetailHouseInfo> {
    DetailHouseInfoToken(CallHistoryCursorMapper mapper) {}
}
