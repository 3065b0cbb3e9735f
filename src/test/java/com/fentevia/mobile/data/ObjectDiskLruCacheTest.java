/*
 * Stores a small object as JSON through ObjectDiskLruCache, opens a second cache over the same
 * application storage, and reads the object back there. The test then removes the entry twice and
 * resets the cache. A cache that has not been opened yet returns null instead of failing.
 */
package com.fentevia.mobile.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Drafts kept as JSON on disk: stored, read back after a reopen, removed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ObjectDiskLruCacheTest {
  /**
   * A plain value class that Gson serialises by its fields.
   */
  static final class Draft {
    String to;
    String body;

    Draft(String to, String body) {
      this.to = to;
      this.body = body;
    }
  }

  @Test public void draftIsKeptAcrossReopenAndRemoved() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ObjectDiskLruCache cache = new ObjectDiskLruCache(app, new Gson());
    assertNull("unopened cache answers nothing", cache.get("c1", Draft.class));
    cache.open();
    cache.put("c1", new Draft("u2", "See you in Lisbon"));

    // A new instance on the same Application finds the entry only because put reached disk.
    ObjectDiskLruCache reopened = new ObjectDiskLruCache(app, new Gson());
    reopened.open();
    assertEquals("See you in Lisbon", reopened.get("c1", Draft.class).body);
    assertNull(reopened.get("c2", Draft.class));

    assertTrue(reopened.remove("c1"));
    // The second remove finds nothing and returns false.
    assertFalse(reopened.remove("c1"));
    reopened.reset();
    assertNull(reopened.get("c1", Draft.class));
  }
}
