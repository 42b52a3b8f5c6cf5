/*
 * Runtime configuration for the WebView engine; its main job is to hand out one AGWebViewFactory,
 * created lazily with the stored context.
 */
package com.galvirex.webview;

import com.galvirex.android.application.RuntimeConfigInterface;
import com.galvirex.app.AGContextAwareInterface;

public class WebViewRuntimeConfig implements RuntimeConfigInterface{

    private AGContextAwareInterface mContext;

    private AGWebViewFactoryInterface mAGWebViewFactory;

    public WebViewRuntimeConfig(AGContextAwareInterface applicationContext) {
        this.mContext = applicationContext;
    }

    @Override
    public void enableChromeDevTools() {

    }

    @Override
    public void disableChromeDevTools() {

    }

    @Override
    public AGWebViewFactoryInterface getAGWebViewFactory() {
        // The factory is created on first request and reused afterwards; there is no locking, so
        // concurrent first calls could each create one.
        if(this.mAGWebViewFactory == null) {
            this.mAGWebViewFactory = new AGWebViewFactory(this.mContext);
        }

        return this.mAGWebViewFactory;
    }
}
