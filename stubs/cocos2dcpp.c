/* Stand-in for the game's native library libcocos2dcpp (the engine and the game's C++ scenes are not rebuilt):
   it prints each JSON message that Java sends to the game on stderr. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_drarivan_dentistsurgery_AndroidNDKHelper_CPPNativeCallHandler(JNIEnv *env, jclass cls, jstring json) {
	const char *text = (*env)->GetStringUTFChars(env, json, NULL);
	fprintf(stderr, "game gets: %s\n", text);
	(*env)->ReleaseStringUTFChars(env, json, text);
}
