/*
 * Defines the provider's base content URI, plus helpers that tag a URI with query parameters that
 * DataProvider reads back: a row limit and a sync-to-network flag.
 */
package com.fentevia.mobile.data.sql;

import android.net.Uri;
import android.text.TextUtils;

public class DataContract {

  public static final Uri BASE_URI =
      Uri.parse("content://com.fentevia.mobile.provider.dataprovider");
  public static final Uri CLEAN_DATABASE_URI = BASE_URI.buildUpon().appendPath("cleanDatabase").build();

  public static Uri appendLimit(Uri baseUri, int limit) {
    return baseUri.buildUpon().appendQueryParameter("limit", Integer.toString(limit)).build();
  }

  public static Uri appendSyncToNetwork(Uri baseUri) {
    return baseUri.buildUpon().appendQueryParameter("sync_to_network", "true").build();
  }

  /**
   * Only the exact text true counts; a missing parameter gives null and therefore false.
   */
  public static boolean isSyncToNetwork(Uri baseUri) {
    return TextUtils.equals("true", baseUri.getQueryParameter("sync_to_network"));
  }
}
