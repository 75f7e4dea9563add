/*
 * Supplies the Gson type token that CallHistoryCursorMapper uses to parse the agentInfo column's
 * JSON into an AgentLookInfo.
 */
package com.alvalia.dooiooonline.db;

import com.alvalia.dooiooonline.data.entity.AgentLookInfo;
import com.google.gson.reflect.TypeToken;

final class AgentLookInfoToken extends TypeToken<AgentLookInfo> {
    AgentLookInfoToken(CallHistoryCursorMapper mapper) {}
}
