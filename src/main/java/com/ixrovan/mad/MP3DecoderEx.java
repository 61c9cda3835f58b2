/*
 * Static native bindings, loaded with the "mad" library when the class loads, all keyed by an int
 * handle.
 */
package com.ixrovan.mad;

public class MP3DecoderEx {
   static {
      System.loadLibrary("mad");
   }

   public static native int init(int handle);

   public static native int unInit(int handle);

   public static native byte[] decode(int handle, byte[] data, int size, boolean last);
}
