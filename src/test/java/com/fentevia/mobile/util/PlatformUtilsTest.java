/*
 * Checks that PlatformUtils.currentTimeMillis subtracts a timeDiff of one hour, stored in the
 * default shared preferences, from the device clock, using a plain Application.
 */
package com.fentevia.mobile.util;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The server-corrected clock: the device time minus the stored gap. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlatformUtilsTest {
  @Test public void clockSubtractsTheStoredTimeDifference() {
    Context context = RuntimeEnvironment.getApplication();
    // commit writes synchronously, so the stored gap is in place before the clock is read.
    PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("timeDiff", 3_600_000L).commit();
    long before = System.currentTimeMillis();
    long server = PlatformUtils.currentTimeMillis(context);
    long after = System.currentTimeMillis();
    // Device time is sampled before and after, so the result must fall between them minus the gap.
    // For example, with 10,000,000 before and 10,000,005 after, it must lie in 6,400,000 to
    // 6,400,005.
    assertTrue(server >= before - 3_600_000L && server <= after - 3_600_000L);
  }
}
