/*
 * Shows a file or page given by the "url" extra inside a WebView, with the "name" extra as the
 * title. Image URLs are loaded as they are; any other URL is passed to an embedded document
 * viewer.
 */
package com.dravano.houseviewing.agent.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.databinding.WebviewsBinding;
import com.dravano.houseviewing.helper.StatusBarcolor;

public class AgentWebView extends AppCompatActivity {
    private WebviewsBinding binding;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.webviews);
        getIntentData();
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            binding.tvTitle.setText(bundle.getString("name"));
            // JavaScript, DOM storage and wide-viewport overview mode are turned on so viewer
            // pages can run their scripts and fit the screen.
            binding.web.getSettings().setJavaScriptEnabled(true);
            binding.web.setWebViewClient(new WebViewClient());
            binding.web.getSettings().setLoadWithOverviewMode(true);
            binding.web.getSettings().setUseWideViewPort(true);
            WebSettings settings = binding.web.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setAllowUniversalAccessFromFileURLs(true);
            settings.setDomStorageEnabled(true);
            binding.web.setWebChromeClient(new WebChromeClient());
            String url=bundle.getString("url");
            // The extension is everything from the last dot, so "plan.PDF" gives ".PDF" and
            // "photo.JPG" gives ".JPG". The case-insensitive checks below treat ".JPG" the same as
            // ".jpg".
            String extension= url.substring(url.lastIndexOf("."));
            Log.e("Ex",extension);
            // Images load directly; other documents go through the Google Docs viewer
            if (extension.equalsIgnoreCase(".jpeg")|| extension.equalsIgnoreCase(".jpg") || extension.equalsIgnoreCase(".png")){
                binding.web.loadUrl(url);
            }else {
                // The url is appended as it came in the extra, without any encoding.
                binding.web.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + bundle.getString("url"));

            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            StatusBarcolor.setStatusbarColor(this);
        } catch (Exception e) {
        }
    }
}
