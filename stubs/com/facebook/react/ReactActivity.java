// Stand-in for React Native (a host that cannot run here): the activity that hosts the JS screens,
// the current activity of the React context while it is in front.
package com.facebook.react;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.bridge.ReactApplicationContext;

public abstract class ReactActivity extends AppCompatActivity {

    private ReactApplicationContext reactContext() {
        return ((ReactApplication) getApplication()).getReactNativeHost().getReactApplicationContext();
    }

    /**
     * Only records this activity as current; React Native's ReactActivity also hands its lifecycle
     * to a delegate that starts the JS app.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reactContext().setCurrentActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        reactContext().setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        if (reactContext().getCurrentActivity() == this) {
            reactContext().setCurrentActivity(null);
        }
        super.onDestroy();
    }
}
