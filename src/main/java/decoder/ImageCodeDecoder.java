package decoder;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PushbackInputStream;

/**
 * Decodes the Base64 text of the captcha image (get_img_code's imgCodeData) one atom at a time:
 * each call reads up to four characters (line breaks before an atom are skipped) and writes the
 * one to three bytes they stand for. The end of the input is reported with
 * ImageCodeDecodeException.
 */
public class ImageCodeDecoder {

    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    private final byte[] buffer = new byte[4];

    public void decode(PushbackInputStream in, OutputStream out, int rem) throws IOException {
        if (rem < 2) {
            throw new IOException("ImageCodeDecoder: not enough characters for an atom.");
        }
        int c;
        do {
            c = in.read();
            if (c == -1) {
                throw new ImageCodeDecodeException("ImageCodeDecoder: end of input.");
            }
        } while (c == '\n' || c == '\r');
        buffer[0] = (byte) c;
        for (int i = 1; i < rem; i++) {
            c = in.read();
            if (c == -1) {
                throw new ImageCodeDecodeException("ImageCodeDecoder: end of input.");
            }
            buffer[i] = (byte) c;
        }
        if (rem > 3 && buffer[3] == '=') {
            rem = 3;
        }
        if (rem > 2 && buffer[2] == '=') {
            rem = 2;
        }
        int a = value(buffer[0]);
        int b = value(buffer[1]);
        out.write(((a << 2) & 0xfc) | ((b >>> 4) & 0x3));
        if (rem > 2) {
            int d = value(buffer[2]);
            out.write(((b << 4) & 0xf0) | ((d >>> 2) & 0xf));
            if (rem > 3) {
                out.write(((d << 6) & 0xc0) | (value(buffer[3]) & 0x3f));
            }
        }
    }

    private static int value(byte ch) throws IOException {
        int index = ALPHABET.indexOf((char) (ch & 0xff));
        if (index < 0) {
            throw new IOException("ImageCodeDecoder: bad character " + (char) (ch & 0xff));
        }
        return index;
    }
}
