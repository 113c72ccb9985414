/*
 * Shows a plain page titled with the library string, its content formatted from the library_id
 * string with the libraryId int extra. A missing extra gives 0, so the page then shows id 0 rather
 * than failing.
 */
package com.dranevia.page;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranevia.R;

/**
 * A library item, by its libraryId.
 */
@Route(path = "/path/library")
public class LibraryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);
        ((TextView) findViewById(R.id.page_title)).setText(R.string.page_library);
        ((TextView) findViewById(R.id.page_content)).setText(getString(R.string.library_id,
                getIntent().getIntExtra("libraryId", 0)));
    }
}
