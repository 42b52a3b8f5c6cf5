/*
 * Shared by the tests: launch builds the launcher's activity, webViewOf digs the platform WebView
 * out of its wrapper, and serve asks the web view's client for a URL's content.
 */
package com.galvirex.runtime.standalone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.galvirex.webview.AGWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** The start: launches the launcher's activity under Robolectric and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @SuppressWarnings("unchecked")
    static ActivityController<MainActivity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the package manager's launch intent, so the tests follow whichever
        // activity the manifest marks as launcher.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity up to resumed and visible; the double cast assumes the
        // launcher activity is MainActivity.
        return (ActivityController<MainActivity>) (ActivityController<?>) Robolectric.buildActivity(activity, intent).setup();
    }

    static WebView webViewOf(AGWebView agWebView) {
        // Expects the web view to be the wrapper's first child.
        return (WebView) ((ViewGroup) agWebView.getWrapper()).getChildAt(0);
    }

    /** The MIME type and body that the web view's client serves for the URL, or null. */
    static String serve(WebView webView, String url) throws Exception {
        WebResourceResponse response = shadowOf(webView).getWebViewClient().shouldInterceptRequest(webView, url);
        // Joins the MIME type and body with a newline; for a missing file that gives text/html, a
        // newline, then 404 Not Found.
        return (response == null) ? null : response.getMimeType() + "\n" + new String(response.getData().readAllBytes(), "UTF-8");
    }

    @Test
    public void start() throws Exception {
        AGWebView agWebView = launch().get().getAGWebView();
        System.out.println("MainActivity shows " + agWebView.getUrl());
        System.out.println("Start page, served as " + serve(webViewOf(agWebView), agWebView.getUrl()));
    }
}
