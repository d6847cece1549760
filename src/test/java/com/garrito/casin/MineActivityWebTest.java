/*
 * Robolectric tests for MineActivity's stack of web views, which are held both in the webViews
 * list and as children of webViewContainer, with the last list entry on top. Tests push pages onto
 * that stack by hand and then drive the installed WebChromeClient and WebViewClient directly. They
 * cover opening and closing pop-up windows, answering a file chooser, handing links to other apps
 * and applying window insets.
 */
package com.garrito.casin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import app.slots.MineWebChromeClient;
import app.slots.UrlOverrideWebViewClient;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineActivityWebTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets a freshly created and
     * resumed activity.
     */
    private final MineActivity activity = Robolectric.buildActivity(MineActivity.class).setup().get();

    /**
     * Puts a new web view on top of the stack, adding it to both the container and the list so the
     * two stay in step.
     */
    private WebView page() {
        WebView w = activity.createWebView();
        activity.webViewContainer.addView(w);
        activity.webViews.add(w);
        return w;
    }

    /**
     * Passes a WebViewTransport inside a Message to onCreateWindow, as WebView does for a page's
     * window.open. The chrome client must accept it and place the new view in the transport, which
     * is read back without sending the message.
     */
    private WebView popUp(WebView parent) {
        WebView.WebViewTransport t = parent.new WebViewTransport();
        Message m = Message.obtain(new Handler(Looper.getMainLooper()), 0, t);
        assertTrue(shadowOf(parent).getWebChromeClient().onCreateWindow(parent, false, true, m));
        return t.getWebView();
    }

    private boolean link(WebView w, String url) {
        // Every method of this proxy returns the parsed Uri, so only getUrl gives a meaningful
        // answer.
        WebResourceRequest r = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (p, m, a) -> Uri.parse(url));
        return shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, r);
    }

    /** createWebView gives a web view with both clients and the settings pop-up windows need. */
    @Test
    public void createWebViewInstallsClientsAndPopUpSettings() {
        WebView w = activity.createWebView();
        assertTrue(shadowOf(w).getWebViewClient() instanceof UrlOverrideWebViewClient);
        assertTrue(shadowOf(w).getWebChromeClient() instanceof MineWebChromeClient);
        WebSettings s = w.getSettings();
        assertTrue(s.getJavaScriptEnabled() && s.getDomStorageEnabled());
        assertTrue(s.getJavaScriptCanOpenWindowsAutomatically() && s.supportMultipleWindows());
    }

    /** Pop-ups stack hidden on top; closing destroys the top, shows the next, and the last runs onWindowsClosed. */
    @Test
    public void popUpsOpenHiddenAndCloseFromTheTop() {
        WebView parent = page();
        WebView first = popUp(parent);
        WebView second = popUp(parent);
        // New pop-ups go to the end of the list, which is the top of the stack.
        assertEquals(List.of(parent, first, second), activity.webViews);
        assertTrue(first.getParent() == activity.webViewContainer && second.getParent() == activity.webViewContainer);
        assertEquals(View.GONE, second.getVisibility());
        assertTrue(shadowOf(second).getWebViewClient() instanceof UrlOverrideWebViewClient);
        WebChromeClient chrome = shadowOf(parent).getWebChromeClient();
        // Although parent is passed, the top pop-up is the one that gets removed, detached and
        // destroyed.
        chrome.onCloseWindow(parent);
        assertEquals(List.of(parent, first), activity.webViews);
        assertEquals(-1, activity.webViewContainer.indexOfChild(second));
        assertTrue(shadowOf(second).wasDestroyCalled());
        assertEquals(View.VISIBLE, first.getVisibility());
        // Closing while one view remains leaves the activity open; closing the last one empties
        // the list and finishes the activity.
        chrome.onCloseWindow(first);
        assertFalse(activity.isFinishing());
        chrome.onCloseWindow(parent);
        assertTrue(activity.webViews.isEmpty() && activity.isFinishing());
    }

    /** The page's file chooser launches with fileChooserInput; chosen files, or none, reach the callback. */
    @Test
    public void fileChooserHandsChosenFilesToCallback() {
        WebChromeClient chrome = shadowOf(page()).getWebChromeClient();
        List<Uri[]> heard = new ArrayList<>();
        ValueCallback<Uri[]> callback = heard::add;
        Uri a = Uri.parse("content://x/a"), b = Uri.parse("content://x/b");
        // The chooser must work with a null web view and null params.
        assertTrue(chrome.onShowFileChooser(null, callback, null));
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        assertEquals(activity.fileChooserInput, asked.getType());
        Intent chosen = new Intent().setData(a);
        // Two files arrive as ClipData, and the data also holds a, yet the callback must get a and
        // b once each.
        chosen.setClipData(new ClipData("f", new String[] {"*/*"}, new ClipData.Item(a)));
        chosen.getClipData().addItem(new ClipData.Item(b));
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, chosen);
        assertArrayEquals(new Uri[] {a, b}, heard.get(0));
        chrome.onShowFileChooser(null, callback, null);
        asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancel still answers the callback, with an empty array rather than null, and then
        // clears filePathCallback.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertEquals(2, heard.size());
        assertEquals(0, heard.get(1).length);
        assertNull(activity.filePathCallback);
    }

    /** A link no hidden prefix matches goes to externalLauncher; its web view is destroyed and the next shows. */
    @Test
    public void linkGoesOutAndItsWebViewCloses() {
        WebView below = page();
        below.setVisibility(View.GONE);
        WebView top = page();
        // A true result means the web view does not load the link itself.
        assertTrue(link(top, "https://example.com/x"));
        Intent out = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Uri.parse("https://example.com/x"), out.getData());
        // The web view whose link went out is taken off the list and the container and destroyed,
        // and the one below it shows again.
        assertEquals(List.of(below), activity.webViews);
        assertNull(top.getParent());
        assertTrue(shadowOf(top).wasDestroyCalled());
        assertEquals(View.VISIBLE, below.getVisibility());
        assertNull(activity.progressBar.getParent());
        assertFalse(activity.isFinishing());
    }

    /** When no app takes the link, the toast shows, and the last web view still closes and the activity finishes. */
    @Test
    public void linkNoAppTakesShowsToastAndFinishes() {
        // With checkActivities on, starting an intent that no installed activity resolves throws
        // ActivityNotFoundException, as on a device with no matching app.
        shadowOf(activity.getApplication()).checkActivities(true);
        WebView only = page();
        assertTrue(link(only, "market://details?id=x"));
        assertEquals(activity.getString(R.string.app_is_not_installed), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.webViews.isEmpty() && shadowOf(only).wasDestroyCalled());
        assertTrue(activity.isFinishing());
    }

    /** The container's InsetsListener pads the content within the system bars and turns off decor fitting. */
    @Test
    public void insetsKeepContentWithinSystemBars() {
        // Fitting is switched on first so that the listener turning it off can be seen.
        activity.getWindow().setDecorFitsSystemWindows(true);
        // The status bar takes 40 at the top; the navigation bar takes 5 on the left, 7 on the
        // right and 30 at the bottom. The expected padding takes each side from the bar that
        // covers it: {5, 40, 7, 30}.
        WindowInsets in = new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 40, 0, 0))
                .setInsets(WindowInsets.Type.navigationBars(), Insets.of(5, 0, 7, 30)).build();
        activity.webViewContainer.dispatchApplyWindowInsets(in);
        View c = activity.webViewContainer;
        assertArrayEquals(new int[] {5, 40, 7, 30},
                new int[] {c.getPaddingLeft(), c.getPaddingTop(), c.getPaddingRight(), c.getPaddingBottom()});
        assertFalse(activity.getWindow().decorFitsSystemWindows());
    }
}
