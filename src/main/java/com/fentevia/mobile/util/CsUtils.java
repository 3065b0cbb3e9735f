/*
 * Builds support URLs that carry app, OS and device details. It also maps Retrofit responses to a
 * DataSource, and DataSource constants to lowercase names.
 */
package com.fentevia.mobile.util;

import android.net.Uri;
import android.os.Build;

import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.api.util.DataSource;

import retrofit2.Response;

public final class CsUtils {

  private CsUtils() {
  }

  /**
   * All six query values pass through Uri.encode, so the spaces in the " - " separators become %20
   * and reserved characters in userId or email cannot break the query string.
   */
  public static String buildBugReportUrl(String userId, String email) {
    // The version and build pair is fixed in code, so it must be edited by hand for each release.
    String build = String.format("%s - %s", "4.29.3", "f4b5b97fe");
    // The OS string joins three fields, for example a codename, release and SDK level become "REL
    // - 13 - 33".
    String osVersion = String.format("%s - %s - %s", Build.VERSION.CODENAME, Build.VERSION.RELEASE,
        Build.VERSION.SDK_INT);
    String deviceType = String.format("%s - %s", Build.BOARD, Build.BRAND);
    return String.format(
        "https://www.app.example/mobile/sendBugReport?userId=%s&email=%s&appVersion=%s&osVersion=%s&modelNumber=%s&deviceType=%s",
        Uri.encode(userId), Uri.encode(email), Uri.encode(build), Uri.encode(osVersion),
        Uri.encode(Build.MODEL), Uri.encode(deviceType));
  }

  /**
   * Unlike buildBugReportUrl, no value here is encoded, and page is used verbatim as the base URL
   * before the "?".
   */
  public static String getFeedbackUrl(String page, String userId) {
    String build = String.format("%s - %s", "4.29.3", "f4b5b97fe");
    String osVersion = String.format("%s - %s - %s", Build.VERSION.CODENAME, Build.VERSION.RELEASE,
        Build.VERSION.SDK_INT);
    return String.format(
        "%s?userId=%s&appVersion=%s&osVersion=%s&modelNumber=%s",
        page, userId, build, osVersion, Build.MODEL);
  }

  /**
   * A response Retrofit marks as served from cache is reported as DISK, and every other response
   * as NETWORK, so this method never yields MEMORY.
   */
  public static DataSource dataSourceOf(Response response) {
    if (RetrofitUtils.isFromCache(response)) {
      return DataSource.DISK;
    }
    return DataSource.NETWORK;
  }

  public static String dataSourceName(DataSource dataSource) {
    switch (dataSource) {
      case MEMORY:
        return "memory";
      case DISK:
        return "disk";
      case NETWORK:
        return "network";

      default:
        // Reached only for a constant not listed above; a null dataSource instead fails with
        // NullPointerException when the switch reads it.
        throw new IllegalStateException("Unsupported datasource: " + dataSource);
    }
  }
}
