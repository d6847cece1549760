/*
 * Keeps MineActivity's webViews list as a stack of pop-up windows held in webViewContainer.
 * onCreateWindow pushes a hidden new WebView and hands it to the page through the transport
 * message. onCloseWindow pops the top view, destroys it, and then either shows the new top or
 * calls onWindowsClosed when the stack is empty. File-chooser requests go to the activity's
 * launcher, with the callback stored so the result can be delivered later.
 */
package app.slots;

import android.content.Context;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.garrito.casin.MineActivity;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MineWebChromeClient extends WebChromeClient {
    public final MineActivity activity;
    public final Context context;

    public MineWebChromeClient(MineActivity mineActivity, Context context) {
        this.activity = mineActivity;
        this.context = context;
    }

    @Override
    public final void onCloseWindow(WebView webView) {
        super.onCloseWindow(webView);
        ArrayList arrayList = this.activity.webViews;
        // The top of the stack is the last element; on an empty list this gives null and the
        // removal is skipped.
        WebView webView2 = (WebView) (arrayList.isEmpty() ? null : arrayList.get(arrayList.size() - 1));
        if (webView2 != null) {
            MineActivity mineActivity = this.activity;
            ViewGroup viewGroup2 = mineActivity.webViewContainer;
            if (viewGroup2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(p.a_2.q(-1425872635059L));
                throw null;
            }
            // The view is detached from the container before it is destroyed and dropped from the
            // list.
            viewGroup2.removeView(webView2);
            webView2.destroy();
            mineActivity.webViews.remove(webView2);
        }
        // The next web view down is shown. When none remain, the activity's
        // close callback runs instead.
        if (this.activity.webViews.size() > 0) {
            ((WebView) CollectionsKt.last(this.activity.webViews)).setVisibility(View.VISIBLE);
        } else {
            this.activity.onWindowsClosed.invoke();
        }
    }

    @Override
    public final boolean onCreateWindow(WebView webView, boolean z, boolean z7, Message message) {
        WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) (message != null ? message.obj : null);
        WebView webView2 = new WebView(this.context);
        // A new window starts hidden; in this class a view is made visible only when it becomes
        // the top of the stack after a close.
        webView2.setVisibility(View.GONE);
        webView2.setWebViewClient(new UrlOverrideWebViewClient(this.activity));
        this.activity.webViews.add(webView2);
        ViewGroup viewGroup = this.activity.webViewContainer;
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException(p.a_2.q(-1468822308019L));
            throw null;
        }
        viewGroup.addView(webView2);
        if (webViewTransport != null) {
            // Binding webView2 to the transport and sending the message makes the page's new
            // window load into it; returning true reports that a window was created.
            webViewTransport.setWebView(webView2);
        }
        if (message != null) {
            message.sendToTarget();
        }
        return true;
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        Intrinsics.checkNotNullParameter(valueCallback, p.a_2.q(-1339973289139L));
        MineActivity mineActivity = this.activity;
        // The callback is stored before launching so the result handler can deliver the picked
        // URIs to it; returning true means the app now owns the callback.
        mineActivity.filePathCallback = valueCallback;
        mineActivity.fileChooserLauncher.launch(mineActivity.fileChooserInput);
        return true;
    }
}
