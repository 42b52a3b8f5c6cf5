/*
 * Cordova-style web view built on a platform WebView held privately and wrapped by the superclass.
 * The constructor fixes the order: create the WebView, configure its client, settings and Chrome
 * client, add it to the wrapper, then register the two JavaScript bridges. Every later call
 * delegates to that WebView. destroy() nulls it, and most methods then do nothing or return
 * fallback values instead.
 */
package com.galvirex.webview;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.galvirex.api.Dispatcher;
import com.galvirex.app.AGContextAwareInterface;
import com.galvirex.cordova.AGCordovaWebView;
import com.galvirex.utils.BuildProperties;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.LOG;

public class AGWebView extends AGCordovaWebView {

    /**
     * Null after destroy(); the null checks in the methods below depend on this.
     */
    private WebView mWebView = null;
    private AGWebViewClient mAGWebViewClient = null;

    /**
     * configure() and both attach methods use mWebView, so createWebView() must run first.
     */
    public AGWebView(AGContextAwareInterface contextAware, CordovaInterface cordova) {
        super(contextAware, cordova);
        createWebView();
        configure();
        addWebView(mWebView);
        attachSteroidsApi();
        attachCordovaApi();
    }

    @Override
    public ImageView createSnapShot() {
        // Collects garbage before allocating a full-size ARGB_8888 bitmap (4 bytes per pixel, so
        // 1080x1920 needs about 8 MB). The wrapper must already have a non-zero size, because
        // createBitmap rejects zero dimensions.
        System.gc();
        View viewToCap = getWrapper();
        Bitmap bitmap = Bitmap.createBitmap(viewToCap.getWidth(), viewToCap.getHeight(), Bitmap.Config.ARGB_8888);
        viewToCap.draw(new Canvas(bitmap));
        ImageView snapShotImageView = new ImageView(getContext());
        snapShotImageView.setImageBitmap(bitmap);
        return snapShotImageView;
    }

    @Override
    public String getCookie(String url) {
        return CookieManager.getInstance().getCookie(url);
    }

    @Override
    public void setCookie(String url, String value) {
        CookieManager.getInstance().setCookie(url, value);
    }

    @Override
    public void destroy() {
        // Clearing both fields makes loadUrl() refuse to run and getUrl() return its "removed"
        // placeholder.
        super.destroy();
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
            mWebView.destroy();
        }
        mWebView = null;
        mAGWebViewClient = null;
    }

    @Override
    protected void attachSteroidsApi() {
        mWebViewBridge = new AGWebViewBridge(mAGContextAware, this, Dispatcher.getInstance());
        // Page scripts reach this bridge as the global FreshAndroidAPIBridge; only its
        // @JavascriptInterface methods are callable.
        mWebView.addJavascriptInterface(mWebViewBridge, "FreshAndroidAPIBridge");
    }

    public void attachCordovaApi() {
        // Cordova setup runs first so pluginManager and mCordovaJsMessageQueue exist before the
        // bridge captures them.
        super.configureCordovaApi();
        mWebView.addJavascriptInterface(new AGCordovaBridge(pluginManager, mCordovaJsMessageQueue), "_cordovaNative");
    }

    private void createWebView() {
        mWebView = new WebViewWithEventsSupport(mAGContextAware.getCurrentActivity(), this);
    }

    protected void configure() {
        mAGWebViewClient = new AGWebViewClient(mAGContextAware, this);
        // The web view gets the inner WebViewClient from AGWebViewClient, not the wrapper object
        // itself.
        mWebView.setWebViewClient(mAGWebViewClient.getWebViewClient());

        // Config webview
        WebSettings webSettings = mWebView.getSettings();

        //
        // Configure various settings
        //

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setGeolocationEnabled(true);

        // Set user agent
        String userAgent = webSettings.getUserAgentString();
        // The build's user-agent suffix is appended to the platform default, keeping the stock
        // tokens at the front.
        userAgent = userAgent + " " + BuildProperties.getInstance().getUserAgentName();
        webSettings.setUserAgentString(userAgent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // On API 16 and above, pages loaded from file URLs may not read other file URLs or
            // other origins.
            configureJellyBeanOrHigher(webSettings);
        }

        enableLocalStorage(webSettings);

        mWebView.setWebChromeClient(new AGWebChromeClient(this));

        // Remote debugging is switched on only for debug builds on API 19 and later, where the API
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && BuildProperties.getInstance().isDebugBuild()){
            enableDebugging();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, third-party cookies are off by default, so they are enabled for
            // this web view.
            allowThirdPartyCookies();
        }


    }

    @TargetApi(21)
    private void allowThirdPartyCookies(){
        CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
    }

    private void enableLocalStorage(WebSettings webSettings) {
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // An explicit database path is set only below KitKat; newer versions ignore it.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webSettings.setDatabasePath("/data/data/" + getContext().getPackageName() + "/databases/");
        }
    }

    @TargetApi(16)
    private void configureJellyBeanOrHigher(WebSettings webSettings) {
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
    }

    @TargetApi(19)
    private void enableDebugging() {
        if(mWebView != null) {
           // This is a static setting, so it covers every WebView in the process, not just this
           // one.
           WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    @Override
    public void loadUrl(String url){
        if ((mWebView == null) || (mAGWebViewClient == null)){
            Log.e("AGWebView", "This AGWebView has been destroyed already :-( .. you can;t use it anymore !") ;
            return;
        }
        // The URL may be rewritten to its Android-prefixed form, and that final URL is the one
        // loaded and recorded.
        if (mAGWebViewClient.hasFileWithAndroidPrefix(url)){
            url = mAGWebViewClient.getUrlWithAndroidPrefix(url);
        }
        mWebView.loadUrl(url);
        setLoadedUrl(url);
    }

    @Override
    public void setNetworkAvailable(boolean networkAvailable) {
        if (mWebView != null) {
            mWebView.setNetworkAvailable(networkAvailable);
        }
    }

    @Override
    public boolean startOfHistory() {
        boolean isStart = false;
        // An empty back/forward list has no item 0, so the result stays false.
        WebBackForwardList currentList = mWebView.copyBackForwardList();

        WebHistoryItem item = currentList.getItemAtIndex(0);
        if(item != null) {
            String url = item.getUrl();
            String currentUrl = mWebView.getUrl();
            LOG.d("AGWebView", "The current URL is: " + currentUrl);
            LOG.d("AGWebView", "The URL at item 0 is: " + url);
            // True when the current URL equals the oldest history entry, meaning there is nothing
            // earlier to return to.
            isStart = currentUrl.equals(url);
        }

        return isStart;
    }

    @Override
    public String getUrl() {
        // A null or whitespace-only URL, such as "  ", is reported as "about:blank".
        return (mWebView == null) ? "This web view has been removed" : ((mWebView.getUrl() != null && mWebView.getUrl().trim().length() > 0) ? mWebView.getUrl() : "about:blank");

    }

    public void goBack() {
        if (mWebView != null){
            mWebView.goBack();
        }
    }

    @Override
    public void clearCache(boolean includeDiskFiles) {
        if (mWebView != null) {
            mWebView.clearCache(includeDiskFiles);
        }
    }

    @Override
    public void clearHistory() {
        if (mWebView != null) {
            // The call is posted to the activity's UI thread because WebView methods must run on
            // the thread that owns the view.
            this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWebView.clearHistory();
                }
            });
        }
    }

    public boolean canGoBack() {
        // Reports false after destroy(), so backHistory() also returns false.
        return (mWebView == null) ? false : mWebView.canGoBack();
    }

    @Override
    public boolean backHistory() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }

    @Override
    protected void pauseTimers() {
        if (mWebView != null){
            mWebView.pauseTimers();
        }
    }

    @Override
    protected void resumeTimers() {
        if (mWebView != null) {
            mWebView.resumeTimers();
        }
    }

    @Override
    public void reload() {
        if (mWebView != null) {
            mWebView.reload();
        }
    }
}
