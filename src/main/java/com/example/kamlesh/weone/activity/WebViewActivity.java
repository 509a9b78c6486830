/*
 * Inflates activity_web_view and loads the URL held in the terms_url string resource into its
 * WebView. Nothing else is set on the WebView.
 */
package com.example.kamlesh.weone.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.example.kamlesh.weone.R;

/**
 * Shows the terms and conditions page at the terms_url setting.
 */
public class WebViewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(getString(R.string.terms_url));
    }
}
