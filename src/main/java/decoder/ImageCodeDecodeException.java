package decoder;

import java.io.IOException;

/**
 * Thrown by ImageCodeDecoder when the captcha text runs out; CaptchaModel treats it as the end of
 * the image data.
 */
public class ImageCodeDecodeException extends IOException {

    public ImageCodeDecodeException(String message) {
        super(message);
    }
}
