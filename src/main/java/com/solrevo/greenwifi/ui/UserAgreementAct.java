/*
 * Shows the user agreement as a web page with a back button and a loading spinner. initViews sets
 * the title and the spinner drawable, and initData loads a fixed page through loadUrl. The chrome
 * client hides the spinner when a load reports 100% and shows it again while a later load is under
 * way. The web view is destroyed when the activity is.
 */
package com.solrevo.greenwifi.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rallemex.uic.base.BaseActivity;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.solrevo.greenwifi.R;

public class UserAgreementAct extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.spin_kit)
    SpinKitView spin_kit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_aggrement;
    }

    @Override
    protected void initViews() {
        tv_title.setText(getResources().getString(R.string.user_agreement));
        // A double-bounce sprite tinted with the primary color replaces the spinner's default
        // drawable.
        Sprite doubleBounceDrawable = SpriteFactory.create(Style.DOUBLE_BOUNCE);
        doubleBounceDrawable.setColor(getResources().getColor(R.color.colorPrimary));
        spin_kit.setIndeterminateDrawable(doubleBounceDrawable);
    }

    @Override
    protected void initData() {
        loadUrl("https://docs.example/doc/user-agreement");
    }

    @Override
    protected void initListeners() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void loadUrl(String url) {
        // Settings and both clients are applied before loadUrl, so they already hold for the first
        // load.
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);

        webview.setWebViewClient(new PageWebViewClient());

        webview.setWebChromeClient(new ProgressChromeClient());

        webview.loadUrl(url);
    }

    private class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Only 100 counts as loaded. Any lower value brings a gone spinner back, so navigating
            // inside the page shows it again.
            if (newProgress == 100) {
                if (spin_kit != null) {
                    spin_kit.setVisibility(View.GONE);
                }
            } else {
                if (spin_kit != null) {
                    if (spin_kit.getVisibility() == View.GONE) spin_kit.setVisibility(View.VISIBLE);
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    private class PageWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning the default result leaves loading to the web view, so links open inside
            // this same view.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is nulled by the binding's unbind, so it is checked before destroy.
        if (webview != null) {
            webview.destroy();
        }
    }
}
