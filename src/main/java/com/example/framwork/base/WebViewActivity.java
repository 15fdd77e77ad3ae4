/*
 * Builds a vertical layout in code: the shared title bar on top and a WebView filling the rest,
 * set up from the title, url, title_bg, back_res and status_bar extras of BaseGoto.toWebView. A
 * given title stays fixed; otherwise the page's own title is shown as it arrives. The back icon
 * and back key both go through onBackPressed, which walks back the page history before closing,
 * and onDestroy releases the WebView.
 */
package com.example.framwork.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.framwork.utils.StatusBarUtil;
import com.ralrero.user.R;

/**
 * The web page screen of BaseGoto.toWebView: a title bar over a WebView. An empty title is
 * replaced by the page's own title; back goes back in the page history first.
 */
public class WebViewActivity extends AppCompatActivity {
    private WebView webView;
    private TextView tvTitle;
    /**
     * True when a non-empty title was passed; then page titles never replace it.
     */
    private boolean fixedTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View titleBar = LayoutInflater.from(this).inflate(R.layout.framework_title_bar, root, false);
        root.addView(titleBar);
        int bg = getIntent().getIntExtra("title_bg", 0);
        // 0, the default when the extra is missing, keeps the background from the layout.
        if (bg != 0) titleBar.setBackgroundResource(bg);
        ImageView back = titleBar.findViewById(R.id.framework_title_back);
        int backRes = getIntent().getIntExtra("back_res", 0);
        if (backRes != 0) back.setImageResource(backRes);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvTitle = titleBar.findViewById(R.id.framework_title_text);
        fixedTitle = title != null && !title.isEmpty();
        tvTitle.setText(fixedTitle ? title : "");
        if (getIntent().getBooleanExtra("status_bar", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // With the content drawn under the transparent status bar, the bar is padded down by
            // the status bar's height and switched to wrap content, so it grows to hold that
            // padding instead of squeezing its contents.
            titleBar.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
            titleBar.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Setting a WebViewClient keeps link clicks inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (!fixedTitle) tvTitle.setText(pageTitle);
            }
        });
        // Height 0 with weight 1 gives the WebView all the space under the title bar.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        if (url != null) webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            // Stopping and destroying the WebView on exit ends its page loading and work together
            // with the activity.
            webView.destroy();
        }
        super.onDestroy();
    }
}
