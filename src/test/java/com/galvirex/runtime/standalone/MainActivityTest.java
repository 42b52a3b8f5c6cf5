/*
 * Robolectric tests that launch the app's start activity and check the standalone runtime: web
 * view setup, local file serving, both bridges, back navigation, web view operations, lifecycle,
 * build properties and input. Each test builds a fresh activity through Start.launch.
 */
package com.galvirex.runtime.standalone;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;

import com.galvirex.standalone.StandaloneApplication;
import com.galvirex.utils.BuildProperties;
import com.galvirex.webview.AGCordovaBridge;
import com.galvirex.webview.AGInputConnectionWrapper;
import com.galvirex.webview.AGWebView;
import com.galvirex.webview.AGWebViewBridge;
import com.galvirex.webview.WebViewRuntimeConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Implements(WebView.class)
    public static class ShadowRecordingWebView extends ShadowWebView {
        boolean timersPaused;
        /**
         * Static because setWebContentsDebuggingEnabled is a static WebView method; it starts
         * false and stays false if the call is never made.
         */
        static boolean debuggingEnabled;

        @Implementation
        public static void setWebContentsDebuggingEnabled(boolean enabled) {
            debuggingEnabled = enabled;
        }

        @Implementation
        protected void pauseTimers() {
            timersPaused = true;
        }

        @Implementation
        protected void resumeTimers() {
            timersPaused = false;
        }
    }

    @Test
    @Config(shadows = ShadowRecordingWebView.class)
    public void startShowsTheStartPageInAnAGWebView() throws Exception {
        MainActivity activity = Start.launch().get();
        AGWebView agWebView = activity.getAGWebView();
        WebView webView = Start.webViewOf(agWebView);
        assertTrue(((StandaloneApplication) activity.getApplication()).getRuntimeConfig() instanceof WebViewRuntimeConfig);
        // Sharing the window's decor view as root means the wrapper is the activity's content.
        assertSame(activity.getWindow().getDecorView(), agWebView.getWrapper().getRootView());
        assertEquals("http://localhost/index.html", shadowOf(webView).getLastLoadedUrl());
        // The user agent must end with the build's user agent name, the one
        // buildPropertiesDescribeThisBuild checks.
        assertTrue(webView.getSettings().getUserAgentString().endsWith(" Android GalviRexSteroids/0.1.1 STAND_ALONE"));
        // Both script interfaces must be attached under the names the page looks up.
        assertTrue(shadowOf(webView).getJavascriptInterface("FreshAndroidAPIBridge") instanceof AGWebViewBridge);
        assertTrue(shadowOf(webView).getJavascriptInterface("_cordovaNative") instanceof AGCordovaBridge);
        // File URLs must not reach other files or other origins.
        assertFalse(webView.getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(webView.getSettings().getAllowUniversalAccessFromFileURLs());
        // Passes both when debugging was switched off and when it was never switched on.
        assertFalse(ShadowRecordingWebView.debuggingEnabled);
    }

    @Test
    public void clientServesTheAppsOwnFiles() throws Exception {
        WebView webView = Start.webViewOf(Start.launch().get().getAGWebView());
        // index.html is read from the www assets and typed text/html from its name.
        assertTrue(Start.serve(webView, "http://localhost/index.html").startsWith("text/html\n<!DOCTYPE html>"));
        // A missing local file still gets an answer: the type is guessed from missing.html and the
        // body is the 404 text.
        assertEquals("text/html\n404 Not Found", Start.serve(webView, "http://localhost/missing.html"));
        // A null from the client lets a non-localhost URL load from the network as usual.
        assertNull(Start.serve(webView, "http://example.com/index.html"));
    }

    @Test
    public void loadUrlLoadsTheAndroidTwinOfAPage() throws Exception {
        AGWebView agWebView = Start.launch().get().getAGWebView();
        agWebView.loadUrl("http://localhost/page.html");
        // The expected URL is what getUrlWithAndroidPrefix builds: android. goes in front of the
        // file name after the last slash.
        assertEquals("http://localhost/android.page.html", shadowOf(Start.webViewOf(agWebView)).getLastLoadedUrl());
    }

    @Test
    public void pageBridgeRunsTheMessagesMethodAndAnswersItsCallback() throws Exception {
        WebView webView = Start.webViewOf(Start.launch().get().getAGWebView());
        AGWebViewBridge bridge = (AGWebViewBridge) shadowOf(webView).getJavascriptInterface("FreshAndroidAPIBridge");
        // From now on, answers go to the page function h.
        bridge.registerHandler("h");
        // org.json reads the single-quoted keys and values; setCookie adds no result, so the
        // answer holds only the callback.
        bridge.send("{'method':'setCookie','parameters':{'url':'http://localhost/','value':'coins=3'},'callback':'c1'}");
        assertEquals("javascript:h({\"callback\":\"c1\"})", shadowOf(webView).getLastLoadedUrl());
        bridge.send("{'method':'getCookie','parameters':{'url':'http://localhost/'},'callback':'c2'}");
        // getCookie reads back the value just set for the same URL and returns it as result.
        assertEquals("javascript:h({\"callback\":\"c2\",\"result\":\"coins=3\"})", shadowOf(webView).getLastLoadedUrl());
        bridge.send("{'method':'pay','callback':'c3'}");
        String unknownMethodAnswer = "javascript:h({\"callback\":\"c3\",\"error\":\"Unknown method: pay\"})";
        assertEquals(unknownMethodAnswer, shadowOf(webView).getLastLoadedUrl());
        // Text that is not JSON makes dispatch return null, so nothing loads and the last URL is
        // still the previous answer.
        bridge.send("not json");
        assertEquals(unknownMethodAnswer, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void cordovaBridgeAnswersClassNotFoundForAnyService() throws Exception {
        WebView webView = Start.webViewOf(Start.launch().get().getAGWebView());
        AGCordovaBridge cordova = (AGCordovaBridge) shadowOf(webView).getJavascriptInterface("_cordovaNative");
        // The plugin manager answers every service with a Cordova callback that fails with Class
        // not found, naming callback id Foo1 quoted as JSON.
        String answer = cordova.exec("Foo", "bar", "Foo1", "[]");
        assertTrue(answer, answer.contains("\"Foo1\"") && answer.contains("Class not found"));
        // Nothing is left in the queue, since the exec answer already took what was added.
        assertEquals("", cordova.retrieveJsMessages(false));
    }

    @Test
    public void backKeyGoesBackThenFinishesAtTheStartOfHistory() throws Exception {
        MainActivity activity = Start.launch().get();
        ShadowWebView webView = shadowOf(Start.webViewOf(activity.getAGWebView()));
        // With two history entries, the first back press goes back once, and the second finds the
        // start of history and finishes the activity.
        webView.pushEntryToHistory("http://localhost/index.html");
        webView.pushEntryToHistory("http://localhost/second.html");
        activity.onBackPressed();
        assertEquals(1, webView.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webViewOperationsReachTheWebView() throws Exception {
        AGWebView agWebView = Start.launch().get().getAGWebView();
        ShadowWebView webView = shadowOf(Start.webViewOf(agWebView));
        agWebView.reload();
        agWebView.clearCache(true);
        agWebView.clearHistory();
        assertEquals(1, webView.getReloadInvocations());
        assertTrue(webView.wasClearCacheCalled() && webView.wasClearHistoryCalled());
        Bitmap snapShot = ((BitmapDrawable) agWebView.createSnapShot().getDrawable()).getBitmap();
        assertEquals(agWebView.getWrapper().getWidth(), snapShot.getWidth());
        webView.pushEntryToHistory("http://localhost/index.html");
        assertTrue(agWebView.startOfHistory());
    }

    @Test
    @Config(shadows = ShadowRecordingWebView.class)
    public void lifecyclePausesResumesAndDestroysTheWebView() throws Exception {
        ActivityController<MainActivity> controller = Start.launch();
        AGWebView agWebView = controller.get().getAGWebView();
        ShadowRecordingWebView webView = Shadow.extract(Start.webViewOf(agWebView));
        // Pausing the activity must pause the web view's timers, and resuming must restart them.
        controller.pause();
        assertTrue(webView.timersPaused);
        controller.resume();
        assertFalse(webView.timersPaused);
        controller.pause().stop().destroy();
        assertTrue(webView.wasDestroyCalled());
        agWebView.loadUrl("http://localhost/index.html");
        // After destroy the web view no longer loads, and getUrl returns the removal notice in
        // place of a URL.
        assertEquals("This web view has been removed", agWebView.getUrl());
    }

    @Test
    public void buildPropertiesDescribeThisBuild() {
        BuildProperties properties = BuildProperties.getInstance();
        assertSame(properties, BuildProperties.getInstance());
        assertEquals("0.1.1/236", properties.getVersionName() + "/" + properties.getVersionCode());
        // The user agent name joins the platform, the app name and version, and the app mode.
        assertEquals("Android GalviRexSteroids/0.1.1 STAND_ALONE", properties.getUserAgentName());
    }

    @Test
    public void typingGoesThroughAGInputConnectionWrapper() throws Exception {
        WebView webView = Start.webViewOf(Start.launch().get().getAGWebView());
        assertTrue(webView.onCreateInputConnection(new EditorInfo()) instanceof AGInputConnectionWrapper);
    }
}
