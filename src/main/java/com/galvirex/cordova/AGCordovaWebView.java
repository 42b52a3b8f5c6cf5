/*
 * Base for a web view that Cordova plugins can talk to. It keeps the web view inside a FrameLayout
 * built on the Cordova activity. It sets up the plugin manager and the queue of JavaScript that
 * waits for the page, and forwards pause, resume and destroy. Subclasses supply the web view, the
 * timer hooks and the API hook.
 */
package com.galvirex.cordova;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.galvirex.api.webview.WebViewBridgeBase;
import com.galvirex.app.AGContextAwareInterface;
import com.galvirex.ui.webview.AGWebViewInterface;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebViewInterface;
import org.apache.cordova.NativeToJsMessageQueue;
import org.apache.cordova.PluginManager;

public abstract class AGCordovaWebView implements AGWebViewInterface, CordovaWebViewInterface {

    protected AGContextAwareInterface mAGContextAware;
    protected WebViewBridgeBase mWebViewBridge;
    protected PluginManager pluginManager;
    protected NativeToJsMessageQueue mCordovaJsMessageQueue;

    private final CordovaInterface mCordova;
    private final FrameLayout mWrapper;
    private String mLoadedUrl;

    public AGCordovaWebView(AGContextAwareInterface contextAware, CordovaInterface cordova) {
        mAGContextAware = contextAware;
        mCordova = cordova;
        mWrapper = new FrameLayout(cordova.getActivity());
    }

    public View getWrapper() {
        return mWrapper;
    }

    public Context getContext() {
        // The wrapper was built on the Cordova activity, so this is that activity.
        return mWrapper.getContext();
    }

    public Activity getActivity() {
        return mCordova.getActivity();
    }

    protected void addWebView(WebView webView) {
        mWrapper.addView(webView);
    }

    /**
     * Must run before sendJavascript, which uses the queue; the PluginManager gets this object, so
     * plugin results come back through sendJavascript.
     */
    protected void configureCordovaApi() {
        mCordovaJsMessageQueue = new NativeToJsMessageQueue();
        pluginManager = new PluginManager(this);
    }

    @Override
    public void sendJavascript(String statement) {
        mCordovaJsMessageQueue.addJavaScript(statement);
    }

    protected void setLoadedUrl(String url) {
        mLoadedUrl = url;
    }

    public void handlePause() {
        pauseTimers();
    }

    public void handleResume() {
        resumeTimers();
    }

    public void destroy() {
        // Detaches every child view, the web view included, from the wrapper.
        mWrapper.removeAllViews();
    }

    protected abstract void attachSteroidsApi();

    protected abstract void pauseTimers();

    protected abstract void resumeTimers();
}
