/*
 * Loads the native ReaderKeys library when the class initialises and hands out one lazily created
 * shared instance whose three native methods return strings produced by that library.
 */
package com.ixrovan.reader.business.keys;

public class ReaderKeys {

    static {
        System.loadLibrary("ReaderKeys");
    }

    public static ReaderKeys instance = null;

    public static ReaderKeys getInstance() {
        if (instance == null) {
            synchronized (ReaderKeys.class) {
                if (instance == null) {
                    instance = new ReaderKeys();
                }
            }
        }
        return instance;
    }

    public native String getAlgorithm();

    public native String getParameter();

    public native String getSey();
}
