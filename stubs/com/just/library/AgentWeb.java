// Stand-in for the com.just.library web-view library.
package com.just.library;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgentWeb {

    private final WebView mWebView;

    private AgentWeb(Activity activity) {
        mWebView = new WebView(activity);
    }

    public static AgentWeb with(Activity activity) {
        return new AgentWeb(activity);
    }

    public AgentWeb setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
        parent.addView(mWebView, layoutParams);
        return this;
    }

    /**
     * No indicator is added here, while the real library adds a progress bar.
     */
    public AgentWeb useDefaultIndicator() {
        return this;
    }

    public AgentWeb setIndicatorColor(int color) {
        return this;
    }

    public AgentWeb setReceivedTitleCallback(WebChromeClient titleCallback) {
        mWebView.setWebChromeClient(titleCallback);
        return this;
    }

    public AgentWeb setWebViewClient(WebViewClient client) {
        mWebView.setWebViewClient(client);
        return this;
    }

    public AgentWeb createAgentWeb() {
        return this;
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        mWebView.loadUrl(url);
        return this;
    }

    public WebView getWebView() {
        return mWebView;
    }

    public IndicatorController getIndicatorController() {
        return () -> () -> { };
    }

    public boolean back() {
        if (!mWebView.canGoBack()) {
            return false;
        }
        mWebView.goBack();
        return true;
    }
}
