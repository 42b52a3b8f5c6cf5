/*
 * WebView subclass that wraps each non-null input connection from the platform in an
 * AGInputConnectionWrapper tied to its owning AGWebView.
 */
package com.galvirex.webview;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

class WebViewWithEventsSupport extends WebView {

    private final WeakReference<AGWebView> mAGWebViewWeakReference;

    public WebViewWithEventsSupport(Activity activity, AGWebView agWebView) {
        super(activity);
        // A weak reference keeps this view from holding its AGWebView alive. get() may therefore
        // return null, and that null is passed to the wrapper.
        mAGWebViewWeakReference = new WeakReference<AGWebView>(agWebView);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection defaultInputConnection = super.onCreateInputConnection(editorInfo);
        return (defaultInputConnection != null) ? new AGInputConnectionWrapper(defaultInputConnection, mAGWebViewWeakReference.get()) : null;
    }
}
