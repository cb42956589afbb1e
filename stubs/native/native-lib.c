/*
 * Stand-in for the app's native library (libnative-lib.so), which hides the remote server's
 * base URL. This one hides nothing: every method returns the base URL of the local stand-in
 * server (stubs/server), taken from the Java system property "wstv.server.url", else the
 * environment variable WSTV_SERVER_URL, else http://127.0.0.1:8089/ ; always ending in "/".
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static jstring server_url(JNIEnv *env) {
    char buf[1024];
    const char *url = NULL;
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty",
                                              "(Ljava/lang/String;)Ljava/lang/String;");
    jstring prop = (jstring) (*env)->CallStaticObjectMethod(env, sys, get,
                                                            (*env)->NewStringUTF(env, "wstv.server.url"));
    const char *chars = prop ? (*env)->GetStringUTFChars(env, prop, NULL) : NULL;
    if (chars && *chars) url = chars;
    else if (getenv("WSTV_SERVER_URL") && *getenv("WSTV_SERVER_URL")) url = getenv("WSTV_SERVER_URL");
    else url = "http://127.0.0.1:8089/";
    size_t n = strlen(url);
    if (n > sizeof buf - 2) n = sizeof buf - 2;
    memcpy(buf, url, n);
    if (n == 0 || buf[n - 1] != '/') buf[n++] = '/';
    buf[n] = '\0';
    if (chars) (*env)->ReleaseStringUTFChars(env, prop, chars);
    return (*env)->NewStringUTF(env, buf);
}

JNIEXPORT jstring JNICALL Java_com_oblatra_waktusolattv_MainActivity_msia(JNIEnv *env, jobject self) {
    return server_url(env);
}

JNIEXPORT jstring JNICALL Java_com_oblatra_waktusolattv_MainActivity_isia(JNIEnv *env, jobject self) {
    return server_url(env);
}

JNIEXPORT jstring JNICALL Java_com_oblatra_waktusolattv_SplashScreenActivity_statusLed(JNIEnv *env, jobject self) {
    return server_url(env);
}

JNIEXPORT jstring JNICALL Java_com_oblatra_waktusolattv_UpgradeActivity_statusLed(JNIEnv *env, jobject self) {
    return server_url(env);
}

JNIEXPORT jstring JNICALL
Java_com_oblatra_waktusolattv_TutorialAplikasiActivity_statusJumlahPromosiActivity(JNIEnv *env, jobject self) {
    return server_url(env);
}

JNIEXPORT jstring JNICALL Java_com_oblatra_waktusolattv_api_AlMathuratApi_baseUrl(JNIEnv *env, jclass cls) {
    return server_url(env);
}
