/*
 * WebView client for ProtocolActivity. It closes the activity's property dialog when a page
 * finishes or fails, and keeps every link inside the same WebView. A general error also shows a
 * request-failed toast, while an SSL error only closes the dialog.
 */
package com.alvalia.dooiooonline;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvalia.dooiooonline.util.AppUtils;
import com.alvalia.dooiooonline.util.Logger;

final class ProtocolWebViewClient extends WebViewClient
{
    private ProtocolActivity activity;

    ProtocolWebViewClient(ProtocolActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView webview, String url)
    {
        Logger.logVerbose("onPageFinished");
        // Called after each finished page, including redirects, so the dialog is closed on every
        // load. Network images, blocked while the page loads, are let through now.
        webview.getSettings().setBlockNetworkImage(false);
        AppUtils.dismissPropertyDialog(activity.activity);
    }

    @Override
    public final void onReceivedError(WebView webview, int errorCode, String description, String failingUrl)
    {
        // The dialog is closed here as well as on finish, so a failed load does not leave it
        // showing.
        super.onReceivedError(webview, errorCode, description, failingUrl);
        Logger.logVerbose("onReceivedError");
        AppUtils.dismissPropertyDialog(activity.activity);
        AppUtils.showToast(activity.activity, R.string.WebRequest_Fail);
    }

    @Override
    public final void onReceivedSslError(WebView webview, SslErrorHandler handler, SslError error)
    {
        // The base class cancels the request on an SSL error, so no page loads.
        super.onReceivedSslError(webview, handler, error);
        Logger.logVerbose("onReceivedSslError");
        AppUtils.dismissPropertyDialog(activity.activity);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String url)
    {
        // Loading the URL here and returning true keeps all navigation inside this WebView rather
        // than another app.
        webview.loadUrl(url);
        return true;
    }

}
