/*
 * WebView client for the agent tab. When a page finishes while the fragment is not loading, it
 * sets the cached login-agent flag to true. Any load or SSL error sets the flag to false and shows
 * the fragment's error view. Links stay inside the WebView, except "tel:" links, which go out as a
 * VIEW intent.
 */
package com.alvalia.dooiooonline;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.util.Logger;

/**
 * Tracks the agent page's load state in the in-memory flag "GKEY_IS_LOGIN_AGENT" and shows the
 * error view on failure.
 */
final class AgentWebViewClient extends WebViewClient
{
    private TabAgentFragment fragment;

    AgentWebViewClient(TabAgentFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onPageFinished(WebView webview, String url)
    {
        Logger.logVerbose("onPageFinished");
        // While the fragment's loading flag is set, a finished page leaves the cached flag as it
        // was.
        if (!fragment.loading)
        {
            TabAgentFragment.preferences.putBooleanCache("GKEY_IS_LOGIN_AGENT", true);
        }
    }

    @Override
    public final void onReceivedError(WebView webview, int errorCode, String description, String failingUrl)
    {
        super.onReceivedError(webview, errorCode, description, failingUrl);
        Logger.logVerbose("onReceivedError");
        TabAgentFragment.preferences.putBooleanCache("GKEY_IS_LOGIN_AGENT", false);
        fragment.setErrorVisible(true);
        // Only general load errors show this toast; an SSL error sets the flag and error view
        // without one.
        AppUtils.showToast(fragment.activity, R.string.WebRequest_Fail);
    }

    @Override
    public final void onReceivedSslError(WebView webview, SslErrorHandler handler, SslError error)
    {
        // The base WebViewClient cancels the request on an SSL error, so no page loads, and the
        // flag and error view reflect that.
        super.onReceivedSslError(webview, handler, error);
        Logger.logVerbose("onReceivedSslError");
        TabAgentFragment.preferences.putBooleanCache("GKEY_IS_LOGIN_AGENT", false);
        fragment.setErrorVisible(true);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String url)
    {
        // A "tel:" URL is handed to the system as a VIEW intent so a dialer app can take it.
        if (url.startsWith("tel:"))
        {
            fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } else
        {
            webview.loadUrl(url);
        }
        // Returning true tells the WebView the URL is handled here; other URLs were loaded into
        // this same view above.
        return true;
    }
}
