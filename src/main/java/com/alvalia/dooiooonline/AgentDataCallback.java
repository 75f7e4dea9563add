/*
 * Reloads the tab fragment's agent page once a SortInfo list request ends. Success and failure do
 * the same thing, so the page loads either way, and the returned list is ignored.
 */
package com.alvalia.dooiooonline;

import com.alvalia.dooiooonline.data.entity.SortInfo;
import com.alvalia.dooiooonline.task.ListListener;

import java.util.List;

final class AgentDataCallback implements ListListener<SortInfo>
{
    private TabAgentFragment fragment;

    @Override
    public final void onFailure()
    {
        fragment.loadAgentPage();
    }

    @Override
    public final void onSuccess(List<SortInfo> list)
    {
        fragment.loadAgentPage();
    }

    AgentDataCallback(TabAgentFragment fragment)
    {
        this.fragment = fragment;
    }
}
