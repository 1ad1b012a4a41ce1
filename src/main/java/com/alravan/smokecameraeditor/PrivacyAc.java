/*
 * Builds a WebView in code, makes it the whole content view and loads the inherited PRIVACY
 * address; no layout resource is involved.
 */
package com.alravan.smokecameraeditor;

import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the privacy policy page.
 */
public class PrivacyAc extends DBActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(PRIVACY);
    }
}
