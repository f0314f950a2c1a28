/*
 * Stand-in for the game's native library libxsquare (the game and its engine are not rebuilt):
 * each native that the Java code calls reports its call and arguments through android.util.Log
 * under the tag "libxsquare", e.g. "addHint 18 0".
 */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *text)
{
    /* FindClass uses the loader of the class whose native method is running. */
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID v = (*env)->GetStaticMethodID(env, log, "v", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, v, (*env)->NewStringUTF(env, "libxsquare"),
                                (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_info_garnozo_pinnimei_Xsquare_addHint(JNIEnv *env, jclass cls, jint count, jint isSniped)
{
    char text[64];
    snprintf(text, sizeof text, "addHint %d %d", (int) count, (int) isSniped);
    report(env, text);
}

JNIEXPORT void JNICALL Java_info_garnozo_pinnimei_Xsquare_telecom(JNIEnv *env, jclass cls)
{
    report(env, "telecom");
}

JNIEXPORT void JNICALL Java_info_garnozo_pinnimei_JniTestHelper_setPackageName(JNIEnv *env, jclass cls, jstring pkgname)
{
    char text[512];
    const char *name = (*env)->GetStringUTFChars(env, pkgname, NULL);
    snprintf(text, sizeof text, "setPackageName %s", name);
    (*env)->ReleaseStringUTFChars(env, pkgname, name);
    report(env, text);
}

JNIEXPORT void JNICALL Java_info_garnozo_pinnimei_JniTestHelper_exitApp(JNIEnv *env, jclass cls)
{
    report(env, "exitApp");
}
