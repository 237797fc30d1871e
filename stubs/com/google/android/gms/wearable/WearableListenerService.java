// Stand-in for the Wear OS data layer (com.google.android.gms:play-services-wearable) WearableListenerService: a Service that takes messages from the watch.
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class WearableListenerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Always null here, so nothing binds; the library's service returns its own binder.
        return null;
    }

    public void onMessageReceived(MessageEvent message) {
        Log.i("WearableListenerService", "message " + message.getPath() + " (" + message.getData().length + " bytes)");
    }
}
