/*
 * Hosts one AGWebView for the whole screen. On create it becomes the current activity, gets a web
 * view from the runtime configuration's factory and opens the start page. It then passes lifecycle
 * and back events on to that web view.
 */
package com.galvirex.standalone;

import android.app.Activity;
import android.os.Bundle;

import com.galvirex.webview.AGWebView;

import org.apache.cordova.CordovaInterface;

public class StandaloneApplicationActivity extends Activity implements CordovaInterface {

    private static final String START_URL = "http://localhost/index.html";

    private AGWebView mAGWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException unless the manifest's application class is
        // StandaloneApplication or a subclass of it.
        StandaloneApplication application = (StandaloneApplication) getApplication();
        application.setCurrentActivity(this);
        mAGWebView = application.getRuntimeConfig().getAGWebViewFactory().createAGWebView(this);
        setContentView(mAGWebView.getWrapper());
        mAGWebView.loadUrl(START_URL);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public AGWebView getAGWebView() {
        return mAGWebView;
    }

    @Override
    public void onBackPressed() {
        // backHistory reports false at the start of history, and then the activity closes.
        if (!mAGWebView.backHistory()) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAGWebView.handlePause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAGWebView.handleResume();
    }

    @Override
    protected void onDestroy() {
        mAGWebView.destroy();
        super.onDestroy();
    }
}
