/* Stand-in for the app's native libmad.so bridge (not in the tree): JNI for the three native methods
 * of com.ixrovan.mad.MP3DecoderEx over Debian's libmad. Each decoder id keeps a libmad stream;
 * decode() appends the given MP3 bytes, decodes every complete frame and returns the PCM the mixer
 * expects: signed 16-bit little-endian, mono (channels averaged), resampled to 16000 Hz by linear
 * interpolation. It returns an empty array (never null) while no frame is complete. A leading ID3v2
 * tag is skipped. last=true appends libmad's guard bytes so the final frame is decoded too. */
// link: -lmad
#include <jni.h>
#include <mad.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>

#define MAX_DECODERS 16
#define OUT_RATE 16000

typedef struct {
    int used;
    struct mad_stream stream;
    struct mad_frame frame;
    struct mad_synth synth;
    unsigned char *in;     /* pending MP3 bytes (plus room for the guard) */
    size_t in_len, in_cap;
    long skip;             /* bytes of an ID3v2 tag still to drop; -1 before the header is seen */
    double t;              /* next output position, in source samples of the next frame */
    float prev;            /* last source sample of the previous frame */
    short *out;            /* output collected by one decode call */
    size_t out_len, out_cap;
} Decoder;

static Decoder decoders[MAX_DECODERS];
static pthread_mutex_t table_lock = PTHREAD_MUTEX_INITIALIZER;

static int ensure_in(Decoder *d, size_t need) {
    if (need <= d->in_cap) return 1;
    size_t cap = d->in_cap ? d->in_cap : 8192;
    while (cap < need) cap *= 2;
    unsigned char *p = realloc(d->in, cap);
    if (!p) return 0;
    d->in = p;
    d->in_cap = cap;
    return 1;
}

static void put_sample(Decoder *d, float v) {
    if (d->out_len == d->out_cap) {
        size_t cap = d->out_cap ? d->out_cap * 2 : 4096;
        short *p = realloc(d->out, cap * sizeof(short));
        if (!p) return;
        d->out = p;
        d->out_cap = cap;
    }
    if (v > 1.0f) v = 1.0f;
    if (v < -1.0f) v = -1.0f;
    int s = (int) (v * 32767.0f);
    d->out[d->out_len++] = (short) s;
}

static float mono_sample(const struct mad_pcm *pcm, int i) {
    float sum = 0;
    for (int c = 0; c < pcm->channels; c++) {
        sum += (float) pcm->samples[c][i] / (float) MAD_F_ONE;
    }
    return sum / pcm->channels;
}

/* Resamples one synthesized frame into the output, carrying the position over to the next frame. */
static void resample(Decoder *d, const struct mad_pcm *pcm) {
    int n = pcm->length;
    if (n <= 0 || pcm->samplerate == 0) return;
    double step = (double) pcm->samplerate / OUT_RATE;
    while (d->t < n - 1) {
        int i = (int) (d->t < 0 ? -1 : d->t);
        double frac = d->t - i;
        float a = i < 0 ? d->prev : mono_sample(pcm, i);
        float b = mono_sample(pcm, i + 1);
        put_sample(d, (float) (a + (b - a) * frac));
        d->t += step;
    }
    d->t -= n;
    d->prev = mono_sample(pcm, n - 1);
}

JNIEXPORT jint JNICALL Java_com_ixrovan_mad_MP3DecoderEx_init(JNIEnv *env, jclass cls, jint bufferSize) {
    int id = -1;
    pthread_mutex_lock(&table_lock);
    for (int i = 0; i < MAX_DECODERS; i++) {
        if (!decoders[i].used) {
            id = i;
            break;
        }
    }
    if (id >= 0) {
        Decoder *d = &decoders[id];
        memset(d, 0, sizeof(*d));
        d->used = 1;
        d->skip = -1;
        mad_stream_init(&d->stream);
        mad_frame_init(&d->frame);
        mad_synth_init(&d->synth);
        if (!ensure_in(d, bufferSize > 0 ? (size_t) bufferSize * 2 : 8192)) {
            d->used = 0;
            id = -1;
        }
    }
    pthread_mutex_unlock(&table_lock);
    return id;
}

JNIEXPORT jint JNICALL Java_com_ixrovan_mad_MP3DecoderEx_unInit(JNIEnv *env, jclass cls, jint id) {
    if (id < 0 || id >= MAX_DECODERS || !decoders[id].used) return -1;
    pthread_mutex_lock(&table_lock);
    Decoder *d = &decoders[id];
    mad_synth_finish(&d->synth);
    mad_frame_finish(&d->frame);
    mad_stream_finish(&d->stream);
    free(d->in);
    free(d->out);
    memset(d, 0, sizeof(*d));
    pthread_mutex_unlock(&table_lock);
    return 0;
}

JNIEXPORT jbyteArray JNICALL Java_com_ixrovan_mad_MP3DecoderEx_decode(JNIEnv *env, jclass cls, jint id,
                                                                     jbyteArray data, jint size, jboolean last) {
    if (id < 0 || id >= MAX_DECODERS || !decoders[id].used) return NULL;
    Decoder *d = &decoders[id];
    d->out_len = 0;

    jsize avail = data ? (*env)->GetArrayLength(env, data) : 0;
    if (size < 0) size = 0;
    if (size > avail) size = avail;
    jbyte *bytes = size > 0 ? (*env)->GetByteArrayElements(env, data, NULL) : NULL;
    const unsigned char *src = (const unsigned char *) bytes;
    size_t count = (size_t) size;

    /* ID3v2: "ID3", version, flags, 4 syncsafe size bytes; a footer adds 10 more bytes. */
    if (d->skip < 0 && count > 0) {
        if (d->in_len + count >= 10 || count >= 10) {
            unsigned char head[10];
            size_t have = 0;
            for (; have < d->in_len && have < 10; have++) head[have] = d->in[have];
            for (size_t k = 0; have < 10 && k < count; k++) head[have++] = src[k];
            if (have == 10) {
                if (head[0] == 'I' && head[1] == 'D' && head[2] == '3') {
                    long tag = ((long) (head[6] & 0x7f) << 21) | ((head[7] & 0x7f) << 14)
                               | ((head[8] & 0x7f) << 7) | (head[9] & 0x7f);
                    d->skip = tag + 10 + ((head[5] & 0x10) ? 10 : 0);
                    /* bytes already buffered count toward the tag */
                    long drop = d->skip < (long) d->in_len ? d->skip : (long) d->in_len;
                    memmove(d->in, d->in + drop, d->in_len - drop);
                    d->in_len -= drop;
                    d->skip -= drop;
                } else {
                    d->skip = 0;
                }
            }
        }
    }
    if (d->skip > 0 && count > 0) {
        size_t drop = (size_t) d->skip < count ? (size_t) d->skip : count;
        src += drop;
        count -= drop;
        d->skip -= drop;
    }

    if (ensure_in(d, d->in_len + count + MAD_BUFFER_GUARD)) {
        if (count > 0) {
            memcpy(d->in + d->in_len, src, count);
            d->in_len += count;
        }
        size_t len = d->in_len;
        if (last) {
            memset(d->in + len, 0, MAD_BUFFER_GUARD);
            len += MAD_BUFFER_GUARD;
        }
        if (d->skip == 0 || last) {
            mad_stream_buffer(&d->stream, d->in, len);
            for (;;) {
                if (mad_frame_decode(&d->frame, &d->stream) != 0) {
                    if (MAD_RECOVERABLE(d->stream.error)) continue;
                    break; /* MAD_ERROR_BUFLEN or a fatal error: wait for more data */
                }
                mad_synth_frame(&d->synth, &d->frame);
                resample(d, &d->synth.pcm);
            }
            size_t keep = 0;
            if (!last && d->stream.next_frame != NULL) {
                keep = (size_t) (d->stream.bufend - d->stream.next_frame);
                if (keep > d->in_len) keep = d->in_len;
                memmove(d->in, d->in + (d->in_len - keep), keep);
            }
            d->in_len = keep;
        }
    }
    if (bytes) (*env)->ReleaseByteArrayElements(env, data, bytes, JNI_ABORT);

    jbyteArray result = (*env)->NewByteArray(env, (jsize) (d->out_len * 2));
    if (result && d->out_len > 0) {
        jbyte *le = malloc(d->out_len * 2);
        if (le) {
            for (size_t i = 0; i < d->out_len; i++) {
                le[2 * i] = (jbyte) (d->out[i] & 0xff);
                le[2 * i + 1] = (jbyte) ((d->out[i] >> 8) & 0xff);
            }
            (*env)->SetByteArrayRegion(env, result, 0, (jsize) (d->out_len * 2), le);
            free(le);
        }
    }
    return result;
}
