/*
 * Stand-in for the mod's native library libmod.so. The real one works inside the game, which is
 * not rebuilt here. Like it, this one implements NativeInitializer.init: it listens on the
 * abstract local socket that LocalSocketClient connects to (the Application's package name, ':'
 * and android.os.Process.myPid()), reads SendTask's frames (little-endian int key length, the
 * key's bytes, little-endian int value) and records each as a line "key=value" in the file named
 * by the environment variable MOD_LOG, or on standard output when it is unset.
 */
#include <jni.h>
#include <pthread.h>
#include <stddef.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <sys/un.h>
#include <unistd.h>

static int listener = -1;

static int read_full(int fd, void *buffer, size_t length) {
    size_t done = 0;
    while (done < length) {
        ssize_t n = read(fd, (char *) buffer + done, length - done);
        if (n <= 0) {
            return 0;
        }
        done += n;
    }
    return 1;
}

static int32_t little_endian(const unsigned char *bytes) {
    return (int32_t) ((uint32_t) bytes[0] | (uint32_t) bytes[1] << 8 | (uint32_t) bytes[2] << 16 | (uint32_t) bytes[3] << 24);
}

static void record(const char *key, int32_t value) {
    const char *path = getenv("MOD_LOG");
    FILE *out = path ? fopen(path, "a") : stdout;
    if (out == NULL) {
        return;
    }
    fprintf(out, "%s=%d\n", key, value);
    if (out == stdout) {
        fflush(out);
    } else {
        fclose(out);
    }
}

static void *serve(void *arg) {
    int client = (int) (intptr_t) arg;
    unsigned char number[4];
    char key[1025];
    while (read_full(client, number, 4)) {
        int32_t length = little_endian(number);
        if (length < 0 || length > 1024 || !read_full(client, key, length) || !read_full(client, number, 4)) {
            break;
        }
        key[length] = '\0';
        record(key, little_endian(number));
    }
    close(client);
    return NULL;
}

static void *accept_clients(void *arg) {
    for (;;) {
        int client = accept(listener, NULL, NULL);
        if (client >= 0) {
            pthread_t thread;
            pthread_create(&thread, NULL, serve, (void *) (intptr_t) client);
            pthread_detach(thread);
        }
    }
    return NULL;
}

JNIEXPORT void JNICALL Java_com_ZalneRix_MinecraftDungeons_NativeInitializer_init(JNIEnv *env, jclass clazz, jobject application) {
    // Each new Application calls init again; the first listener stays.
    if (listener >= 0) {
        return;
    }
    jclass applicationClass = (*env)->GetObjectClass(env, application);
    jmethodID getPackageName = (*env)->GetMethodID(env, applicationClass, "getPackageName", "()Ljava/lang/String;");
    jstring packageName = (jstring) (*env)->CallObjectMethod(env, application, getPackageName);
    jclass process = (*env)->FindClass(env, "android/os/Process");
    jint pid = (*env)->CallStaticIntMethod(env, process, (*env)->GetStaticMethodID(env, process, "myPid", "()I"));

    struct sockaddr_un address;
    memset(&address, 0, sizeof(address));
    address.sun_family = AF_UNIX;
    const char *name = (*env)->GetStringUTFChars(env, packageName, NULL);
    // The abstract namespace: a leading NUL, then the name without a terminator.
    int length = snprintf(address.sun_path + 1, sizeof(address.sun_path) - 1, "%s:%d", name, (int) pid);
    (*env)->ReleaseStringUTFChars(env, packageName, name);

    int fd = socket(AF_UNIX, SOCK_STREAM, 0);
    if (bind(fd, (struct sockaddr *) &address, offsetof(struct sockaddr_un, sun_path) + 1 + length) != 0 || listen(fd, 8) != 0) {
        perror("mod: listen");
        close(fd);
        return;
    }
    listener = fd;
    pthread_t thread;
    pthread_create(&thread, NULL, accept_clients, NULL);
    pthread_detach(thread);
}
