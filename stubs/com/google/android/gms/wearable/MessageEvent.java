// Stand-in for the Wear OS data layer (com.google.android.gms:play-services-wearable) MessageEvent: a path and its payload bytes.
package com.google.android.gms.wearable;

/**
 * A final class here; in the library MessageEvent is an interface, which also gives the sending
 * node.
 */
public final class MessageEvent {
    private final String path;
    private final byte[] data;

    public MessageEvent(String path, byte[] data) {
        this.path = path;
        this.data = data.clone();
    }

    public String getPath() {
        return path;
    }

    public byte[] getData() {
        return data.clone();
    }
}
