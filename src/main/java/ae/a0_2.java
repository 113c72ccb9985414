package ae;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * Eye protection: a translucent colour laid over the activities while it is on. Showing or removing
 * it over one activity also sets it for those that open later.
 */
public class a0_2 implements Application.ActivityLifecycleCallbacks {
    private static final a0_2 INSTANCE = new a0_2();
    private static final String FILTER = "eye_protect_filter";
    private boolean on;
    private int color = 0x26C9AC54;
    private Application application;

    public static a0_2 d() {
        return INSTANCE;
    }

    public a0_2 g(boolean on) {
        this.on = on;
        return this;
    }

    public a0_2 i(int color) {
        this.color = color;
        return this;
    }

    /**
     * Applies the setting to every open activity, and to each one that opens later.
     */
    public void f(Application application) {
        if (this.application != application) {
            application.registerActivityLifecycleCallbacks(this);
            this.application = application;
        }
        for (Activity activity : ee.b_2.h().a()) {
            apply(activity);
        }
    }

    private void apply(Activity activity) {
        if (on) {
            h(activity);
        } else {
            c(activity);
        }
    }

    public void h(Activity activity) {
        on = true;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View filter = decor.findViewWithTag(FILTER);
        if (filter == null) {
            filter = new View(activity);
            filter.setTag(FILTER);
            decor.addView(filter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        filter.setBackgroundColor(color);
    }

    public void c(Activity activity) {
        on = false;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.removeView(decor.findViewWithTag(FILTER));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        apply(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
