package o60;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Hears how an update check goes.
 */
public interface c_2 {
    // a newer version was found; its dialog shows next
    void a();

    // the check started
    void b(Disposable dis);

    // the app is already the newest version
    void c();

    // the check failed
    void d(Throwable e);

    void e(Disposable dis);

    // the check ended, whatever its answer
    void f();
}
