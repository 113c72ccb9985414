/*
 * Keeps one shared on/off flag and colour, and lays a tagged full-size View over each activity's
 * decor view while the flag is on. applyTo registers the instance for activity callbacks and
 * applies the flag to every activity in ActivityStack; after that, onActivityCreated applies it to
 * each new activity. show and hide set the flag as well as the view, so one call changes the state
 * for every later activity.
 */
package ae;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import ee.ActivityStack;

/**
 * Eye protection: a translucent colour laid over the activities while it is on. Showing or removing
 * it over one activity also sets it for those that open later.
 */
public class EyeProtect implements Application.ActivityLifecycleCallbacks {
    private static final EyeProtect INSTANCE = new EyeProtect();
    private static final String FILTER = "eye_protect_filter";
    /**
     * This starts false, so nothing is drawn until show is called or setOn(true) is followed by
     * applyTo.
     */
    private boolean on;
    private int color = 0x26C9AC54;
    private Application application;

    public static EyeProtect getInstance() {
        return INSTANCE;
    }

    public EyeProtect setOn(boolean on) {
        this.on = on;
        return this;
    }

    public EyeProtect setColor(int color) {
        this.color = color;
        return this;
    }

    /**
     * Applies the setting to every open activity, and to each one that opens later.
     */
    public void applyTo(Application application) {
        // Registering only when the application differs keeps repeated calls from adding the same
        // callbacks twice.
        if (this.application != application) {
            application.registerActivityLifecycleCallbacks(this);
            this.application = application;
        }
        for (Activity activity : ActivityStack.getInstance().getActivities()) {
            apply(activity);
        }
    }

    private void apply(Activity activity) {
        if (on) {
            show(activity);
        } else {
            hide(activity);
        }
    }

    public void show(Activity activity) {
        on = true;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The tag lets each decor view hold at most one filter, so a second show only recolours
        // it.
        View filter = decor.findViewWithTag(FILTER);
        if (filter == null) {
            filter = new View(activity);
            filter.setTag(FILTER);
            decor.addView(filter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // The colour is read on each show, so setColor takes effect at the next show or applyTo.
        filter.setBackgroundColor(color);
    }

    public void hide(Activity activity) {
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
