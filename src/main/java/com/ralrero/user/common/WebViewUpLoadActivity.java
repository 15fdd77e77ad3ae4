/*
 * Shows the page given by the "url" extra and lets the page ask for files. A file request from the
 * page is kept in fileCallback while the system picker runs, and onActivityResult hands the picked
 * files back. The extras "title", "title_bg", "back_res" and "status_bar" style the title bar and
 * status bar. Back steps through the page's history before leaving the screen.
 */
package com.ralrero.user.common;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.ralrero.user.R;

import butterknife.BindView;

/**
 * A web page (the customer-service chat) that may ask for files to upload: the page's file
 * chooser opens the system picker. Extras as Goto.toWebViewUpload puts them.
 */
public class WebViewUpLoadActivity extends BaseTitleActivity {
    /**
     * Request code that ties the picker's result in onActivityResult to the pending page callback.
     */
    private static final int REQUEST_FILE = 300;
    @BindView(R.id.web_view)
    WebView mWebView;
    /**
     * The page's waiting file request; null when none is open. Each one must get exactly one
     * answer.
     */
    private ValueCallback<Uri[]> fileCallback;

    @Override
    protected String getActionBarTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void initTitleBar(View titleBar) {
        super.initTitleBar(titleBar);
        // 0, the default when the extra is missing, keeps the title bar's own background.
        int bg = getIntent().getIntExtra("title_bg", 0);
        if (bg != 0) titleBar.setBackgroundResource(bg);
        int back = getIntent().getIntExtra("back_res", 0);
        if (back != 0) ((ImageView) titleBar.findViewById(R.id.framework_title_back)).setImageResource(back);
    }

    @Override
    protected boolean setStatusBarTrans() {
        // Missing extra gives false.
        return getIntent().getBooleanExtra("status_bar", false);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web_view_upload;
    }

    /**
     * Extras are read straight from getIntent() where they are needed, so nothing is stored here.
     */
    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        // JavaScript and DOM storage are switched on so the chat page can run its scripts and keep
        // local data.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // With a WebViewClient set, links open inside this view instead of being passed to an
        // outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // An earlier request still waiting is answered with null first, so the page never
                // waits on a callback that has been dropped.
                if (fileCallback != null) fileCallback.onReceiveValue(null);
                fileCallback = callback;
                startActivityForResult(params.createIntent(), REQUEST_FILE);
                // Returning true tells the WebView that this screen will answer the callback.
                return true;
            }
        });
        String url = getIntent().getStringExtra("url");
        // With no "url" extra the view stays blank.
        if (url != null) mWebView.loadUrl(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILE && fileCallback != null) {
            // parseResult gives null when the picker is cancelled, which tells the page that
            // nothing was chosen.
            fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            // Cleared so a later result for this request code is not delivered twice.
            fileCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
