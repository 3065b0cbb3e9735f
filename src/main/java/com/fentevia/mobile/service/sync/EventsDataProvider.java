package com.fentevia.mobile.service.sync;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * The provider of the events sync's authority (res/xml/syncadapter_events.xml). The sync keeps no
 * rows: EventSyncAdapter fetches the events and sets their alarms, so there is nothing to query or
 * change; the framework only needs a provider to hand the adapter a client.
 */
public class EventsDataProvider extends ContentProvider {
  @Override public boolean onCreate() {
    return true;
  }

  @Override public Cursor query(Uri uri, String[] projection, String selection,
      String[] selectionArgs, String sortOrder) {
    return null;
  }

  @Override public String getType(Uri uri) {
    return null;
  }

  @Override public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }
}
