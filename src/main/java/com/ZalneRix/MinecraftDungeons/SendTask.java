/*
 * Runnable that writes one key/value frame to the client's local socket, connecting first if
 * needed. It reads and changes the client's shared socket, buffer and connected flag, so it relies
 * on tasks for one client not overlapping.
 */
package com.ZalneRix.MinecraftDungeons;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;

final class SendTask implements Runnable {

    private LocalSocketClient client;
    private String key;
    private int value;

    SendTask(LocalSocketClient client, String key, int value) {
        this.client = client;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        try {
            if (!client.connected) {
                try {
                    client.socket = new LocalSocket(LocalSocket.SOCKET_STREAM);
                    DebugLog.log("SOCKET_ADDRESS", LocalSocketClient.SOCKET_ADDRESS);
                    // The ABSTRACT namespace names the socket by string rather than by file path;
                    // SOCKET_ADDRESS must already be set by init.
                    client.socket.connect(new LocalSocketAddress(LocalSocketClient.SOCKET_ADDRESS, LocalSocketAddress.Namespace.ABSTRACT));
                    client.connected = true;
                } catch (IOException e) {
                    e.printStackTrace();
                    client.connected = false;
                    client.socket.close();
                }
            }
            // A failed connect leaves connected false, so this value is dropped and the next send
            // tries to connect again.
            if (!client.connected) {
                return;
            }
            DebugLog.log("TAG", "connect", client.connected, key);
            OutputStream outputStream = client.socket.getOutputStream();
            // Frame: key length, key bytes, then the value
            byte[] keyBytes = key.getBytes();
            // Length and value are 4-byte little-endian ints: key "ab" with value 1 becomes 02 00
            // 00 00, 'a', 'b', 01 00 00 00, 10 bytes, so the key must fit in 1016 bytes of the
            // 1024-byte buffer.
            client.buffer.putInt(keyBytes.length);
            client.buffer.put(keyBytes);
            client.buffer.putInt(value);
            // position() is the frame length; rewinding to 0 and reading that many bytes copies
            // exactly the frame.
            int length = client.buffer.position();
            byte[] data = new byte[length];
            ((Buffer) client.buffer).position(0);
            client.buffer.get(data);
            outputStream.write(data);
            outputStream.flush();
            ((Buffer) client.buffer).clear();
        } catch (IOException e) {
            e.printStackTrace();
            // A write failure marks the client disconnected and empties the buffer, so the next
            // task builds a fresh frame on a new connection.
            client.connected = false;
            ((Buffer) client.buffer).clear();
        }

    }

}
