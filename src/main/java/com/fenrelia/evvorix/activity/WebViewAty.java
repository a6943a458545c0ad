/*
 * Shows one page in a WebView, taking the url and two display flags from the launching intent.
 * JavaScript and DOM storage are turned on, load progress drives a progress bar, and page titles
 * go to the header when titles are shown. The share button opens a UrlShareWindow with the header
 * text and the intent's url. Back steps through the WebView's history before it closes the screen,
 * and the WebView is destroyed with the activity.
 */
package com.fenrelia.evvorix.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.view.UrlShareWindow;

/**
 * Shows a web page in the app (help, feedback, invitation, coupon rules, customer service). The
 * extras say whether the page title and a share button are shown.
 */
public final class WebViewAty extends BaseActivity {
    /**
     * Extra keys the launcher sets; with no extras the share button is hidden and titles are
     * shown.
     */
    public static final class IntentKeys {
        public static final String urlKey = "url";
        public static final String isShowShareBtn = "is_show_share_btn";
        public static final String isShowTitle = "is_show_title";

        private IntentKeys() {
        }
    }

    private WebView webView;
    private TextView title;
    private ProgressBar progress;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_web_view);
        webView = (WebView) findViewById(R.id.webView);
        title = (TextView) findViewById(R.id.webViewTitle);
        progress = (ProgressBar) findViewById(R.id.webViewProgress);
        View share = findViewById(R.id.webViewShare);

        url = getIntent().getStringExtra(IntentKeys.urlKey);
        boolean showShare = getIntent().getBooleanExtra(IntentKeys.isShowShareBtn, false);
        // final because onReceivedTitle in the anonymous client reads it.
        final boolean showTitle = getIntent().getBooleanExtra(IntentKeys.isShowTitle, true);

        findViewById(R.id.webViewBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        share.setVisibility(showShare ? View.VISIBLE : View.GONE);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the url from the intent, not the page reached by following links; with
                // titles off the text is whatever the layout holds.
                new UrlShareWindow(WebViewAty.this, String.valueOf(title.getText()), url, null, url, false, false)
                        .showMoreWindow(v);
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links stay in this view instead of opening the browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress.setProgress(newProgress);
                // The bar stays up while the page loads; at 40 it shows 40 and is visible, at 100
                // it is hidden.
                progress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (showTitle) {
                    title.setText(pageTitle);
                }
            }
        });
        // With no url extra nothing is loaded and the view stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void onBackPressed() {
        // Goes back a page while the WebView has history; only on its first page does back close
        // the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy(); the WebView must not be used after this.
        webView.destroy();
        super.onDestroy();
    }
}
