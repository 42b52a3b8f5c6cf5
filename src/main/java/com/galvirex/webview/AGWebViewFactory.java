/*
 * Creates each AGWebView from the context holder given at construction and the Cordova host passed
 * per call, so one factory can serve several activities.
 */
package com.galvirex.webview;

import com.galvirex.app.AGContextAwareInterface;

import org.apache.cordova.CordovaInterface;

public class AGWebViewFactory implements AGWebViewFactoryInterface {

    private final AGContextAwareInterface mContextAware;

    public AGWebViewFactory(AGContextAwareInterface contextAware) {
        mContextAware = contextAware;
    }

    @Override
    public AGWebView createAGWebView(CordovaInterface cordova) {
        return new AGWebView(mContextAware, cordova);
    }
}
