/*
 * Holds one buffered text reader over a file, and callers read lines from the public reader field
 * directly. initReader opens a reader only when none is open, so close() must come first to
 * reopen. close() ignores IO errors and resets the field to null.
 */
package app.reader;

import app.log.Logger;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

/**
 * 读取文件
 */

public class FileReadStrategyImpl {
    public BufferedReader reader;//缓冲区读取内容

    public void close() {
        if (this.reader != null) {
            try {
                reader.close();
            } catch (IOException ignored) {
            }
            this.reader = null;
        }
    }

    public void initReader(String filePath, String charsetName) throws IOException {
        if (reader != null) {
            Logger.debug("FileReadStrategyImpl", "initReader | mBufferedReader != null, not need init, so return.");
        } else {
            Logger.debug("FileReadStrategyImpl", "initReader | init mBufferedReader, file path = " + filePath + ", charsetName" + charsetName);
            // Uses a 5 MiB buffer. charsetName must name a supported charset, or the constructor
            // throws and the file is closed again.
            FileInputStream fileInputStream = new FileInputStream(filePath);
            try {
                reader = new BufferedReader(new InputStreamReader(fileInputStream, charsetName), 5 * 1024 * 1024);
            } catch (UnsupportedEncodingException e) {
                fileInputStream.close();
                throw e;
            }
        }
        // Marks the current position with a read-ahead limit of 0. For a reader that was already
        // open, this is wherever it was left, not the start of the file.
        reader.mark(0);
    }

}
