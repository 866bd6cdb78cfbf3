// Stand-in for Google Play services GCM (com.google.android.gms.gcm.GoogleCloudMessaging): no messaging
// service is on this host. register gives a registration id made once for this install (per set of
// sender ids) and kept in the app's preferences; messages reach the app only if something delivers them.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {
    public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";
    public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
    public static final String MESSAGE_TYPE_MESSAGE = "gcm";

    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging(context);
    }

    public String register(String... senderIds) throws IOException {
        if (senderIds == null || senderIds.length == 0) throw new IOException("INVALID_SENDER");
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.gcm", Context.MODE_PRIVATE);
        String key = "registration_id:" + TextUtils.join(",", senderIds);
        synchronized (GoogleCloudMessaging.class) {
            String id = prefs.getString(key, null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString(key, id).commit();
            }
            return id;
        }
    }

    /** The type a delivered message intent carries ("message_type"), a plain message if none. */
    public String getMessageType(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type != null ? type : MESSAGE_TYPE_MESSAGE;
    }
}
