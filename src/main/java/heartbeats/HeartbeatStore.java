/*
 * Stores heartbeats, each a timestamp with the platform user agent, and later drains all of them
 * into one compressed, encoded payload. Recording and draining both run as tasks on the injected
 * executor. Both synchronize on the store, so a drain never interleaves with a write. Both return
 * a finished task without touching storage while the device user is still locked. Storage comes
 * from a Provider, and the store itself is built by the component factory from container
 * dependencies.
 */
package heartbeats;

import android.content.Context;
import android.util.Base64;
import android.util.Base64OutputStream;

import androidx.core.os.UserManagerCompat;

import annotations.ExecutorQualifier;

import components.Component;
import components.ComponentContainer;
import components.Dependency;
import components.Qualified;

import core.App;

import inject.Provider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import platform.PlatformInfo;

import tasks.Task;
import tasks.Tasks;

/**
 * Framework to log and store user agent heartbeat information.
 */
public class HeartbeatStore implements HeartbeatProvider, HeartbeatRecorder {

    /**
     * Provider of HeartbeatStorage; with the private constructor each get() builds a new storage
     * object on the context and persistence key.
     */
    private final Provider storage;
    /**
     * Set of registered HeartbeatConsumer instances; only its size is consulted, to skip recording
     * when it is empty.
     */
    private final Set libraries;
    private final Executor executor;
    /**
     * Looked up on every record, so the current user agent is stored.
     */
    private final Provider platformInfo;
    private final Context context;

    /**
     * Creates a new instance.
     */
    private HeartbeatStore(
            Context context,
            String persistenceKey,
            Set libraries,
            Provider platformInfo,
            Executor executor) {
        this(
                new Provider() {
                    @Override
                    public HeartbeatStorage get() {
                        // Deferred until first use inside a task, keeping storage creation off the
                        // caller's thread.
                        return createStorage(context, persistenceKey);
                    }
                },
                libraries,
                executor,
                platformInfo,
                context);
    }

    public static Component component() {
        // The executor is requested with the ExecutorQualifier qualifier, not as a plain Executor.
        Qualified executorF = Qualified.qualified(ExecutorQualifier.class, Executor.class);
        // Registers one instance under the class itself and both interfaces, so providers and
        // recorders share the same storage path.
        return Component.builder(HeartbeatStore.class, HeartbeatProvider.class, HeartbeatRecorder.class)
                .add(Dependency.required(Context.class))
                .add(Dependency.required(App.class))
                .add(Dependency.setOf(HeartbeatConsumer.class))
                .add(Dependency.requiredProvider(PlatformInfo.class))
                .add(Dependency.requiredQualified(executorF))
                .factory(container -> HeartbeatStore.create(executorF, container))
                .build();
    }

    private static HeartbeatStore create(Qualified executorF, ComponentContainer container) {
        return new HeartbeatStore(
                (Context) container.get(Context.class),
                ((App) container.get(App.class)).getPersistenceKey(),
                container.setOf(HeartbeatConsumer.class),
                container.getProvider(PlatformInfo.class),
                (Executor) container.getQualified(executorF));
    }

    /**
     * Collects the stored heartbeats, clears them from storage and returns them as a gzipped,
     * base64 encoded JSON string.
     *
     * @return base64 encoded payload string
     */
    private String buildPayload() throws IOException, JSONException {
        synchronized (this) {
            HeartbeatStorage storage1 = (HeartbeatStorage) storage.get();
            List list = storage1.getAllHeartbeats();

            // Stored entries are cleared as soon as they are read, so each heartbeat appears in at
            // most one payload.
            storage1.deleteAllHeartbeats();
            // Example payload before encoding:
            // {"heartbeats":[{"agent":"...","dates":[...]}],"version":"2"}; an empty store still
            // gives an empty heartbeats array.
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                HeartbeatEntry currentEntry = (HeartbeatEntry) list.get(i);

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("agent", currentEntry.getUserAgent());
                jsonObject.put("dates", new JSONArray(currentEntry.getDates()));

                jsonArray.put(jsonObject);
            }

            JSONObject resultJson = new JSONObject();
            resultJson.put("heartbeats", jsonArray);
            resultJson.put("version", "2");

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Gzip writes into the Base64 stream, which writes into the byte buffer; closing in
            // reverse order finishes the gzip trailer and flushes the last Base64 bytes before the
            // buffer is read.
            try (Base64OutputStream b64os = new Base64OutputStream(stream,
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                 GZIPOutputStream gzipOs = new GZIPOutputStream(b64os)) {
                gzipOs.write(resultJson.toString().getBytes("UTF-8"));
            }

            // The URL-safe alphabet without line wraps or padding keeps the result a single
            // compact string.
            return stream.toString("UTF-8");
        }
    }

    private static HeartbeatStorage createStorage(Context context, String persistenceKey) {
        return new HeartbeatStorage(context, persistenceKey);
    }

    private Void recordHeartbeatNow() {
        synchronized (this) {
            HeartbeatStorage storage1 = (HeartbeatStorage) storage.get();
            // The heartbeat time is taken when the task runs on the executor, not when
            // recordHeartbeat was called.
            long now = System.currentTimeMillis();
            String userAgent = ((PlatformInfo) platformInfo.get()).getUserAgent();
            storage1.storeHeartbeat(now, userAgent);
            return null;
        }
    }

    @Override
    public Task getHeartbeats() {
        if (!UserManagerCompat.isUserUnlocked(context)) {
            // A locked user gets an empty string at once, without touching storage.
            return Tasks.forResult("");
        }
        HeartbeatStore store = HeartbeatStore.this;
        return Tasks.call(executor, () -> store.buildPayload());
    }

    public Task recordHeartbeat() {
        // With no registered consumer nothing is stored, and the task completes with null.
        if (libraries.size() <= 0) {
            // no one is listening. Do nothing.
            return Tasks.forResult(null);
        }
        if (!UserManagerCompat.isUserUnlocked(context)) {
            return Tasks.forResult(null);
        }
        HeartbeatStore store = HeartbeatStore.this;
        return Tasks.call(executor, () -> {
            return store.recordHeartbeatNow();
        });
    }

    /**
     * Takes the storage provider directly; the private constructor builds it from context and
     * persistence key instead.
     */
    HeartbeatStore(Provider storage,
                   Set libraries,
                   Executor executor, Provider platformInfo,
                   Context context) {
        this.storage = storage;
        this.libraries = libraries;
        this.executor = executor;
        this.platformInfo = platformInfo;
        this.context = context;
    }
}
