package com.fentevia.mobile.data;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;

import javax.inject.Singleton;

import timber.log.Timber;

/**
 * This class uses DiskLruCache to provide a object caching solution to the app.
 */
@Singleton
public class ObjectDiskLruCache {
  public final Context context;
  public final Gson gson;
  public final long maxSize;
  public final String directoryName;
  public final int appVersion;

  public DiskLruCache diskCache;

  public ObjectDiskLruCache(Application application, Gson gson) {
    this.context = application;
    this.gson = gson;
    // 2097152 bytes is 2 MiB (2 × 1024 × 1024).
    this.maxSize = 2097152L;
    this.directoryName = "drafts";
    // DiskLruCache discards existing entries when this version changes.
    this.appVersion = 50384;
  }

  /**
   * Must run before the cache is used. On any failure diskCache is left unassigned and the error
   * is only logged.
   */
  public final void open() {
    File directory = new File(context.getFilesDir(), directoryName);
    if (!directory.exists()) {
      // Only the last directory level is created, under the app files directory.
      boolean created = directory.mkdir();
      if (!created) {
        ObjectDiskLruCacheException ex =
            new ObjectDiskLruCacheException("Error initializing Draft cache, mkdir return false");
        Timber.e(ex, "Error while initializing Draft cache", new Object[0]);
        return;
      }
    }

    try {
      diskCache = DiskLruCache.open(directory, appVersion, 1, maxSize);
    } catch (IOException e) {
      Timber.e(e, "Error initializing draft cache", new Object[0]);
    }
  }

  /**
   * Opens a new, empty cache after the old one was deleted.
   */
  public final void reset() {
    diskCache = null;
    open();
  }

  /**
   * Reads the object stored under key as the given type, or null when nothing is stored or the
   * cache could not be opened.
   */
  public final <T> T get(String key, Class<T> type) throws IOException {
    if (diskCache == null) {
      return null;
    }
    DiskLruCache.Snapshot snapshot = diskCache.get(key);
    if (snapshot == null) {
      return null;
    }
    try {
      return gson.fromJson(snapshot.getString(0), type);
    } finally {
      snapshot.close();
    }
  }

  /**
   * Stores the object as JSON under key. Skipped when another edit of the key is in progress or
   * the cache could not be opened.
   */
  public final void put(String key, Object value) throws IOException {
    if (diskCache == null) {
      return;
    }
    DiskLruCache.Editor editor = diskCache.edit(key);
    if (editor == null) {
      return;
    }
    try {
      editor.set(0, gson.toJson(value));
      editor.commit();
    } catch (IOException e) {
      editor.abort();
      throw e;
    }
    diskCache.flush();
  }

  /**
   * Drops the entry under key. Returns false when there was none.
   */
  public final boolean remove(String key) throws IOException {
    return diskCache != null && diskCache.remove(key);
  }

  public static class ObjectDiskLruCacheException extends Exception {
    public ObjectDiskLruCacheException(String detailMessage) {
      super(detailMessage);
    }
  }
}
