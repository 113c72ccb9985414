/*
 * Opens a web page in a WebView with JavaScript turned on. title, url, token and schoolId arrive
 * as string extras, and token and schoolId are sent as request headers.
 */
package com.dranevia.page;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranevia.R;

import java.util.HashMap;
import java.util.Map;

/**
 * An e-book: the web page at url under title, asked for with the user's token and school.
 */
@Route(path = "/public/book_web_view")
public class BookWebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_web_view);
        ((TextView) findViewById(R.id.page_title)).setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.page_web);
        webView.getSettings().setJavaScriptEnabled(true);
        Map<String, String> headers = new HashMap<>();
        // These headers go only with this loadUrl request; links followed inside the page are
        // requested without them.
        headers.put("token", getIntent().getStringExtra("token"));
        headers.put("schoolId", getIntent().getStringExtra("schoolId"));
        webView.loadUrl(getIntent().getStringExtra("url"), headers);
    }
}
