/*
 * Builds S3 PUT requests that upload an image file into one bucket, without adding an
 * Authorization header. The bucket is fixed as the first path segment of an HTTPS base URL at
 * construction. createPutRequest then appends the object key, takes the Content-Type from the
 * file's leading bytes, stamps a Date from the per-thread formatter, and adds the x-amz-acl and
 * x-amz-meta- headers, names that S3NetworkInterceptor reads when signing.
 */
package com.fentevia.mobile.data.upload;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.util.PlatformUtils;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

public final class AmazonS3RequestFactory {
  private static final ThreadLocal<DateFormat> dateFormat = new AmazonS3RequestFactory$1();

  private static final ByteString pngSignature = ByteString.decodeHex("89504e470d0a1a0a");
  private static final ByteString jpegSignature = ByteString.decodeHex("ffd8ff");
  private static final ByteString gif87aSignature = ByteString.decodeHex("474946383761");
  private static final ByteString gif89aSignature = ByteString.decodeHex("474946383961");
  private static final ByteString tiffLittleEndianSignature = ByteString.decodeHex("49492A00");
  private static final ByteString tiffBigEndianSignature = ByteString.decodeHex("4D4D002A");

  private final CsApp app;
  private final HttpUrl baseUrl;

  public AmazonS3RequestFactory(CsApp app, String bucket) {
    this.app = app;
    this.baseUrl = new HttpUrl.Builder().scheme("https")
        .host("s3.amazonaws.com")
        .addPathSegment(bucket)
        .build();
  }

  public final Request createPutRequest(String key, File media,
      Map<String, String> meta, String acl) {
    if (media == null) {
      throw new NullPointerException("media == null");
    } else if (!media.exists()) {
      throw new IllegalArgumentException(
          String.format(Locale.US, "File %1$s does not exist.", media));
    } else {
      // addPathSegment treats the key as a single segment and percent-encodes characters such as a
      // slash.
      HttpUrl build = baseUrl.newBuilder()
          .addPathSegment(key)
          .build();
      // Falls back to jpeg when the image type cannot be detected.
      String imageType = "jpeg";
      // Any IOException, whether the unsupported-type error from detectImageType or a read
      // failure, leaves the jpeg default in place, so the upload still goes ahead.
      try {
        imageType = detectImageType(media);
      } catch (IOException ignored) {
      }
      String mimeType = "image/" + imageType;
      String date =
          dateFormat.get().format(new Date(PlatformUtils.currentTimeMillis(app)));
      Request.Builder request = new Request.Builder().url(build)
          .method("PUT", RequestBody.create(MediaType.parse(mimeType), media))
          .header("Date", date)
          .header("Host", "s3.amazonaws.com");
      request.header("x-amz-acl", acl);
      addMetaHeaders(request, meta);
      return request.build();
    }
  }

  private static void addMetaHeaders(Request.Builder request, Map<String, String> meta) {
    if (meta != null) {
      for (Map.Entry entry : meta.entrySet()) {
        String key = (String) entry.getKey();
        String value = (String) entry.getValue();
        if (key != null) {
          key = key.trim();
        }
        if (value != null) {
          value = value.trim();
        }
        // Keys and values are trimmed first. Because header replaces rather than appends, two keys
        // that trim to the same name leave only the later value.
        request.header("x-amz-meta-" + key, value);
      }
    }
  }

  /**
   * Compares the file's first bytes with each signature in turn and stops at the first match; a
   * file shorter than a signature simply fails that check.
   */
  private static String detectImageType(File media) throws IOException {
    BufferedSource source = Okio.buffer(Okio.source(media));

    try {
      if (source.rangeEquals(0, pngSignature)) {
        return "png";
      }

      if (source.rangeEquals(0, jpegSignature)) {
        return "jpeg";
      }

      if (source.rangeEquals(0, gif87aSignature)) {
        return "gif";
      }

      if (source.rangeEquals(0, gif89aSignature)) {
        return "gif";
      }

      if (source.rangeEquals(0, tiffLittleEndianSignature)) {
        return "tiff";
      }

      if (source.rangeEquals(0, tiffBigEndianSignature)) {
        return "tiff";
      }

      // readByteString throws EOFException, itself an IOException, when the file has fewer than 16
      // bytes, so the caller falls back to jpeg in that case too.
      ByteString firstBytes = source.readByteString(16L);
      String hexBytes = firstBytes.hex();
      throw new IOException(String.format(
          Locale.US,
          "Unsupported file type. File name: %1$s. Hex: %2$s.",
          media.getPath(),
          hexBytes
      ));
    } finally {
      // Errors from close are dropped, so they cannot replace the result or the exception from the
      // checks above.
      try {
        source.close();
      } catch (IOException ignored) {
      }
    }
  }
}
