/*
 * close removes the floating view from the window manager of the view's own context and clears the
 * static reference. A second call, or a call when no view is held, does nothing.
 */
package qu;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

/**
 * The floating video player, laid over other apps while a video plays in the background.
 */
public class FloatVideoPlayer {
    private static View floatView;

    public static void close() {
        if (floatView != null) {
            ((WindowManager) floatView.getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(floatView);
            floatView = null;
        }
    }
}
