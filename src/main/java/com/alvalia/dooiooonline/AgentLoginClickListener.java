/*
 * Click handler on the agent tab that sets the "GKEY_IS_AGENT_LOGIN" preference to true and then
 * opens StartLoginActivity.
 */
package com.alvalia.dooiooonline;

import android.content.Intent;
import android.view.View;

import com.alvalia.dooiooonline.login.StartLoginActivity;

final class AgentLoginClickListener
    implements android.view.View.OnClickListener
{
    private TabAgentFragment fragment;

    AgentLoginClickListener(TabAgentFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        // Written before startActivity, so the flag already reads true when the login screen
        // starts.
        TabAgentFragment.preferences.putBoolean("GKEY_IS_AGENT_LOGIN", true);
        fragment.startActivity(new Intent(fragment.activity, StartLoginActivity.class));
    }
}
