// Stand-in for the Wear OS data layer (com.google.android.gms:play-services-wearable) message client: records what is sent, as a watch would receive it.
package wear;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.wearable.MessageEvent;

import java.util.ArrayList;
import java.util.List;

public final class WearClient {
    private static Context app;
    private static final List<MessageEvent> sent = new ArrayList<>();

    private WearClient() {
    }

    /** A new application starts with nothing sent. */
    private static void use(Context context) {
        if (context.getApplicationContext() != app) {
            app = context.getApplicationContext();
            sent.clear();
        }
    }

    /**
     * Takes no node id and returns nothing; the library's MessageClient.sendMessage addresses one
     * node and returns a Task.
     */
    public static synchronized void send(Context context, String path, byte[] data) {
        use(context);
        sent.add(new MessageEvent(path, data));
        Log.i("WearClient", "sent " + path + " (" + data.length + " bytes)");
    }

    /** Test hook: the messages sent in this application, oldest first. */
    public static synchronized List<MessageEvent> getSent(Context context) {
        use(context);
        return new ArrayList<>(sent);
    }
}
