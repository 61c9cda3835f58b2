/* Stand-in for the app's native libReaderKeys.so (not in the tree): JNI for the three native
 * methods of com.ixrovan.reader.business.keys.ReaderKeys. It hides nothing and decodes nothing: each
 * method returns one value of the stand-ins' shared settings file (the stand-in API server checks
 * request signatures with the same file). The file is named by the system property
 * reader.keys.file, default stubs/server/settings.properties (relative to the working directory).
 * getAlgorithm -> "algorithm", getSey -> "key", getParameter -> "iv". A missing file or key gives
 * null, which makes the app's signing fail with its own error code. */
#include <jni.h>
#include <stdio.h>
#include <string.h>

#define DEFAULT_FILE "stubs/server/settings.properties"

static void settings_path(JNIEnv *env, char *out, size_t size) {
    snprintf(out, size, "%s", DEFAULT_FILE);
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    if (sys == NULL) { (*env)->ExceptionClear(env); return; }
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    if (get == NULL) { (*env)->ExceptionClear(env); return; }
    jstring name = (*env)->NewStringUTF(env, "reader.keys.file");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, sys, get, name);
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); return; }
    if (value != NULL) {
        const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
        if (chars != NULL && chars[0] != '\0') snprintf(out, size, "%s", chars);
        if (chars != NULL) (*env)->ReleaseStringUTFChars(env, value, chars);
    }
}

/* Returns the value of "key=value" (first match, trimmed) as a Java string, or null. */
static jstring setting(JNIEnv *env, const char *key) {
    char path[4096], line[1024];
    settings_path(env, path, sizeof path);
    FILE *f = fopen(path, "r");
    if (f == NULL) return NULL;
    jstring result = NULL;
    size_t klen = strlen(key);
    while (fgets(line, sizeof line, f) != NULL) {
        char *p = line;
        while (*p == ' ' || *p == '\t') p++;
        if (*p == '#' || strncmp(p, key, klen) != 0) continue;
        char *q = p + klen;
        while (*q == ' ' || *q == '\t') q++;
        if (*q != '=') continue;
        q++;
        while (*q == ' ' || *q == '\t') q++;
        size_t n = strlen(q);
        while (n > 0 && (q[n - 1] == '\n' || q[n - 1] == '\r' || q[n - 1] == ' ' || q[n - 1] == '\t')) q[--n] = '\0';
        result = (*env)->NewStringUTF(env, q);
        break;
    }
    fclose(f);
    return result;
}

JNIEXPORT jstring JNICALL Java_com_ixrovan_reader_business_keys_ReaderKeys_getAlgorithm(JNIEnv *env, jobject self) {
    return setting(env, "algorithm");
}

JNIEXPORT jstring JNICALL Java_com_ixrovan_reader_business_keys_ReaderKeys_getSey(JNIEnv *env, jobject self) {
    return setting(env, "key");
}

JNIEXPORT jstring JNICALL Java_com_ixrovan_reader_business_keys_ReaderKeys_getParameter(JNIEnv *env, jobject self) {
    return setting(env, "iv");
}
