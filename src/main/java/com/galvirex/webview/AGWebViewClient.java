/*
 * Adapts the base client's page callbacks to the platform WebViewClient that AGWebView installs.
 * The inner client forwards error, page-start and page-finish events to this class. It also serves
 * local-host requests from resources the base class supplies, and lets every other request load
 * normally.
 */
package com.galvirex.webview;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvirex.android.application.AGAndroidApplication;
import com.galvirex.app.AGContextAwareInterface;
import com.galvirex.app.AGWebViewClientBase;

import java.io.InputStream;

import org.apache.cordova.CordovaWebViewInterface;

public class AGWebViewClient extends AGWebViewClientBase {

    private static final String TAG = AGWebViewClient.class.getName();
    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The platform default runs first, then the base-class handling.
            AGWebViewClient.this.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            AGWebViewClient.this.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            AGWebViewClient.this.onPageFinished(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String urlString) {
            // A null return tells the WebView to fetch the URL itself. That happens for non-local
            // requests and after any exception.
            WebResourceResponse retWebResponse = null;
            try {
                Uri uri = Uri.parse(urlString);
                if(isLocalhostRequest(uri)) {
                    InputStream data = AGWebViewClient.this.getResource(uri);

                    // Never return a null response
                    if (data != null) {
                        String mimeType = AGWebViewClient.this.getContentType(uri.getPath());
                        retWebResponse = respondWith(data, mimeType);
                    } else {
                        Log.wtf(TAG, "No content for intercepted request, expected at least 404 Not Found: " + urlString);
                        // A response with no body stands in for missing content, so the WebView
                        // does not fetch the local URL itself.
                        retWebResponse = respondWith(null, "text/plain");
                    }
                }
            } catch (Throwable t) {
                Log.wtf(TAG, "Exception trying to get resource for intercepted request: " + urlString, t);
            }
            return retWebResponse;
        }

        @Override
        @TargetApi(21)
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // On API 21 and later, the platform default of this overload calls the String overload
            // above, so both paths share one interception.
            return super.shouldInterceptRequest(view, request);
        }

        private WebResourceResponse respondWith(InputStream data, String contentType) {
            return new WebResourceResponse(contentType, "UTF-8", data);
        }
    };

    public AGWebViewClient(AGContextAwareInterface contextAware, CordovaWebViewInterface cordovaWebView) {
        // The application context must be an AGAndroidApplication, or this cast throws
        // ClassCastException.
        super(contextAware, ((AGAndroidApplication) contextAware.getApplicationContext()).getSteroidsApplication(), cordovaWebView);
    }


    public WebViewClient getWebViewClient() {
        return mWebViewClient;
    }

}
