/*
 * Holds an Rx helper that saves a picture from a url into the device gallery.
 */
package com.baijiayun.livebase.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import java.io.InputStream;
import java.net.URL;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LiveBaseUtils {

    /**
     * Fetches the picture off the main thread and inserts it into the gallery. Emits true once it
     * is saved, false when it cannot be fetched, decoded or inserted.
     */
    public static Observable<Boolean> savePictureToGallery(Activity activity, String url) {
        // fromCallable is lazy, so nothing is fetched until the result is subscribed, and
        // onErrorReturnItem turns a bad url or a network failure into false.
        return Observable.fromCallable(() -> {
            Bitmap bitmap;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            // decodeStream gives null for data that is not an image, and insertImage gives null
            // when the insert fails; both cases end as false.
            return bitmap != null && MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                    "IMG_" + System.currentTimeMillis(), null) != null;
        }).onErrorReturnItem(false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
