package com.fentevia.mobile.data;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.Cache$urls$1;

import timber.log.Timber;

/**
 * Http cache to be used by okhttp. We hold the reference in order to invalidate cached URLs or
 * delete the whole cache.
 */
@Singleton
public class HttpCacheHolder {
    /**
     * The constructor leaves this null. While it is null, invalidation and clearing do nothing.
     */
    public Cache cache;

    public HttpCacheHolder(File file, long sizeInBytes) {
      // No-op.
    }

    /**
     * Matches on the URL path only, so the query is ignored: "/users/bob?x=1" matches
     * "/users/bob".
     */
    public final void invalidateUrlsEndingWith(String endPri) {
      if (cache == null) return;

      try {
        Iterator<String> urls = new Cache$urls$1(cache);
        while (urls.hasNext()) {
          String next = urls.next();
          String path = Uri.parse(next).getPath();
          if (path.endsWith(endPri)) {
            // Removing through this iterator evicts the entry from the cache itself.
            urls.remove();
            Timber.w("Invalidating cache URL: %s", next);
          }
        }
      } catch (IOException e) {
        // A failure ends the scan. Entries removed before it stay removed.
        Timber.e(e, "error while getting cached url for key: %s", endPri);
      }
    }

  public final void invalidateDashboard() {
        invalidateUrlsEndingWith("/dashboard");
    }

    public final void invalidateHangout(String hangoutId) {
        invalidateUrlsEndingWith("/hangouts/" + hangoutId);
    }

    public final void invalidateUser(String username) {
        invalidateUrlsEndingWith("/users/" + username);
    }

    public final void invalidateHangoutSearch() {
        invalidateUrlsEndingWith("/hangouts/search");
    }

    public final void clearCache() {
      if (cache == null) return;
      Timber.d("Deleting Http cache", new Object[0]);
      try {
        cache.b();
      } catch (IOException e) {
        Timber.e(e, "Error while evicting cache", new Object[0]);
      }
    }
}
