/*
 * Web page for a push message. The toolbar shows the app name, and the WebView loads the shared
 * Constants.WEBURL with JavaScript on. The Chrome client moves the progress bar until loading
 * reaches 100.
 */
package com.push;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.melvolio.bnalphabet.R;
import com.melvolio.bnalphabet.databinding.ActivityPushNotificationBinding;
import com.utilitties.Constants;

/**
 * Shows the page of a push message (Constants.WEBURL) in a WebView, with a progress bar that is
 * hidden once the page has loaded.
 */
public class PushNotificationActivity extends AppCompatActivity {
    private ActivityPushNotificationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPushNotificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.appBar.mTitleToolbar.setText(R.string.app_name);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                // Only the final value 100 hides the progress layout, and nothing shows it again
                // for later navigations in the same WebView.
                if (newProgress == 100) {
                    binding.progressLayout.setVisibility(View.GONE);
                }
            }
        });
        binding.webView.loadUrl(Constants.WEBURL);
    }
}
