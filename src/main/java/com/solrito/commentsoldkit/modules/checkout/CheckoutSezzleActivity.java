/*
 * Hosts a single WebView that loads the approval link passed in the intent extra
 * "SEZZLE_APPROVAL_LINK" and checks each navigation for the end of the flow.
 */
package com.solrito.commentsoldkit.modules.checkout;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows Sezzle's approval page; its completion or cancellation ends the activity with that result.
 */
public class CheckoutSezzleActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Matching is by substring anywhere in the URL; if a URL held both paths, the
                // complete check below would win and the result would be RESULT_OK.
                if (url.contains("/sezzle/complete") || url.contains("/sezzle/cancel")) {
                    setResult(url.contains("/sezzle/complete") ? RESULT_OK : RESULT_CANCELED);
                    finish();
                    // Returning true keeps the WebView from loading the matched URL itself, since
                    // the activity is closing.
                    return true;
                }
                // Any other URL loads normally inside the WebView.
                return false;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("SEZZLE_APPROVAL_LINK"));
    }
}
