/*
 * Shows the privacy policy page, whose address comes from a string resource, in a full-screen
 * WebView, with a back button that behaves like the system back key.
 */
package com.zalrarex.text.ios.ui.privacypolicy;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.PrivacyPolicyBinding;

import com.zalrarex.text.ios.R;

public class PrivacyPolicyActivity extends AppCompatActivity {

    private PrivacyPolicyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imBack.setOnClickListener(v -> onBackClicked(v));
        binding.wvPolicy.loadUrl(getString(R.string.link_policy));
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to a
        // browser app.
        binding.wvPolicy.setWebViewClient(new WebViewClient());
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }
}
