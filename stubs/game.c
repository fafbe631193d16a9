/* Stand-in for libgame.so, the native game: GetPayID logs the id it is handed through android.util.Log. */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_tordelia_lib_SacredTerritory_GetPayID(JNIEnv *env, jclass cls, jstring id)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "GetPayID"), id);
}
