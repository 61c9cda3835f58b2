/*
 * Unchecked exception that Mp3Decoder throws when the native decoder cannot be created.
 */
package mp3;

public class DecoderException  extends RuntimeException {

    public DecoderException(String message) {
        super(message);
    }
}
