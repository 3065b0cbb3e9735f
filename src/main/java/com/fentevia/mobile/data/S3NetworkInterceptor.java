/*
 * Signs each request passing through the OkHttp chain by adding an Authorization header of the
 * form AWS, access key, colon, signature. The method, the content-type, content-md5 and date
 * values, each x-amz- header as name:value, and the encoded path are joined by newlines. Headers
 * are ordered by name through a TreeMap, so the order in which the request listed them does not
 * matter. The joined string is HMAC-SHA1 signed with the secret key and Base64-encoded.
 */
package com.fentevia.mobile.data;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.ByteString;

public class S3NetworkInterceptor implements Interceptor {

  private final String secretKey;
  private final String accessKey;

  public S3NetworkInterceptor(String secretKey, String accessKey) {
    this.secretKey = secretKey;
    this.accessKey = accessKey;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();

    // Collect the headers that take part in the string to sign, sorted by name.
    SortedMap<String, String> map = new TreeMap<>();
    Headers headers = request.headers();
    // With no headers at all the map stays empty, so the string to sign is only the method line
    // and the path.
    if (headers != null && (headers.size() > 0)) {
      for (int i = 0; i < headers.size(); i++) {
        String headerName = headers.name(i);
        String headerValue = headers.value(i);

        // Lower-casing with Locale.US lets Date or Content-Type in any case match, while x-amz-
        // names below are matched only as written, in lower case.
        String headerKey = headerName == null ? null : headerName.toLowerCase(Locale.US);
        if ("content-type".equals(headerKey) || "content-md5".equals(headerKey)
            || "date".equals(headerKey)) {
          map.put(headerKey, headerValue);
        }
      }

      // Absent content-type, content-md5 and date still give one empty line each, so the line
      // layout stays fixed.
      if (!map.containsKey("content-type")) {
        map.put("content-type", "");
      }

      if (!map.containsKey("content-md5")) {
        map.put("content-md5", "");
      }

      if (!map.containsKey("date")) {
        map.put("date", "");
      }

      for (int i = 0; i < headers.size(); i++) {
        String headerName = headers.name(i);
        String headerValue = headers.value(i);

        if (headerName != null && headerName.startsWith("x-amz-")) {
          map.put(headerName, headerValue);
        }
      }
    }

    StringBuilder builder = new StringBuilder();
    // verb
    builder.append(request.method() + "\n");

    // headers
    for (Map.Entry<String, String> entry : map.entrySet()) {
      String key = entry.getKey();
      String value = entry.getValue();

      // x-amz- entries are written as name:value and the three fixed headers as bare values,
      // because their place in the sorted order already identifies them.
      if (key.startsWith("x-amz-")) {
        // Add the header name.
        builder.append(key);
        builder.append(':');
        // Add the header value.
        if (value != null) {
          builder.append(value);
        }
      } else if (value != null) {
        builder.append(value);
      }

      builder.append("\n");
    }

    // resource path
    builder.append(request.url().encodedPath());

    // Sign the string with the secret key.
    String stringToSign = builder.toString();
    String secret = secretKey;
    // Example: a PUT with Content-Type image/png, Date D, x-amz-acl public-read and path /b/k
    // gives the lines PUT, an empty content-md5 line, image/png, D, x-amz-acl:public-read and
    // /b/k.
    String signature = ByteString.encodeUtf8(stringToSign).hmacSha1(ByteString.encodeUtf8(secret)).base64();

    headers = request.headers().newBuilder()
        .add("Authorization", "AWS " + accessKey + ":" + signature)
        .build();

    request = request.newBuilder()
        .headers(headers)
        .build();

    return chain.proceed(request);
  }
}
