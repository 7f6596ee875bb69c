package com.ZalneRix.MinecraftDungeons;

import android.net.LocalSocketAddress;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for Android's own local-socket natives, which Robolectric lacks: a shadow of
 * android.net.LocalSocketImpl with only what SendTask reaches (create, connect to an abstract
 * name, an output stream that writes to that socket, and close), through stubs/localsocket.c.
 */
@Implements(className = "android.net.LocalSocketImpl", isInAndroidSdk = false)
public class ShadowLocalSocketImpl {
    static {
        System.loadLibrary("localsocket");
    }

    private int fd = -1;

    private static native int connectAbstract(String name) throws IOException;

    private static native void write(int fd, byte[] data, int offset, int length) throws IOException;

    private static native void close(int fd);

    /**
     * Android's create makes the socket here; this stub ignores sockType and leaves it to connect.
     */
    @Implementation
    protected void create(int sockType) {
        // The socket is made by connect.
    }

    @Implementation
    protected void connect(LocalSocketAddress address, int timeout) throws IOException {
        // Android also connects to reserved and filesystem names; this stub throws for any but
        // abstract.
        if (address.getNamespace() != LocalSocketAddress.Namespace.ABSTRACT) {
            throw new IOException("only abstract names are served");
        }
        fd = connectAbstract(address.getName());
    }

    @Implementation
    protected void close() {
        close(fd);
        fd = -1;
    }

    @Implementation
    protected OutputStream getOutputStream() {
        return new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] data, int offset, int length) throws IOException {
                ShadowLocalSocketImpl.write(fd, data, offset, length);
            }
        };
    }
}
