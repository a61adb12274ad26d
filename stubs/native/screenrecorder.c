/*
 * Stand-in for the screen recorder's native encoder (libscreenrecorder, the library behind the
 * native methods of com.welnelin.screen.Recorder; not rebuilt). It keeps each recorder's settings
 * and state per handle (the Recorder's m_nNativeHandle), calls back into the Recorder where the
 * encoder does (onTexturePrepared when a recording starts, getSplitVideoPath when a file reaches its
 * split size, onGetNotifyStatus when it stops), and writes the output file it is given: an ISO media
 * file (ftyp, mdat with the PCM audio it was sent, free with a summary of the video frames). It
 * encodes no video, and it pushes nothing: a live start fails with the push error.
 * Built by the Maven build with the machine's gcc against the JDK's JNI headers.
 */
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

/* An error as the Java side reads it: line in the high 16 bits, error number in the low ones. */
#define ERR(n) (-((__LINE__ << 16) | (n)))

typedef struct {
    pthread_mutex_t lock;
    int audio[5];            /* sample rate, channels, bits, buffer size, source */
    int video[4];            /* width, height, bit rate, frame rate */
    int bitrate, encode_bitrate, mute, filter, mix;
    float clip[4], show[4];
    FILE *file;
    long long bytes, split_bytes;
    int recording, paused, texture;
    long long frames, osd_updates, mixed_samples, last_ts;
    long long started_ms, paused_ms, pause_at_ms;
} Rec;

static long long now_ms(void) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return ts.tv_sec * 1000LL + ts.tv_nsec / 1000000;
}

static Rec *rec(JNIEnv *env, jobject thiz) {
    jfieldID f = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, thiz), "m_nNativeHandle", "J");
    Rec *r = (Rec *) (intptr_t) (*env)->GetLongField(env, thiz, f);
    if (r == NULL) {
        r = calloc(1, sizeof(Rec));
        pthread_mutex_init(&r->lock, NULL);
        (*env)->SetLongField(env, thiz, f, (jlong) (intptr_t) r);
    }
    return r;
}

static long long recorded_ms(Rec *r) {
    long long end = r->paused ? r->pause_at_ms : now_ms();
    return r->started_ms ? end - r->started_ms - r->paused_ms : 0;
}

static void be32(unsigned char *p, unsigned int v) {
    p[0] = v >> 24; p[1] = v >> 16; p[2] = v >> 8; p[3] = v;
}

static int open_file(Rec *r, const char *path) {
    static const unsigned char head[32] = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                                           'i', 's', 'o', 'm', 'm', 'p', '4', '2', 0, 0, 0, 8, 'm', 'd', 'a', 't'};
    r->file = fopen(path, "wb");
    if (r->file == NULL) return -1;
    fwrite(head, 1, sizeof head, r->file);
    r->bytes = 0;
    return 0;
}

/* Closes the mdat box with its size, adds the summary box and closes the file. */
static void close_file(Rec *r) {
    char text[512];
    unsigned char size[8];
    if (r->file == NULL) return;
    int n = snprintf(text, sizeof text,
                     "screen recording (encoder stand-in)\nvideo %dx%d, %d fps, %d bps\nframes %lld, last at %lld ns, "
                     "recorded %lld ms\naudio %d Hz, %d ch, %d bit, %lld bytes, muted %d, filter %d, mixed %lld samples\n"
                     "clip %.3f %.3f %.3f %.3f, osd updates %lld\n",
                     r->video[0], r->video[1], r->video[3], r->video[2], r->frames, r->last_ts, recorded_ms(r),
                     r->audio[0], r->audio[1], r->audio[2], r->bytes, r->mute, r->filter, r->mixed_samples,
                     r->clip[0], r->clip[1], r->clip[2], r->clip[3], r->osd_updates);
    be32(size, 8 + n);
    memcpy(size + 4, "free", 4);
    fwrite(size, 1, 8, r->file);
    fwrite(text, 1, n, r->file);
    fseek(r->file, 24, SEEK_SET);
    be32(size, 8 + r->bytes);
    fwrite(size, 1, 4, r->file);
    fclose(r->file);
    r->file = NULL;
}

/* Moves on to the Recorder's next split file once this one holds the split size. */
static void split_if_full(JNIEnv *env, jobject thiz, Rec *r) {
    if (r->split_bytes <= 0 || r->bytes < r->split_bytes) return;
    jmethodID m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, thiz), "getSplitVideoPath", "()Ljava/lang/String;");
    jstring next = (jstring) (*env)->CallObjectMethod(env, thiz, m);
    if ((*env)->ExceptionCheck(env) || next == NULL) {
        (*env)->ExceptionClear(env);
        return;
    }
    const char *path = (*env)->GetStringUTFChars(env, next, NULL);
    close_file(r);
    open_file(r, path);
    (*env)->ReleaseStringUTFChars(env, next, path);
}

static int write_audio(JNIEnv *env, jobject thiz, jshortArray data, jint len) {
    Rec *r = rec(env, thiz);
    pthread_mutex_lock(&r->lock);
    if (!r->recording || r->paused || r->file == NULL || len <= 0) {
        pthread_mutex_unlock(&r->lock);
        return 0;
    }
    jshort *samples = (*env)->GetShortArrayElements(env, data, NULL);
    if (r->mute) memset(samples, 0, len * sizeof(jshort));
    fwrite(samples, sizeof(jshort), len, r->file);
    (*env)->ReleaseShortArrayElements(env, data, samples, JNI_ABORT);
    r->bytes += len * (long long) sizeof(jshort);
    split_if_full(env, thiz, r);
    pthread_mutex_unlock(&r->lock);
    return len;
}

#define REC(ret, name) JNIEXPORT ret JNICALL Java_com_welnelin_screen_Recorder_##name

REC(jint, initialize)(JNIEnv *env, jobject thiz, jint code, jintArray values) {
    Rec *r = rec(env, thiz);
    jsize n = values ? (*env)->GetArrayLength(env, values) : 0;
    jint v[5] = {0};
    if (n > 5) n = 5;
    if (n > 0) (*env)->GetIntArrayRegion(env, values, 0, n, v);
    switch (code) {
        case 2: memcpy(r->audio, v, sizeof r->audio); return 0;
        case 3: memcpy(r->video, v, sizeof r->video); return r->video[0] > 0 && r->video[1] > 0 ? 0 : ERR(14);
        case 5: r->bitrate = v[0]; return 0;
        case 7: return 0;
        case 9: r->encode_bitrate = v[0]; return 0;
        default: return ERR(14);
    }
}

REC(jint, getRecordUploadedTime)(JNIEnv *env, jobject thiz) {
    return (jint) recorded_ms(rec(env, thiz));
}

REC(void, setClipRectF)(JNIEnv *env, jobject thiz, jfloat l, jfloat t, jfloat rt, jfloat b) {
    Rec *r = rec(env, thiz);
    r->clip[0] = l; r->clip[1] = t; r->clip[2] = rt; r->clip[3] = b;
}

REC(void, setShowRectF)(JNIEnv *env, jobject thiz, jfloat l, jfloat t, jfloat rt, jfloat b) {
    Rec *r = rec(env, thiz);
    r->show[0] = l; r->show[1] = t; r->show[2] = rt; r->show[3] = b;
}

REC(jint, startStreamTransmission)(JNIEnv *env, jobject thiz, jstring param, jint format, jlong w, jlong h,
                                   jint bitRate, jobject fps, jlong splitMb, jint sourceMode) {
    Rec *r = rec(env, thiz);
    /* "<id>|<name>|<path>|<flag>": flag 1000 asks for a live push */
    const char *p = (*env)->GetStringUTFChars(env, param, NULL);
    char path[4096] = "";
    int live = 0;
    const char *a = strchr(p, '|');
    const char *b = a ? strchr(a + 1, '|') : NULL;
    const char *c = b ? strchr(b + 1, '|') : NULL;
    if (c && c - b - 1 < (long) sizeof path) {
        memcpy(path, b + 1, c - b - 1);
        live = strcmp(c + 1, "1000") == 0;
    }
    (*env)->ReleaseStringUTFChars(env, param, p);
    if (live) return ERR(3);
    pthread_mutex_lock(&r->lock);
    int failed = path[0] == 0 || open_file(r, path) != 0;
    if (!failed) {
        r->split_bytes = splitMb * 1024LL * 1024LL;
        r->recording = 1;
        r->paused = 0;
        r->frames = r->osd_updates = r->mixed_samples = r->paused_ms = 0;
        r->started_ms = now_ms();
    }
    pthread_mutex_unlock(&r->lock);
    if (failed) return ERR(2);
    /* the texture the screen is drawn into: the Java side makes its SurfaceTexture and display */
    jmethodID m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, thiz), "onTexturePrepared", "(I)V");
    (*env)->CallVoidMethod(env, thiz, m, (jint) ++r->texture);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        pthread_mutex_lock(&r->lock);
        r->recording = 0;
        close_file(r);
        pthread_mutex_unlock(&r->lock);
        return ERR(2);
    }
    return 0;
}

REC(jint, pauseStreamTransmission)(JNIEnv *env, jobject thiz, jobject unused) {
    Rec *r = rec(env, thiz);
    if (!r->recording) return ERR(2);
    if (!r->paused) {
        r->paused = 1;
        r->pause_at_ms = now_ms();
    }
    return 0;
}

REC(jint, continueStreamTransmission)(JNIEnv *env, jobject thiz, jobject unused) {
    Rec *r = rec(env, thiz);
    if (!r->recording) return ERR(2);
    if (r->paused) {
        r->paused_ms += now_ms() - r->pause_at_ms;
        r->paused = 0;
    }
    return 0;
}

REC(jint, stopStreamTransmission)(JNIEnv *env, jobject thiz, jobject unused, jboolean taskEnd) {
    Rec *r = rec(env, thiz);
    pthread_mutex_lock(&r->lock);
    int was = r->recording;
    if (r->paused) {
        r->paused_ms += now_ms() - r->pause_at_ms;
        r->paused = 0;
    }
    close_file(r);
    r->recording = 0;
    long long frames = r->frames;
    pthread_mutex_unlock(&r->lock);
    if (!was) return ERR(2);
    jmethodID m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, thiz), "onGetNotifyStatus", "(I)V");
    (*env)->CallVoidMethod(env, thiz, m, (jint) frames);
    return 0;
}

REC(jint, audioEncodeAndTransmit)(JNIEnv *env, jobject thiz, jshortArray data, jint len) {
    return write_audio(env, thiz, data, len);
}

REC(jint, audioMixEncodeAndTransmit)(JNIEnv *env, jobject thiz, jshortArray data, jint len, jint op,
                                     jfloat volume, jint rate, jint channels) {
    Rec *r = rec(env, thiz);
    if (r->recording && !r->paused && len > 0) r->mixed_samples += len;
    return len;
}

REC(jint, setAudioMute)(JNIEnv *env, jobject thiz, jboolean mute) {
    rec(env, thiz)->mute = mute;
    return 0;
}

REC(void, setMusicFilterType)(JNIEnv *env, jobject thiz, jint type) {
    rec(env, thiz)->filter = type;
}

REC(void, enableMixAudio)(JNIEnv *env, jobject thiz, jboolean enable) {
    rec(env, thiz)->mix = enable;
}

REC(jint, videoTextureEncodeAndTransmit)(JNIEnv *env, jobject thiz, jint texture, jlong ts, jfloatArray matrix) {
    Rec *r = rec(env, thiz);
    if (!r->recording) return ERR(8);
    if (!r->paused) {
        r->frames++;
        r->last_ts = ts;
    }
    return 1;
}

REC(jint, updateOSD)(JNIEnv *env, jobject thiz, jobject bitmap, jfloat l, jfloat t, jfloat rt, jfloat b) {
    rec(env, thiz)->osd_updates++;
    return 0;
}
