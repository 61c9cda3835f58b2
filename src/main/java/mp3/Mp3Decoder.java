/*
 * Owns one native MP3 decoder handle: the constructor opens it with a 4096 buffer or throws
 * DecoderException on a negative id, and release closes it.
 */
package mp3;

import com.ixrovan.mad.MP3DecoderEx;

public class Mp3Decoder {

    public int decoderId = -1;
    public int bufferSize = 4096;

    public Mp3Decoder() {
        decoderId = MP3DecoderEx.init(4096);
        if (decoderId < 0) {
            throw new DecoderException("MP3 decoder create failed!");
        }
    }

    public void release() {
        if (decoderId < 0) {
            return;
        }

        MP3DecoderEx.unInit(decoderId);

        // -1 marks the handle as closed, so repeated release calls do nothing.
        decoderId = -1;
    }
}
