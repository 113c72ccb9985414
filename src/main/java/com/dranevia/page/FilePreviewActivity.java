package com.dranevia.page;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranevia.R;

/**
 * A file: its fileUrl under its fileName.
 */
@Route(path = "/path/file_preview")
public class FilePreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);
        ((TextView) findViewById(R.id.page_title)).setText(getIntent().getStringExtra("fileName"));
        ((TextView) findViewById(R.id.page_content)).setText(getIntent().getStringExtra("fileUrl"));
    }
}
