/*
 * Copies an input stream into an output stream until end of stream and reports how many bytes
 * passed, without closing or flushing either stream.
 */
package com.fentevia.mobile.data;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtils {

	public static int copyStreamToInt(final InputStream is, final OutputStream os) throws IOException {

		final long index = copyStream(is, os);
		// A total above Integer.MAX_VALUE cannot fit in an int, so -1 signals overflow instead of
		// a wrapped number.
		if (index > Integer.MAX_VALUE) {
			return -1;
		}

		return (int) index;
	}

	public static long copyStream(final InputStream is, final OutputStream os) throws IOException {

		final byte[] buf = new byte[4096];
		return copyStreamWithBuffer(is, os, buf);
	}

	public static long copyStreamWithBuffer(final InputStream is, final OutputStream os, final byte[] buf) throws IOException {

		long index = 0;
		while (true) {
			final int read = is.read(buf);
			if (-1 == read) {
				return index;
			}

			index += read;
			os.write(buf, 0, read);
		}
	}

}
