/*
 * Keeps the live activities through lifecycle callbacks: an activity joins the list when it is
 * created and leaves when it is destroyed. The list is therefore in creation order, and its last
 * element is the most recently created activity still alive. It receives nothing until it is
 * registered with the Application.
 */
package ee;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are open, the last opened on top.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {
    private static final ActivityStack INSTANCE = new ActivityStack();
    /**
     * Changed only by the created and destroyed callbacks, which the framework calls on the main
     * thread.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public Activity getTopActivity() {
        // Top means most recently created, not the one in front: A created, then B, then B
        // destroyed leaves [A], so A is returned. An empty list gives null.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public List<Activity> getActivities() {
        // Returns a copy, so callers can iterate it while activities are destroyed and removed,
        // and cannot change the stack themselves.
        return new ArrayList<>(activities);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
}
