// Stand-in for the live-class SDK's Rx helpers (outside code).
package com.baijiayun.bjyutils.reactivex;

public class RxUtils {

    public static void dispose(io.reactivex.disposables.Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static void dispose(io.reactivex.rxjava3.disposables.Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
