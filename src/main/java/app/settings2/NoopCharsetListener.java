package app.settings2;

import org.mozilla.intl.chardet.nsICharsetDetectionObserver;

/**
 * 空的编码识别监听器
 */
public class NoopCharsetListener implements nsICharsetDetectionObserver {
    /**
     * The detector's final answer is kept in AppSettings, where detectCharset reads it.
     */
    @Override
    public void Notify(String charset) {
        AppSettings.charset = charset;
        AppSettings.found = true;
    }
}
