/*
 * Carries messages from page script to the dispatcher and carries the answers back. send passes
 * each message to the dispatcher on the UI thread, and the answer runs in the page as a call to
 * the function set by registerHandler.
 */
package com.galvirex.api.webview;

import com.galvirex.api.DispatcherInterface;
import com.galvirex.app.AGContextAwareInterface;
import com.galvirex.ui.webview.AGWebViewInterface;

public class WebViewBridgeBase {

    private final AGContextAwareInterface mContextAware;
    private final AGWebViewInterface mWebView;
    private final DispatcherInterface mDispatcher;
    /**
     * Volatile because it is written on the caller's thread and read on the UI thread; until it is
     * set, answers are dropped.
     */
    private volatile String mHandlerFunctionName;

    public WebViewBridgeBase(AGContextAwareInterface contextAware, AGWebViewInterface webView, DispatcherInterface dispatcher) {
        mContextAware = contextAware;
        mWebView = webView;
        mDispatcher = dispatcher;
    }

    public void send(final String jsonMessage) {
        // The page calls in on another thread; the web view is used on the UI thread only.
        mContextAware.getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String answer = mDispatcher.dispatch(mWebView, jsonMessage);
                if (answer != null && mHandlerFunctionName != null) {
                    // For handler h and answer {"callback":"c1"} this loads
                    // javascript:h({"callback":"c1"}), so the page function gets the answer as an
                    // object literal.
                    mWebView.loadUrl("javascript:" + mHandlerFunctionName + "(" + answer + ")");
                }
            }
        });
    }

    public void registerHandler(String handlerFunctionName) {
        mHandlerFunctionName = handlerFunctionName;
    }
}
