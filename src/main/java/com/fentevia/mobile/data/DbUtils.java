/*
 * Runs a ContentResolver query and converts only the first row with a caller-supplied getter,
 * returning null when there is no row. The three public getter instances differ only in the number
 * passed to their constructor.
 */
package com.fentevia.mobile.data;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.data.sql.ConversationsDataContract;

public class DbUtils {

  public static final androidx.camera.core.internal.a_2 cursorGetter10 =
      new androidx.camera.core.internal.a_2(10);
  public static final androidx.camera.core.internal.a_2 cursorGetter11 =
      new androidx.camera.core.internal.a_2(11);
  public static final androidx.camera.core.internal.a_2 cursorGetter12 =
      new androidx.camera.core.internal.a_2(12);

  public interface CursorGetter<T> {
  }

  public static Object queryFirst(CsApp app, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder,
      androidx.camera.core.internal.a_2 getter) {
    // Only the first row is read, so the app's own provider is asked for a single row
    if ("content".equals(uri.getScheme()) && "com.fentevia.mobile.provider.dataprovider".equals(uri.getAuthority())) {
      Uri contentUri = ConversationsDataContract.BASE_CONTENT_URI;
      uri = uri.buildUpon()
          .appendQueryParameter("limit", Integer.toString(1))
          .build();
    }

    ContentResolver cr = app.getContentResolver();
    Cursor cursor = cr.query(uri, projection, selection, selectionArgs, sortOrder);
    Object message = null;
    try {
      // A null cursor and an empty result both leave message null, so a caller cannot tell them
      // apart.
      if (cursor != null && cursor.moveToFirst()) {
        message = getter.h(cursor);
      }
    } finally {
      // Closing in finally releases the cursor even when the getter throws.
      if (cursor != null) {
        cursor.close();
      }
    }

    return message;
  }
}
