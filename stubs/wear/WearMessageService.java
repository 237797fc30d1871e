// Stand-in for the Wear OS data layer (com.google.android.gms:play-services-wearable) WearableListenerService: a Service that takes messages from the watch.
package wear;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class WearMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(WearMessage message) {
        Log.i("WearMessageService", "message " + message.getPath() + " (" + message.getData().length + " bytes)");
    }
}
