/* Stand-in for the native bootstrap that Titanium's module build generates: registers the
 * module's binding with the stand-in runtime by calling androidGeneratedBindings.init(). */
#include <jni.h>

JNIEXPORT void JNICALL Java_lanneria_carbon_CarbonBootstrap_nativeBootstrap(JNIEnv *env, jobject self) {
    jclass bindings = (*env)->FindClass(env, "lanneria/carbon/androidGeneratedBindings");
    jmethodID init = bindings ? (*env)->GetStaticMethodID(env, bindings, "init", "()V") : NULL;
    if (init) {
        (*env)->CallStaticVoidMethod(env, bindings, init);
    }
}
