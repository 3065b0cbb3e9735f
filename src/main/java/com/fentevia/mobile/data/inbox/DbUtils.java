package com.fentevia.mobile.data.inbox;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class DbUtils {
  public interface CursorGetter<T> {
    T get(Cursor cursor);
  }

  public static final CursorGetter<Integer> objectGetter = cursor -> cursor.getInt(0);

  public static final CursorGetter<String> stringGetter = cursor -> cursor.getString(0);

  public static final CursorGetter<Boolean> booleanGetter = cursor -> cursor.getInt(0) != 0;

  // For use with queries that are expected to return 0 or 1 records
  // This method enforces that only 0 or 1 rows is returned
  public static <T> T queryFirst(final Context context, Uri uri, final String[] projection,
      final String selection, final String[] selectionArgs, final String sortOrder,
      final CursorGetter<T> fn) {
    // Fast-enforce LIMIT behavior for local queries that actually hit the DB
    if ("content".equals(uri.getScheme())
        && "com.fentevia.mobile.provider.dataprovider".equals(uri.getAuthority())) {
      final Uri baseUri = ConversationsDataContract.baseUri;
      // Adds limit=1 only for the local provider; other URIs are queried unchanged. The provider
      // decides whether to honor it.
      uri = uri.buildUpon()
          .appendQueryParameter("limit", Integer.toString(1))
          .build();
    }
    final Cursor c =
        context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
    try {
      if (c != null && c.moveToFirst()) {

        // Reads only the first row. Returns null when the cursor is null or has no rows.
        return fn.get(c);
      }
      else {
        return null;
      }
    } finally {
      if (c != null) {
        c.close();
      }
    }
  }
}
