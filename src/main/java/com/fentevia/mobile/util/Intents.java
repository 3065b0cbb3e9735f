/*
 * Launches activities and links, turning a missing handler into a toast. openUriWithChooser finds
 * web-capable apps other than this one and keeps those that resolve the URI. It then passes one
 * app or a chooser to maybeStartActivity. openCustomTab pins a custom tab to the default web
 * handler and falls back to openUriWithChooser.
 */
package com.fentevia.mobile.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public final class Intents {

  public static void maybeStartActivity(Context context, Intent intent) {
    try {
      // On success the return skips the toast; ActivityNotFoundException and SecurityException
      // both reach the toast, but only the latter is logged.
      context.startActivity(intent);
      return;
    } catch (ActivityNotFoundException e) {
      // Falls through to the toast below.
    } catch (SecurityException e) {
      Timber.e(e, "maybeStartActivity failed", new Object[0]);
    }
    Toast.makeText(context, R.string.no_intent_handler, Toast.LENGTH_LONG).show();
  }

  /**
   * Start new activity for result safely. If there is no activity to receive the intent display a
   * toast.
   */
  public static void startActivityForResultSafely(BaseActivity activity, Intent intent, int id) {
    try {
      // Only ActivityNotFoundException is caught here; a SecurityException from the launch reaches
      // the caller.
      activity.startActivityForResult(intent, id);
    } catch (ActivityNotFoundException e) {
      Toast.makeText(activity, R.string.no_intent_handler, Toast.LENGTH_LONG).show();
    }
  }

  public static void openUriWithChooser(BaseActivity activity, Uri uri) {
    // The bare http URI only discovers which apps can view web links; it is not the URI being
    // opened.
    Intent defaultIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));

    final PackageManager packageManager = activity.getPackageManager();
    List<ResolveInfo> viewsThatCanHandleWeb =
        packageManager.queryIntentActivities(defaultIntent, PackageManager.MATCH_DEFAULT_ONLY);

    List<Intent> otherAppIntentsToHandle = new ArrayList<>();
    final String ownPackageName = activity.getPackageName();
    for (ResolveInfo resolveInfo : viewsThatCanHandleWeb) {
      String packageName = resolveInfo.activityInfo.packageName;
      if (!ownPackageName.equals(packageName)) {
        // This is a package that can handle view url intents and isn't this app.
        // Add it to the list if there is actually an intent handler for it.
        Intent intentForPackage = new Intent(Intent.ACTION_VIEW);
        intentForPackage.setData(uri);
        intentForPackage.setPackage(packageName);
        // Keeps a package only if some activity in it resolves the actual URI, not just the bare
        // http probe.
        if (packageManager.resolveActivity(intentForPackage, 0) != null) {
          otherAppIntentsToHandle.add(intentForPackage);
        }
      }
    }

    Intent chooserIntent = null;
    if (otherAppIntentsToHandle.size() > 0) {
      // With several apps, the first becomes the chooser's main target and the rest become initial
      // extras: browsers A, B and C give a chooser on A that lists B and C. A single app is
      // launched directly without a chooser.
      if (otherAppIntentsToHandle.size() > 1) {
        Intent primaryIntentHandler = otherAppIntentsToHandle.remove(0);
        chooserIntent = Intent.createChooser(primaryIntentHandler, null);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
            otherAppIntentsToHandle.toArray(
                new Parcelable[otherAppIntentsToHandle.size()]));
      } else {
        chooserIntent = otherAppIntentsToHandle.get(0);
      }
    }

    if (chooserIntent == null) {
      // No intent to handle.
      Toast.makeText(activity, R.string.no_intent_handler, Toast.LENGTH_LONG).show();
    } else {
      Intents.maybeStartActivity(activity, chooserIntent);
    }
  }

  public static void openCustomTab(BaseActivity activity, Uri uri, CustomTabsIntent builder) {
    Intent defaultIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
    final PackageManager packageManager = activity.getPackageManager();
    ResolveInfo defaultHandler = packageManager.resolveActivity(defaultIntent,
        PackageManager.MATCH_DEFAULT_ONLY);
    String defaultPackageName =
        defaultHandler == null ? null : defaultHandler.activityInfo.packageName;
    // When nothing resolves the http probe, the method toasts and returns without trying the
    // chooser.
    if (defaultPackageName == null) {
      // No default view intent handler.
      Toast.makeText(activity, R.string.no_intent_handler, Toast.LENGTH_LONG).show();
      return;
    }
    // This mutates the caller's CustomTabsIntent, which stays pinned to this package afterwards.
    builder.intent.setPackage(defaultPackageName);
    try {
      builder.launchUrl(activity, uri);
    } catch (ActivityNotFoundException e) {
      // A pinned package that cannot show the tab is retried through the chooser over the other
      // web-capable apps.
      openUriWithChooser(activity, uri);
    }
  }
}
