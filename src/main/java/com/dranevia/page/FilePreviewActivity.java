/*
 * Shows a file by loading its fileUrl extra into the WebView of the book page layout, with the
 * fileName extra as title. Unlike the book page, it sends no headers and leaves JavaScript off, as
 * the WebView starts.
 */
package com.dranevia.page;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranevia.R;

/**
 * A file: the page at its fileUrl under its fileName.
 */
@Route(path = "/path/file_preview")
public class FilePreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_web_view);
        ((TextView) findViewById(R.id.page_title)).setText(getIntent().getStringExtra("fileName"));
        ((WebView) findViewById(R.id.page_web)).loadUrl(getIntent().getStringExtra("fileUrl"));
    }
}
