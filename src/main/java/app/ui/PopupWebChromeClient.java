/*
 * Handles popup windows opened by a WebView. It builds a child WebView inside an AlertDialog,
 * hands it back through the transport message, and mirrors page progress onto a progress bar. Each
 * popup gets its own PopupWebChromeClient whose ownDialog points at that popup's dialog, so a
 * popup that closes itself tears itself down. The parent client tracks only the latest popup, in
 * webView and dialog. Parent and popup clients share the same progress bar, so both update it.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Message;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;
import androidx.appcompat.app.AppCompatActivity;

public final class PopupWebChromeClient extends WebChromeClient {
    public final AppCompatActivity activity;
    /**
     * Holds the most recent popup dialog. A second popup overwrites it, so closing from the parent
     * reaches only the latest one.
     */
    public AlertDialog dialog;
    public final ArrayList history;
    public final LinearProgressIndicator progressBar;
    public final WebView parentWebView;
    public WebView webView;
    /**
     * Set only on clients created for popups and null on the parent's client. Whether it is set
     * chooses the branch taken in onCloseWindow.
     */
    private AlertDialog ownDialog;

    public PopupWebChromeClient(LinearProgressIndicator progress, AppCompatActivity activity, WebView parentWebView) {
        this.progressBar = progress;
        this.activity = activity;
        this.parentWebView = parentWebView;
        this.history = new ArrayList(5);
    }

    @Override
    public final void onCloseWindow(WebView window) {
        // A popup closing itself tears down its own WebView and dialog.
        Dialog ownDialog = this.ownDialog;
        if (ownDialog != null) {
            window.destroy();
            ownDialog.dismiss();
            return;
        }
        // On the parent's client, the latest popup's WebView is destroyed and its dialog
        // dismissed.
        WebView webView = this.webView;
        if (webView != null) {
            webView.destroy();
        }
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        AppCompatActivity activity = this.activity;
        WebView createdWebView = new WebView(activity);
        this.webView = createdWebView;
        WebSettings settings = createdWebView.getSettings();
        createdWebView.setVerticalScrollBarEnabled(false);
        createdWebView.setHorizontalScrollBarEnabled(false);
        settings.setJavaScriptEnabled(true);
        settings.setEnableSmoothTransition(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The popup's client is created without ownDialog, which is assigned below once the dialog
        // exists.
        PopupWebChromeClient popupClient = new PopupWebChromeClient(this.progressBar, activity, this.parentWebView);
        createdWebView.setWebChromeClient(popupClient);
        // The popup's WebViewClient is given this parent client, not the popup's own client.
        createdWebView.setWebViewClient(new SwitchingWebViewClient(0, this));
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(createdWebView, true);
        cookieManager.setAcceptThirdPartyCookies(view, true);
        AlertDialog dlg = new AlertDialog.Builder(activity, 5).create();
        this.dialog = dlg;
        popupClient.ownDialog = dlg;
        dlg.setTitle("");
        dlg.setView(createdWebView);
        // Showing is skipped for a finishing or destroyed activity, because adding a window then
        // fails. The WebView is still handed back below, so the message is always answered.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dlg.show();
            // Clear FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM so the popup can take focus and input
            dlg.getWindow().clearFlags(131080);
        }
        Object obj = resultMsg.obj;
        WebView.WebViewTransport webViewTransport = obj instanceof WebView.WebViewTransport ? (WebView.WebViewTransport) obj : null;
        if (webViewTransport != null) {
            // The transport carries the new WebView to the opener, and sendToTarget delivers it.
            // Returning true tells WebView that a window was created.
            webViewTransport.setWebView(createdWebView);
        }
        resultMsg.sendToTarget();
        return true;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // WebView reports progress from 0 to 100, and the value is passed through unchanged.
        this.progressBar.setProgress(newProgress);
    }
}
