/*
 * Entry point of the app process. onCreate stores the instance for getApplication, registers
 * ActivityStack so it hears every activity's lifecycle, and then initialises ARouter so routed
 * pages can be opened. The React Native host is created along with the object and lists a single
 * package.
 */
package com.dranevia;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranevia.module.AppActionPackage;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;

import ee.ActivityStack;

import java.util.Collections;
import java.util.List;

/**
 * The app's start: it tracks the open activities, routes the native pages and holds the React
 * Native host, whose package registers AppActionModule for JS.
 */
public class MainApplication extends Application implements ReactApplication {
    /**
     * Null until onCreate runs, so getApplication returns null before then.
     */
    private static MainApplication application;

    private final ReactNativeHost reactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            return Collections.singletonList(new AppActionPackage());
        }
    };

    public static MainApplication getApplication() {
        return application;
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // Registered in Application.onCreate, which runs before any activity is created, so
        // ActivityStack sees every activity from the first.
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
        ARouter.init(this);
    }
}
