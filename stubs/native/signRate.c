/*
 * Stand-in for the maker's native library "signRate" (libsignRate.so), which cannot be had.
 * It gives HttpInterceptor's three native methods:
 *  - encode: a self-inverse text mapping (ROT47 on printable ASCII), so that encode(encode(x)) == x;
 *  - getHash / getRateLimitHashNew: keyed 128-bit digests (two FNV-1a 64 lanes) of the UTF-16 units
 *    of their input, as 32 lower-case hex characters. stubs/server/.../Sign.java recomputes them.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>

static const char *HASH_KEY = "signRate.hash";
static const char *RATE_KEY = "signRate.rate";

static uint64_t fnv(uint64_t h, const char *key, const jchar *chars, jsize len) {
    const char *k;
    jsize i;
    for (k = key; *k; k++) {
        h ^= (unsigned char) *k;
        h *= 1099511628211ULL;
    }
    for (i = 0; i < len; i++) {
        h ^= (chars[i] & 0xff);
        h *= 1099511628211ULL;
        h ^= (chars[i] >> 8);
        h *= 1099511628211ULL;
    }
    return h;
}

static jstring digest(JNIEnv *env, jstring input, const char *key) {
    char out[33];
    const jchar *chars;
    jsize len = 0;
    uint64_t a = 14695981039346656037ULL, b = 1469598103934665603ULL;
    if (input != NULL) {
        len = (*env)->GetStringLength(env, input);
        chars = (*env)->GetStringChars(env, input, NULL);
        a = fnv(a, key, chars, len);
        b = fnv(b, key, chars, len);
        (*env)->ReleaseStringChars(env, input, chars);
    } else {
        a = fnv(a, key, NULL, 0);
        b = fnv(b, key, NULL, 0);
    }
    snprintf(out, sizeof(out), "%016llx%016llx", (unsigned long long) a, (unsigned long long) b);
    return (*env)->NewStringUTF(env, out);
}

JNIEXPORT jstring JNICALL Java_com_velvafen_mobile_library_http_HttpInterceptor_encode(
        JNIEnv *env, jclass cls, jstring tag, jobject context) {
    jsize i, len;
    const jchar *chars;
    jchar *mapped;
    jstring result;
    if (tag == NULL) {
        return NULL;
    }
    len = (*env)->GetStringLength(env, tag);
    chars = (*env)->GetStringChars(env, tag, NULL);
    mapped = malloc(sizeof(jchar) * (len > 0 ? len : 1));
    for (i = 0; i < len; i++) {
        jchar c = chars[i];
        mapped[i] = (c >= 33 && c <= 126) ? (jchar) (33 + ((c - 33 + 47) % 94)) : c;
    }
    (*env)->ReleaseStringChars(env, tag, chars);
    result = (*env)->NewString(env, mapped, len);
    free(mapped);
    return result;
}

JNIEXPORT jstring JNICALL Java_com_velvafen_mobile_library_http_HttpInterceptor_getHash(
        JNIEnv *env, jclass cls, jstring urlWithQuery, jobject context) {
    return digest(env, urlWithQuery, HASH_KEY);
}

JNIEXPORT jstring JNICALL Java_com_velvafen_mobile_library_http_HttpInterceptor_getRateLimitHashNew(
        JNIEnv *env, jclass cls, jstring deviceId, jobject context) {
    return digest(env, deviceId, RATE_KEY);
}
