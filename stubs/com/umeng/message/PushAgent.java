// Stand-in for the push service's client (outside code): the registration id it assigns this
// install once, kept across starts.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushAgent {
    private final Context context;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static PushAgent getInstance(Context context) {
        return new PushAgent(context.getApplicationContext());
    }

    public String getRegistrationId() {
        SharedPreferences preferences = context.getSharedPreferences("push_agent", Context.MODE_PRIVATE);
        String id = preferences.getString("registration_id", null);
        if (id == null) {
            // The id is a locally made random UUID; Umeng's agent gets its token from its server
            // after registration.
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("registration_id", id).apply();
        }
        return id;
    }
}
