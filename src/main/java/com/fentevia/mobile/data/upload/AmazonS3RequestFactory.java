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
import okhttp3.HttpUrl$Builder;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Request$Builder;
import okhttp3.RequestBody;

import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

/**
 * Builds PUT requests that upload an image file under a key, with the bucket fixed at
 * construction.
 */
public final class AmazonS3RequestFactory {
  /**
   * SimpleDateFormat is not thread-safe, so each thread gets its own instance.
   */
  private static final ThreadLocal<DateFormat> dateFormat = new AmazonS3RequestFactory$1();

  /**
   * Leading-byte signatures, tested in the order used by detectImageType.
   */
  private static final ByteString pngSignature = ByteString.c("89504e470d0a1a0a");
  private static final ByteString jpegSignature = ByteString.c("ffd8ff");
  private static final ByteString gif87aSignature = ByteString.c("474946383761");
  private static final ByteString gif89aSignature = ByteString.c("474946383961");
  private static final ByteString tiffLittleEndianSignature = ByteString.c("49492A00");
  private static final ByteString tiffBigEndianSignature = ByteString.c("4D4D002A");

  private final CsApp app;
  private final HttpUrl baseUrl;

  public AmazonS3RequestFactory(CsApp app, String bucket) {
    this.app = app;
    this.baseUrl = new HttpUrl$Builder().a("https")
        .b("s3.amazonaws.com")
        .c(bucket)
        .b();
  }

  public final Request createPutRequest(String key, File media,
      Map<String, String> meta, String acl) {
    // A null file throws NullPointerException; a missing file throws IllegalArgumentException
    // naming it.
    if (media == null) {
      throw new NullPointerException("media == null");
    } else if (!media.exists()) {
      throw new IllegalArgumentException(
          String.format(Locale.US, "File %1$s does not exist.", media));
    } else {
      HttpUrl build = baseUrl.j()
          .c(key)
          .b();
      // Falls back to jpeg when the image type cannot be detected.
      String imageType = "jpeg";
      // An unreadable file or an unknown signature leaves the type as jpeg, so the upload still
      // goes ahead.
      try {
        imageType = detectImageType(media);
      } catch (IOException ignored) {
      }
      String mimeType = "image/" + imageType;
      String date =
          dateFormat.get().format(new Date(PlatformUtils.currentTimeMillis(app)));
      Request$Builder request = new Request$Builder().a(build)
          .a("PUT", RequestBody.create(MediaType.b(mimeType), media))
          .a("Date", date)
          .a("Host", "s3.amazonaws.com");
      // The interceptor copies x-amz- headers like these into its string to sign.
      request.a("x-amz-acl", acl);
      addMetaHeaders(request, meta);
      return request.a();
    }
  }

  /**
   * A null map adds nothing. Keys and values are trimmed; a null key gives the header name
   * "x-amz-meta-null".
   */
  private static void addMetaHeaders(Request$Builder request, Map<String, String> meta) {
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
        request.a("x-amz-meta-" + key, value);
      }
    }
  }

  /**
   * Returns the subtype for "image/<type>"; unknown signatures throw IOException, which
   * createPutRequest turns into jpeg.
   */
  private static String detectImageType(File media) throws IOException {
    BufferedSource source = Okio.a(Okio.a(media));

    try {
      if (source.d(pngSignature)) {
        return "png";
      }

      if (source.d(jpegSignature)) {
        return "jpeg";
      }

      if (source.d(gif87aSignature)) {
        return "gif";
      }

      if (source.d(gif89aSignature)) {
        return "gif";
      }

      if (source.d(tiffLittleEndianSignature)) {
        return "tiff";
      }

      if (source.d(tiffBigEndianSignature)) {
        return "tiff";
      }

      BufferedSource bufferedSource = source.d(16L);
      String hexBytes = bufferedSource.g();
      throw new IOException(String.format(
          Locale.US,
          "Unsupported file type. File name: %1$s. Hex: %2$s.",
          media.getPath(),
          hexBytes
      ));
    } finally {
      // A close failure is dropped so it cannot replace the returned type or the unsupported-type
      // exception.
      try {
        source.close();
      } catch (IOException ignored) {
      }
    }
  }
}
