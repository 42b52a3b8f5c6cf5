/*
 * Shared logic for a web view client that answers localhost URLs from the app's www assets. It
 * spots localhost requests, opens the file or a 404 body, and guesses the MIME type from the name.
 * It also builds the android.-prefixed twin of a page URL; page events are only logged.
 */
package com.galvirex.app;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;

import org.apache.cordova.CordovaWebViewInterface;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URLConnection;

public class AGWebViewClientBase {

    private static final String TAG = AGWebViewClientBase.class.getName();
    private static final String LOCALHOST = "localhost";
    private static final String ANDROID_PREFIX = "android.";
    private static final String NOT_FOUND = "404 Not Found";

    private final SteroidsApplication mSteroidsApplication;

    public AGWebViewClientBase(AGContextAwareInterface contextAware, SteroidsApplication steroidsApplication, CordovaWebViewInterface cordovaWebView) {
        mSteroidsApplication = steroidsApplication;
    }

    protected boolean isLocalhostRequest(Uri uri) {
        return LOCALHOST.equals(uri.getHost());
    }

    protected InputStream getResource(Uri uri) {
        InputStream data = mSteroidsApplication.openFile(uri.getPath());
        // A missing file still yields a stream holding the text 404 Not Found, so the page gets a
        // body instead of nothing.
        return (data != null) ? data : new ByteArrayInputStream(NOT_FOUND.getBytes());
    }

    protected String getContentType(String path) {
        String contentType = URLConnection.guessContentTypeFromName(path);
        // Falls back to the generic binary type when the name has no known extension.
        return (contentType != null) ? contentType : "application/octet-stream";
    }

    public boolean hasFileWithAndroidPrefix(String url) {
        Uri uri = Uri.parse(getUrlWithAndroidPrefix(url));
        return isLocalhostRequest(uri) && mSteroidsApplication.hasFile(uri.getPath());
    }

    public String getUrlWithAndroidPrefix(String url) {
        int fileNameStart = url.lastIndexOf('/') + 1;
        return url.substring(0, fileNameStart) + ANDROID_PREFIX + url.substring(fileNameStart);
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.d(TAG, "Page started: " + url);
    }

    public void onPageFinished(WebView view, String url) {
        Log.d(TAG, "Page finished: " + url);
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.e(TAG, "Error " + errorCode + " (" + description + ") loading " + failingUrl);
    }
}
