/*
 * Lists DownloadManager's records once, when the page is created. Each record becomes a line
 * formatted from download_item with its name, progress and a status label, shown through a plain
 * ArrayAdapter. The list does not refresh while downloads run; only a new page rebuilds it.
 */
package com.dranevia.page;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranevia.R;

import dt.DownloadRecord;

import java.util.ArrayList;
import java.util.List;

import xs.DownloadManager;

/**
 * The current download user's downloads: name, progress and status of each.
 */
@Route(path = "/download/my_download")
public class MyDownloadActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_download);
        ((TextView) findViewById(R.id.page_title)).setText(R.string.page_my_download);
        String[] statuses = getResources().getStringArray(R.array.download_status);
        List<String> lines = new ArrayList<>();
        for (DownloadRecord record : DownloadManager.records()) {
            // status indexes download_status directly, so the array needs an entry at every code
            // in use. A new record has status 0 and the constants run 1 to 3, so with status 3
            // this reads statuses[3], the array's fourth entry.
            lines.add(getString(R.string.download_item, record.name, record.progress, statuses[record.status]));
        }
        ((ListView) findViewById(R.id.download_list)).setAdapter(new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, lines));
    }
}
