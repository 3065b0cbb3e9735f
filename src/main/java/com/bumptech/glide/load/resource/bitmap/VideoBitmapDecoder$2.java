/*
 * Folds an optional integer option into a disk cache key: a non-null value adds the key bytes,
 * then its four big-endian bytes, to the digest.
 */
package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.Option$CacheKeyUpdater;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

final class VideoBitmapDecoder$2 implements Option$CacheKeyUpdater {
	private final ByteBuffer a = ByteBuffer.allocate(4);

	@Override
	public final void updateDiskCacheKey(byte[] keyBytes, Object object, MessageDigest messageDigest) {
		Integer intValue = (Integer) object;
		if (intValue != null) {
			messageDigest.update(keyBytes);
			// The one buffer is shared, so the lock stops concurrent calls from interleaving, and
			// resetting the position makes putInt write at index 0 each time.
			synchronized (a) {
				// Called through Buffer so the non-covariant position(int) is used
				((Buffer) a).position(0);
				messageDigest.update(a.putInt(intValue.intValue()).array());
			}
		}
	}
}
