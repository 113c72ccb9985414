/*
 * Implemented by callers of UpdateHelper.checkUpdate(callback). That call reports onStart first,
 * then onNewVersion, onLatestVersion or onError, and onFinish last.
 */
package o60;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Hears how an update check goes.
 */
public interface UpdateCallback {
    // a newer version was found; its dialog shows next
    void onNewVersion();

    // the check started
    void onStart(Disposable dis);

    // the app is already the newest version
    void onLatestVersion();

    // the check failed
    void onError(Throwable e);

    void e(Disposable dis);

    // the check ended, whatever its answer
    void onFinish();
}
