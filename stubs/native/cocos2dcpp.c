/*
 * Stand-in for the native game library libcocos2dcpp.so (the Cocos2d-x game, which is not part of
 * this source). It implements every native method the Java/Kotlin side declares and records each
 * call, with its arguments, through org.cocos2dx.lib.NativeCalls, where runs and tests read what
 * the game was told. Its only answer, to onCheckToBeUpdatedFile(list), is the list it was given:
 * every file entry that list names. It decides nothing else.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static void record(JNIEnv *env, const char *call) {
    jclass cls = (*env)->FindClass(env, "org/cocos2dx/lib/NativeCalls");
    if (cls == NULL) return;
    jmethodID m = (*env)->GetStaticMethodID(env, cls, "record", "(Ljava/lang/String;)V");
    (*env)->CallStaticVoidMethod(env, cls, m, (*env)->NewStringUTF(env, call));
}

/* Appends a Java string (or null) to buf. */
static void str(JNIEnv *env, char *buf, size_t size, jstring s) {
    size_t len = strlen(buf);
    if (s == NULL) { snprintf(buf + len, size - len, "null"); return; }
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    snprintf(buf + len, size - len, "%s", c);
    (*env)->ReleaseStringUTFChars(env, s, c);
}

#define BUF char buf[65536]; buf[0] = 0
#define PUT(...) snprintf(buf + strlen(buf), sizeof(buf) - strlen(buf), __VA_ARGS__)
#define B(x) ((x) ? "true" : "false")

/* kr.co.sysavan.cocos2dx.common.HostClientProxy */
JNIEXPORT void JNICALL Java_kr_co_sysavan_cocos2dx_common_HostClientProxy_nativeSendMessageToClient(JNIEnv *env, jobject o, jstring key, jstring value) {
    BUF; PUT("sendMessageToClient("); str(env, buf, sizeof buf, key); PUT(", "); str(env, buf, sizeof buf, value); PUT(")"); record(env, buf);
}

/* kr.co.sysavan.cocos2dx.common.CameraProxy */
JNIEXPORT void JNICALL Java_kr_co_sysavan_cocos2dx_common_CameraProxy_nativeNotifyOnCaptureComplete(JNIEnv *env, jclass c, jstring path, jboolean success) {
    BUF; PUT("nativeNotifyOnCaptureComplete("); str(env, buf, sizeof buf, path); PUT(", %s)", B(success)); record(env, buf);
}
JNIEXPORT void JNICALL Java_kr_co_sysavan_cocos2dx_common_CameraProxy_nativeNotifyOnSavedToGallery(JNIEnv *env, jclass c, jstring path, jboolean saved) {
    BUF; PUT("nativeNotifyOnSavedToGallery("); str(env, buf, sizeof buf, path); PUT(", %s)", B(saved)); record(env, buf);
}

/* kr.co.sysavan.SSGameContentProxy */
JNIEXPORT void JNICALL Java_kr_co_sysavan_SSGameContentProxy_onSSGameContentProxyDownloadState(JNIEnv *env, jobject o, jstring aid, jlong total, jlong current, jint state) {
    BUF; PUT("onSSGameContentProxyDownloadState("); str(env, buf, sizeof buf, aid); PUT(", %lld, %lld, %d)", (long long) total, (long long) current, state); record(env, buf);
}

/* kr.co.sysavan.SSGameIAP */
JNIEXPORT void JNICALL Java_kr_co_sysavan_SSGameIAP_SSGameIAP_1ProductInfoResult(JNIEnv *env, jclass c, jstring json, jstring market, jstring amount, jstring title, jstring desc, jstring id) {
    BUF; PUT("SSGameIAP_ProductInfoResult(");
    jstring a[] = {json, market, amount, title, desc, id};
    for (int i = 0; i < 6; i++) { if (i) PUT(", "); str(env, buf, sizeof buf, a[i]); }
    PUT(")"); record(env, buf);
}
JNIEXPORT void JNICALL Java_kr_co_sysavan_SSGameIAP_SSGameIAP_1PurchaseProductResult(JNIEnv *env, jclass c, jstring id, jint type) {
    BUF; PUT("SSGameIAP_PurchaseProductResult("); str(env, buf, sizeof buf, id); PUT(", %d)", type); record(env, buf);
}
JNIEXPORT void JNICALL Java_kr_co_sysavan_SSGameIAP_SSGameIAP_1RestoreProductResult(JNIEnv *env, jclass c, jstring json, jint type) {
    BUF; PUT("SSGameIAP_RestoreProductResult("); str(env, buf, sizeof buf, json); PUT(", %d)", type); record(env, buf);
}

/* kr.co.sysavan.SSGamePermission */
JNIEXPORT void JNICALL Java_kr_co_sysavan_SSGamePermission_nativeRequestPermissionResult(JNIEnv *env, jobject o, jint id, jboolean granted, jboolean never) {
    BUF; PUT("nativeRequestPermissionResult(%d, %s, %s)", id, B(granted), B(never)); record(env, buf);
}

/* kr.co.sysavan.SSGameMsgBox */
JNIEXPORT void JNICALL Java_kr_co_sysavan_SSGameMsgBox_onSSGameMsgBoxResult(JNIEnv *env, jclass c, jint id, jint btn) {
    BUF; PUT("onSSGameMsgBoxResult(%d, %d)", id, btn); record(env, buf);
}
JNIEXPORT void JNICALL Java_kr_co_sysavan_SSGameMsgBox_onSSGameMsgInputBoxResult(JNIEnv *env, jclass c, jint id, jint btn, jstring msg) {
    BUF; PUT("onSSGameMsgInputBoxResult(%d, %d, ", id, btn); str(env, buf, sizeof buf, msg); PUT(")"); record(env, buf);
}

/* kr.co.sysavan.cocos2dx.common.MoviePlayerProxy */
JNIEXPORT void JNICALL Java_kr_co_sysavan_cocos2dx_common_MoviePlayerProxy_nativeNotifyOnScreenShotReceived(JNIEnv *env, jobject o, jbyteArray data) {
    BUF; PUT("nativeNotifyOnScreenShotReceived(%d bytes)", data ? (int) (*env)->GetArrayLength(env, data) : 0); record(env, buf);
}
JNIEXPORT void JNICALL Java_kr_co_sysavan_cocos2dx_common_MoviePlayerProxy_nativeNotifyOnMoviePlayerError(JNIEnv *env, jobject o) {
    record(env, "nativeNotifyOnMoviePlayerError()");
}
JNIEXPORT void JNICALL Java_kr_co_sysavan_cocos2dx_common_MoviePlayerProxy_nativeNotifyOnMoviePlayerComplete(JNIEnv *env, jobject o) {
    record(env, "nativeNotifyOnMoviePlayerComplete()");
}
JNIEXPORT void JNICALL Java_kr_co_sysavan_cocos2dx_common_MoviePlayerProxy_nativeNotifyOnPlayingInfo(JNIEnv *env, jobject o, jboolean playing, jint progress, jint duration) {
    BUF; PUT("nativeNotifyOnPlayingInfo(%s, %d, %d)", B(playing), progress, duration); record(env, buf);
}
JNIEXPORT void JNICALL Java_kr_co_sysavan_cocos2dx_common_MoviePlayerProxy_nativeNotifyOnPrepareComplete(JNIEnv *env, jobject o, jboolean playing, jint width, jint height) {
    BUF; PUT("nativeNotifyOnPrepareComplete(%s, %d, %d)", B(playing), width, height); record(env, buf);
}

/* kr.co.sysavan.SSGameImagePicker */
JNIEXPORT void JNICALL Java_kr_co_sysavan_SSGameImagePicker_onSSGameImagePickerResult(JNIEnv *env, jclass c, jstring path) {
    BUF; PUT("onSSGameImagePickerResult("); str(env, buf, sizeof buf, path); PUT(")"); record(env, buf);
}

/* kr.co.sysavan.SSGamePatcher */
JNIEXPORT void JNICALL Java_kr_co_sysavan_SSGamePatcher_onPatchComplete(JNIEnv *env, jclass c) {
    record(env, "onPatchComplete()");
}
JNIEXPORT jstring JNICALL Java_kr_co_sysavan_SSGamePatcher_onCheckToBeUpdatedFile(JNIEnv *env, jclass c, jstring list) {
    BUF; PUT("onCheckToBeUpdatedFile("); str(env, buf, sizeof buf, list); PUT(")"); record(env, buf);
    return list;
}
JNIEXPORT void JNICALL Java_kr_co_sysavan_SSGamePatcher_onNotiDownloadStatus(JNIEnv *env, jclass c, jint status, jint progress) {
    BUF; PUT("onNotiDownloadStatus(%d, %d)", status, progress); record(env, buf);
}
JNIEXPORT void JNICALL Java_kr_co_sysavan_SSGamePatcher_onEventPopupClosed(JNIEnv *env, jclass c, jboolean today) {
    BUF; PUT("onEventPopupClosed(%s)", B(today)); record(env, buf);
}
