/*
 * Loads the policy page bundled as a raw resource into the layout's WebView, turning on JavaScript
 * just after the load is requested.
 */
package com.melvolio.bnalphabet;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class SecurityPolicyActivity extends Activity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_police);
        webView=findViewById(R.id.main_webView);
        webView.loadUrl("file:///android_res/raw/policy.html");
        webView.getSettings().setJavaScriptEnabled(true);
    }
}
