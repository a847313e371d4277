/* Stand-in for the game's native engine: it logs each call it receives under the tag "EnbornX". */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *format, ...) {
	char text[2048];
	va_list args;
	va_start(args, format);
	vsnprintf(text, sizeof text, format, args);
	va_end(args);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "EnbornX"), (*env)->NewStringUTF(env, text));
}

#define boolean(value) ((value) ? "true" : "false")
#define ENGINE(name) JNIEXPORT void JNICALL Java_com_fenterio_enbornx_EnbornXActivity_##name

ENGINE(initNativeGlobal)(JNIEnv *env, jclass cls,
		jstring internalFilesPath, jstring externalFilesPath, jboolean isXperiaPlay, jboolean isXOkeysSwapped) {
	const char *internal = (*env)->GetStringUTFChars(env, internalFilesPath, NULL);
	const char *external = (*env)->GetStringUTFChars(env, externalFilesPath, NULL);
	report(env, "initNativeGlobal(%s, %s, %s, %s)", internal, external, boolean(isXperiaPlay), boolean(isXOkeysSwapped));
	(*env)->ReleaseStringUTFChars(env, internalFilesPath, internal);
	(*env)->ReleaseStringUTFChars(env, externalFilesPath, external);
}

ENGINE(onZeemoteButtonPressed)(JNIEnv *env, jclass cls, jint keyCode) {
	report(env, "onZeemoteButtonPressed(%d)", keyCode);
}

ENGINE(onZeemoteButtonReleased)(JNIEnv *env, jclass cls, jint keyCode) {
	report(env, "onZeemoteButtonReleased(%d)", keyCode);
}

ENGINE(onZeemoteJoyStickMoved)(JNIEnv *env, jclass cls,
		jint joystickId, jfloat x, jfloat y) {
	report(env, "onZeemoteJoyStickMoved(%d, %.2f, %.2f)", joystickId, x, y);
}

ENGINE(setHardKeyboardHidden)(JNIEnv *env, jclass cls, jboolean isHardKeyboardHidden) {
	report(env, "setHardKeyboardHidden(%s)", boolean(isHardKeyboardHidden));
}
