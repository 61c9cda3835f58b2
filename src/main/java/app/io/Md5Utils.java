/*
 * Computes a file's MD5 on a worker thread. Md5Thread feeds the file in 1024-byte blocks into a
 * MessageDigest, turns the digest into uppercase hex and passes it to the callback; if any
 * exception is thrown, the callback gets null instead. The read loop and the hex loop both
 * continue only while the volatile running flag is true, so clearing the flag stops them early.
 */
package app.io;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class Md5Utils {
	public Md5Thread md5Thread = null;
	
	public interface Md5Callback {
		void onMd5Calculated(String md5);
	}

	public static class Md5Thread extends Thread {
		public static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F', };

		public String path;
		public Md5Callback callback;
		public volatile boolean running;

		public Md5Thread(String path, Md5Callback cb) {
			super("Md5Utils");
			this.path = path;
			this.callback = cb;
		}

		public final String toHex(byte[] bytes) {
			StringBuilder ret = new StringBuilder(bytes.length * 2);
			for (int i = 0; running && i < bytes.length; i++) {
				// Writes the high nibble, then the low nibble: byte 0x3C gives '3' then 'C'.
				// Masking before the shift keeps negative bytes in range, so 0xFF gives 'F', 'F'.
				ret.append(HEX_DIGITS[(bytes[i] & 0xf0) >>> 4]);
				ret.append(HEX_DIGITS[bytes[i] & 0xf]);
			}
			return ret.toString();
		}

		@Override
		public void run() {
			InputStream is = null;
			String path = this.path;
			Md5Callback cb = this.callback;
			try {
				byte[] buffer = new byte[1024];
				int numRead;
				is = new FileInputStream(path);
				MessageDigest md5 = MessageDigest.getInstance("MD5");
				while (running && (numRead = is.read(buffer)) > 0) {
					md5.update(buffer, 0, numRead);
				}
				if (cb != null) {
					cb.onMd5Calculated(toHex(md5.digest()));
				}
			} catch (Exception e) {
				if (cb != null) {
					cb.onMd5Calculated(null);
				}
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {

					}
				}
			}
		}
	}
	
}
