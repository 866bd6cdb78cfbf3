// Stand-in for Google Play services (com.google.android.gms.common.api.GoogleApiClient): the services
// app is not on this host. Connecting succeeds unless an API needs an account and the person has chosen
// none for the app (see AccountChooserActivity); then it fails with a resolution that opens the chooser.
package com.google.android.gms.common.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(android.os.Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();
        private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();
        private final Map<Api<?>, Object> apis = new HashMap<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks listener) {
            callbacks.add(listener);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListeners.add(listener);
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            apis.put(api, options);
            return this;
        }

        /** Here every scope comes with the account the person chooses. */
        public Builder addScope(Scope scope) {
            return this;
        }

        /**
         * Builds even when no API was added, unlike the Play services Builder, whose build throws
         * IllegalArgumentException unless addApi was called at least once.
         */
        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }

    private final Context context;
    private final List<ConnectionCallbacks> callbacks;
    private final List<OnConnectionFailedListener> failedListeners;
    private final Map<Api<?>, Object> apis;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean connecting, connected;

    private GoogleApiClient(Builder b) {
        context = b.context.getApplicationContext() != null ? b.context.getApplicationContext() : b.context;
        callbacks = b.callbacks;
        failedListeners = b.failedListeners;
        apis = b.apis;
    }

    public Context getContext() {
        return context;
    }

    /** The options the client was built with for an API (null if it was not added). */
    public Object getOptions(Api<?> api) {
        return apis.get(api);
    }

    public void connect() {
        if (connecting || connected) return;
        connecting = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!connecting) return;
                connecting = false;
                boolean needsAccount = false;
                for (Api<?> api : apis.keySet()) needsAccount |= api.needsAccount;
                if (needsAccount && AccountChooserActivity.chosen == null) {
                    ConnectionResult result = new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED,
                            new Intent(context, AccountChooserActivity.class));
                    for (OnConnectionFailedListener l : failedListeners) l.onConnectionFailed(result);
                } else {
                    connected = true;
                    for (ConnectionCallbacks c : callbacks) c.onConnected(null);
                }
            }
        });
    }

    public void disconnect() {
        connecting = false;
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return connecting;
    }
}
