package heartbeats;

import tasks.Task;

/**
 * Provides the stored heartbeats as an encoded payload.
 */
public interface HeartbeatProvider {
    /**
     * Returns a Task, so callers do not block while the payload is built.
     */
    Task getHeartbeats();
}
