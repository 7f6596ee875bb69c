/*
 * Singleton holding the state SendTask works on: a 1024-byte little-endian buffer, the socket and
 * a connected flag. send only queues a task, and the socket opens lazily on the first one.
 */
package com.ZalneRix.MinecraftDungeons;

import android.app.Application;
import android.net.LocalSocket;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class LocalSocketClient {

    private static LocalSocketClient instance = new LocalSocketClient();

    public static LocalSocketClient getInstance() {
        return instance;
    }

    private Application application;

    ByteBuffer buffer;

    public static String SOCKET_ADDRESS = "";

    LocalSocket socket;

    boolean connected;

    public final void init (Application application) {
        this.application = application;
        // The address is the package name and process id, for example "com.example:1234"; it stays
        // empty until init runs.
        SOCKET_ADDRESS = this.application.getPackageName() + ":" + android.os.Process.myPid();
        buffer = ByteBuffer.allocate(1024);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    public final void send (String key, int value) {
        // Nothing is written here; the task reuses this client's buffer and socket.
        TaskExecutor.getInstance().execute(new SendTask(this, key, value));
    }

}
