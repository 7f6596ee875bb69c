/*
 * Stand-in for Android's own local-socket natives (those behind android.net.LocalSocketImpl),
 * which Robolectric lacks and the JDK cannot replace, as it refuses abstract-namespace addresses.
 * ShadowLocalSocketImpl loads it to connect to an abstract name, write to that socket and close it.
 */
#include <errno.h>
#include <jni.h>
#include <stddef.h>
#include <string.h>
#include <sys/socket.h>
#include <sys/un.h>
#include <unistd.h>

static void throw_io(JNIEnv *env) {
    (*env)->ThrowNew(env, (*env)->FindClass(env, "java/io/IOException"), strerror(errno));
}

JNIEXPORT jint JNICALL Java_com_ZalneRix_MinecraftDungeons_ShadowLocalSocketImpl_connectAbstract(JNIEnv *env, jclass clazz, jstring name) {
    struct sockaddr_un address;
    memset(&address, 0, sizeof(address));
    address.sun_family = AF_UNIX;
    const char *chars = (*env)->GetStringUTFChars(env, name, NULL);
    size_t length = strnlen(chars, sizeof(address.sun_path) - 1);
    memcpy(address.sun_path + 1, chars, length);
    (*env)->ReleaseStringUTFChars(env, name, chars);

    int fd = socket(AF_UNIX, SOCK_STREAM, 0);
    if (fd < 0) {
        throw_io(env);
        return -1;
    }
    if (connect(fd, (struct sockaddr *) &address, offsetof(struct sockaddr_un, sun_path) + 1 + length) != 0) {
        throw_io(env);
        close(fd);
        return -1;
    }
    return fd;
}

JNIEXPORT void JNICALL Java_com_ZalneRix_MinecraftDungeons_ShadowLocalSocketImpl_write(JNIEnv *env, jclass clazz, jint fd, jbyteArray data, jint offset, jint length) {
    jbyte *bytes = (*env)->GetByteArrayElements(env, data, NULL);
    jint done = 0;
    while (done < length) {
        ssize_t n = write(fd, bytes + offset + done, length - done);
        if (n < 0) {
            throw_io(env);
            break;
        }
        done += n;
    }
    (*env)->ReleaseByteArrayElements(env, data, bytes, JNI_ABORT);
}

JNIEXPORT void JNICALL Java_com_ZalneRix_MinecraftDungeons_ShadowLocalSocketImpl_close(JNIEnv *env, jclass clazz, jint fd) {
    if (fd >= 0) {
        close(fd);
    }
}
