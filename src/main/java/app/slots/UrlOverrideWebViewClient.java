/*
 * Decides, for each link a web view tries to open, whether it goes to an intent or into a fresh
 * WebView, and keeps MineActivity's webViews stack and webViewContainer in step. URLs are sorted
 * by fixed prefixes and by a substring test. Two prefixes start an activity with an intent built
 * from the URL. One prefix, or a passing substring test, loads the URL in a new WebView that
 * replaces the calling one. Any other URL goes to externalLauncher, after which the calling view
 * is closed. Every path returns true, so the calling WebView never loads the request itself.
 */
package app.slots;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.garrito.casin.MineActivity;
import com.garrito.casin.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class UrlOverrideWebViewClient extends WebViewClient {
    public final MineActivity activity;

    public UrlOverrideWebViewClient(MineActivity mineActivity) {
        this.activity = mineActivity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        if (webResourceRequest != null) {
            Uri url = webResourceRequest.getUrl();
            if (url != null) {
                String uri = url.toString();
                if (uri != null) {
                    MineActivity mineActivity = this.activity;
                    boolean passesFirstCheck = StringsKt.contains(uri, p.a_2.q(-622713750707L), false);
                    // This is true only when the whole URL contains the first marker and the text
                    // before the first separator also contains a second marker; if the separator
                    // is absent, split returns the whole URL as element 0.
                    boolean loadInWebView = passesFirstCheck
                            ? StringsKt.contains((String) StringsKt.split(uri, new String[]{p.a_2.q(-631303685299L)}, false, 0).get(0),
                            p.a_2.q(-639893619891L), false) : false;
                    Intent intent;
                    if (uri.startsWith(p.a_2.q(-648483554483L))) {
                        intent = new Intent(p.a_2.q(-682843292851L), Uri.parse(uri));
                    } else {
                        if (!uri.startsWith(p.a_2.q(-807397344435L))) {
                            if (!uri.startsWith(p.a_2.q(-944836297907L)) && !loadInWebView) {
                                // Hands the link to another app and closes this window
                                try {
                                    // Any exception thrown by the launch only shows a toast; the
                                    // calling view is closed in either case.
                                    mineActivity.externalLauncher.launch(new Intent(p.a_2.q(-1138109826227L), Uri.parse(uri)));
                                } catch (Exception e) {
                                    Toast.makeText(mineActivity, R.string.app_is_not_installed, Toast.LENGTH_SHORT).show();
                                }
                                ViewGroup viewGroup4 = mineActivity.webViewContainer;
                                if (viewGroup4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException(p.a_2.q(-1254073943219L));
                                    throw null;
                                }
                                viewGroup4.removeView(webView);
                                if (webView != null) {
                                    webView.destroy();
                                }
                                ArrayList webViews = mineActivity.webViews;
                                // If webView is null, the remove and destroy steps do nothing and
                                // only the stack check below still applies.
                                webViews.remove(webView);
                                ViewGroup viewGroup5 = mineActivity.webViewContainer;
                                if (viewGroup5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException(p.a_2.q(-1297023616179L));
                                    throw null;
                                }
                                // The progress bar is detached as well; the replace path below
                                // adds it back when it is needed.
                                viewGroup5.removeView(mineActivity.progressBar);
                                // If any views remain, the new top one is shown; otherwise the
                                // activity is finished.
                                if (!mineActivity.webViews.isEmpty()) {
                                    ((WebView) CollectionsKt.last(mineActivity.webViews)).setVisibility(View.VISIBLE);
                                    return true;
                                }
                                mineActivity.finish();
                                return true;
                            }
                            // Replaces the current web view with a fresh one that loads the link
                            WebView newWebView = mineActivity.createWebView();
                            ViewGroup viewGroup2 = mineActivity.webViewContainer;
                            if (viewGroup2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(p.a_2.q(-966311134387L));
                                throw null;
                            }
                            viewGroup2.addView(newWebView);
                            mineActivity.webViews.add(newWebView);
                            ProgressBar progressBar = mineActivity.progressBar;
                            if (progressBar != null) {
                                ViewGroup viewGroup = mineActivity.webViewContainer;
                                if (viewGroup == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException(p.a_2.q(-1009260807347L));
                                    throw null;
                                }
                                // The bar is added only when it is not already a child, because
                                // adding a view that already has a parent throws
                                // IllegalStateException; adding it after the new web view places
                                // it later in drawing order.
                                if (viewGroup.indexOfChild(progressBar) == -1) {
                                    ViewGroup container = mineActivity.webViewContainer;
                                    if (container == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException(p.a_2.q(-1052210480307L));
                                        throw null;
                                    }
                                    container.addView(progressBar);
                                }
                            }
                            ViewGroup viewGroup3 = mineActivity.webViewContainer;
                            if (viewGroup3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(p.a_2.q(-1095160153267L));
                                throw null;
                            }
                            // As on the close path above, the old view is removed and destroyed.
                            viewGroup3.removeView(webView);
                            if (webView != null) {
                                webView.destroy();
                            }
                            ArrayList webViews = mineActivity.webViews;
                            webViews.remove(webView);
                            // extraHeaders go out with this first request of the new view.
                            newWebView.loadUrl(uri, mineActivity.extraHeaders);
                            return true;
                        }
                        // The second prefix also builds an intent from the URL, with a different
                        // action, and starts it directly.
                        intent = new Intent(p.a_2.q(-828872180915L), Uri.parse(uri));
                    }
                    mineActivity.startActivity(intent);
                }
            }
        }
        // Also reached when the request, its URL or the URL text is null; returning true stops the
        // calling WebView from loading the request.
        return true;
    }
}
