package com.fentevia.mobile.data;

import com.fentevia.mobile.util.Preconditions;

import okio.ByteString;

public class DiskLruCacheUtils {

  /**
   * DiskLruCache doesn't guarantee a good working with Strings out of characters
   * [a-z0-9_-], long keys will receive a strict max-length requirement (64 bytes) and complex keys
   * (if any) should be converted to a safe String version.
   *
   * @param key to validate and/or convert
   */
  public static String toSafeKey(String key) {
    Preconditions.checkNotEmpty("key arg cannot be null or empty", key);

    // Keys longer than 64 characters, or holding characters outside [a-z0-9_-], are replaced by
    // their MD5 hash.
    if (key.length() > 64 || !key.matches("[a-z0-9_-]*")) {
      ByteString fileHash = ByteString.encodeUtf8(key);
      key = fileHash.md5().hex();
    }
    // Any character outside [a-z0-9_-] left at this point becomes an underscore.
    key = key.replaceAll("[^a-z0-9_-]", "_");
    return key;
  }
}
