/*
 * Steroids message bridge that AGWebView exposes as FreshAndroidAPIBridge. Both overrides only
 * delegate to WebViewBridgeBase and add @JavascriptInterface so page scripts can call send and
 * registerHandler.
 */
package com.galvirex.webview;

import android.webkit.JavascriptInterface;

import com.galvirex.api.DispatcherInterface;
import com.galvirex.api.webview.WebViewBridgeBase;
import com.galvirex.app.AGContextAwareInterface;
import com.galvirex.ui.webview.AGWebViewInterface;

public class AGWebViewBridge extends WebViewBridgeBase {

    public AGWebViewBridge(AGContextAwareInterface agContextAware, AGWebViewInterface webView, DispatcherInterface dispatcher) {
        super(agContextAware, webView, dispatcher);
    }

    @Override
    @JavascriptInterface
    public void send(String jsonMessage) {
        super.send(jsonMessage);
    }

    @Override
    @JavascriptInterface
    public void registerHandler(String handlerFunctionName) {
        super.registerHandler(handlerFunctionName);
    }
}
