/*
 * Fetches a captcha image for a key and turns the response text into a Bitmap. requestCaptcha
 * sends the key through imgCodeHelper, and the listener passes start and failure on to the
 * CaptchaCallback. On success it feeds the response string through ImageCodeDecoder in fixed-size
 * chunks, then decodes the collected bytes as an image. The newest image is kept in captchaBitmap,
 * and cancel stops the pending request through the same helper.
 */
package app.login;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixrovan.reader.business.http.imgcode.ImgCodeHttpHelpImpl;
import com.ixrovan.reader.business.http.imgcode.ImgCodeParams;
import com.ixrovan.reader.business.http.imgcode.ImgCodeResponse;

import decoder.ImageCodeDecodeException;
import decoder.ImageCodeDecoder;
import app.log.Logger;
import reader.activity.listener.Cancelable;
import request.ActivityListener;
import request.RequestListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PushbackInputStream;

public class CaptchaModel implements Cancelable {

    /**
     * Public because the owning models' cancel methods call this helper directly.
     */
    public ImgCodeHttpHelpImpl imgCodeHelper;
    /**
     * Holds only the newest image, because the previous one is recycled before a new one is
     * stored; a recycled bitmap can no longer be drawn, so views must drop the older one after a
     * reload.
     */
    public Bitmap captchaBitmap;

    public CaptchaModel() {
        imgCodeHelper = new ImgCodeHttpHelpImpl();
    }

    @Override
    public void cancel() {
        imgCodeHelper.cancel();
    }

    public void requestCaptcha(Activity activity, String key, CaptchaCallback callback) {
        ImgCodeParams requestParams = new ImgCodeParams();
        requestParams.setKey(key);
        imgCodeHelper.request("https://api.books.example:9001/reader_api/get_img_code", requestParams, new ActivityListener<>(activity, new RequestListener<ImgCodeParams, ImgCodeResponse>() {
            @Override
            public void onFailed(String err, String desc) {
                callback.onCaptchaFailed(err, desc);
            }

            @Override
            public void onStart(ImgCodeParams req) {
                callback.onStart();
            }

            @Override
            public void onSuccess(ImgCodeResponse rsp) {
                String imgCodeData = rsp.getImgCodeInfo().getImgCodeData();
                try {
                    ImageCodeDecoder codeDecoder = new ImageCodeDecoder();
                    byte[] data = new byte[imgCodeData.length()];
                    // This String.getBytes overload keeps only the low eight bits of each char, so
                    // the array holds exactly one byte per character.
                    imgCodeData.getBytes(0, imgCodeData.length(), data, 0);
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    PushbackInputStream buf = new PushbackInputStream(byteArrayInputStream);
                    // 每行 72 个字符分块解码，直到输入读完抛出异常为止
                    while (true) {
                        // The count restarts for each 72-unit line. Calls at count 0, 4, ..., 64
                        // each add 4; at 68 the sum reaches 72, so one more 4-unit call is made
                        // and the loop breaks. That is 18 calls per line.
                        int count = 0;
                        try {
                            while (true) {
                                if (count + 4 < 72) {
                                    codeDecoder.decode(buf, byteArrayOutputStream, 4);
                                    count += 4;
                                } else {
                                    if (count + 4 == 72) {
                                        codeDecoder.decode(buf, byteArrayOutputStream, 4);
                                    } else {
                                        codeDecoder.decode(buf, byteArrayOutputStream, 72 - count);
                                    }
                                    break;
                                }
                            }
                        } catch (ImageCodeDecodeException e) {
                            // Running out of input is the only way out of these loops; whatever
                            // the decoder has written so far is treated as the image data.
                            byte[] images = byteArrayOutputStream.toByteArray();
                            // Recycling the earlier image frees its pixel memory before the field
                            // is overwritten.
                            if (captchaBitmap != null && !captchaBitmap.isRecycled()) {
                                captchaBitmap.recycle();
                                captchaBitmap = null;
                            }
                            // BitmapFactory returns null when the bytes are not a decodable image,
                            // and that null is what the callback then receives.
                            captchaBitmap = BitmapFactory.decodeByteArray(images, 0, images.length);
                            callback.onCaptchaLoaded(captchaBitmap);
                            return;
                        }
                    }
                } catch (IOException e) {
                    // Logged and reported to the callback through onCaptchaFailed.
                    Logger.errorWithThrowable("ImgCodeHelperImpl", "[dev]", e);
                    callback.onCaptchaFailed("", String.valueOf(e.getMessage()));
                }
            }
        }));
    }
}
