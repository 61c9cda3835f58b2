package common;

import android.media.AudioFormat;

/**
 * PCM helpers shared by the players and the mixer.
 */
public class AudioUtils {

    /**
     * Bits per sample for an AudioFormat encoding: ENCODING_PCM_8BIT gives 8, anything else
     * (ENCODING_PCM_16BIT = 2) gives 16.
     */
    public static int toShort(int encoding) {
        return encoding == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
    }

    /**
     * Mixes two buffers of 16-bit little-endian samples, each scaled by its volume, and clamps the
     * sum to the 16-bit range. The foreground sets the output length (foreLength rounded down to
     * whole samples); where the background has fewer bytes (or none, bgLength -1) it adds silence.
     */
    public static byte[] mixPcm(byte[] fore, int foreLength, float foreVolume, byte[] bg, int bgLength, float bgVolume) {
        int length = Math.max(foreLength, 0);
        length -= length % 2;
        byte[] out = new byte[length];
        for (int i = 0; i < length; i += 2) {
            float sample = (short) ((fore[i] & 0xff) | (fore[i + 1] << 8)) * foreVolume;
            if (i + 1 < bgLength) {
                sample += (short) ((bg[i] & 0xff) | (bg[i + 1] << 8)) * bgVolume;
            }
            int mixed = (int) sample;
            if (mixed > 32767) {
                mixed = 32767;
            } else if (mixed < -32768) {
                mixed = -32768;
            }
            out[i] = (byte) (mixed & 0xff);
            out[i + 1] = (byte) ((mixed >> 8) & 0xff);
        }
        return out;
    }
}
