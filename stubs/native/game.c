/* Stand-in for the game's native (C++) library: implements AppActivity's native methods by
   writing each call, with its argument, to android.util.Log under the tag "GameNative", and
   answers the two settings the game holds: the AppLovin SDK key and the StartApp app id. */
#include <jni.h>
#include <stdio.h>

#define TAG "GameNative"
#define APPLOVIN_SDK_KEY "stand-in-applovin-sdk-key"
#define STARTAPP_APP_ID "200000000"
#define JNI(name) Java_org_cocos2dx_cpp_AppActivity_##name

static void say(JNIEnv *env, const char *text)
{
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, TAG), (*env)->NewStringUTF(env, text));
}

static void sayString(JNIEnv *env, const char *name, jstring arg)
{
    char text[512];
    const char *chars = (*env)->GetStringUTFChars(env, arg, NULL);
    snprintf(text, sizeof text, "%s(%s)", name, chars);
    (*env)->ReleaseStringUTFChars(env, arg, chars);
    say(env, text);
}

#define CALL(name) JNIEXPORT void JNICALL JNI(name)(JNIEnv *env, jclass cls) { say(env, #name "()"); }
CALL(failedToLoadBanner)
CALL(whenCloseFullAd)
CALL(rewardAdSuccessCallback)
CALL(rewardAdFailedCallback)
CALL(volumeOn)
CALL(volumeOff)
CALL(saveShareCallback)
CALL(resetviewscale1)

JNIEXPORT void JNICALL JNI(resetviewscale)(JNIEnv *env, jclass cls, jfloat height)
{
    char text[64];
    snprintf(text, sizeof text, "resetviewscale(%.1f)", height);
    say(env, text);
}

JNIEXPORT void JNICALL JNI(initscale)(JNIEnv *env, jclass cls, jstring key) { sayString(env, "initscale", key); }

JNIEXPORT void JNICALL JNI(initscale1)(JNIEnv *env, jclass cls, jstring key) { sayString(env, "initscale1", key); }

JNIEXPORT jstring JNICALL JNI(initScaleVal)(JNIEnv *env, jclass cls)
{
    say(env, "initScaleVal()");
    return (*env)->NewStringUTF(env, APPLOVIN_SDK_KEY);
}

JNIEXPORT jstring JNICALL JNI(initStartApp)(JNIEnv *env, jclass cls)
{
    say(env, "initStartApp()");
    return (*env)->NewStringUTF(env, STARTAPP_APP_ID);
}
