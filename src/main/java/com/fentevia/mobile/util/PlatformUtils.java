package com.fentevia.mobile.util;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.ImageViewCompat;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Helpers around the Android platform shared by all screens: drawables and tints, theme colors,
 * runtime permissions, platform version checks, notifications and the server-corrected clock.
 */
public final class PlatformUtils {
  /** The charset of the raw resources and of every stream the app decodes. */
  public static final Charset CHARSET = Charset.forName("UTF-8");

  /** The request code of the location permission request, answered in BaseActivity. */
  public static final int LOCATION_PERMISSION_REQUEST_CODE = 12;

  private static final int INBOX_NOTIFIER_ID = 1004;
  private static final int HANGOUT_NOTIFIER_ID = 10001;
  private static final int NOTIFIER_ID = 1006;

  private PlatformUtils() {
  }

  /**
   * Parses a bundled res/raw JSON file, read as CHARSET, into type. The reader is closed after,
   * also when parsing throws; a failure to close it is ignored.
   */
  public static <T> T readRawJson(Context context, int rawRes, Gson gson, Type type) {
    BufferedReader reader = new BufferedReader(
        new InputStreamReader(context.getResources().openRawResource(rawRes), CHARSET));
    try {
      return gson.fromJson(reader, type);
    } finally {
      try {
        reader.close();
      } catch (IOException ignored) {
      }
    }
  }

  // ---- Clock

  /**
   * The current time as the server sees it: the device time minus the gap that DateInterceptor
   * stored ("timeDiff", positive when the device is ahead).
   */
  public static long currentTimeMillis(Context context) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    return System.currentTimeMillis() - prefs.getLong("timeDiff", 0L);
  }

  // ---- Drawables and tints

  /** The drawable of the resource, vector drawables included; null for 0. */
  public static Drawable getDrawable(Context context, int drawableRes) {
    if (drawableRes == 0) return null;
    return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableRes);
  }

  /** A mutated copy of the drawable of the resource, tinted with the color resource. */
  public static Drawable getTintedDrawable(Context context, int drawableRes, int colorRes) {
    Drawable drawable = getDrawable(context, drawableRes);
    if (drawable == null) return null;
    return tintDrawable(drawable, ContextCompat.getColor(context, colorRes));
  }

  /** Tints the drawable (mutated, so other users of the resource keep their color) and returns it. */
  public static Drawable tintDrawable(Drawable drawable, int color) {
    if (drawable == null) return null;
    Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
    DrawableCompat.setTint(wrapped, color);
    return wrapped;
  }

  /** The drawable of the resource tinted with the color resource, drawn into a bitmap. */
  public static Bitmap getTintedBitmap(Context context, int drawableRes, int colorRes) {
    Drawable drawable = getTintedDrawable(context, drawableRes, colorRes);
    int width = Math.max(1, drawable.getIntrinsicWidth());
    int height = Math.max(1, drawable.getIntrinsicHeight());
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, width, height);
    drawable.draw(canvas);
    return bitmap;
  }

  /** Tints the image of the view with the theme's colorControlNormal. */
  public static void tintImageButton(Context context, ImageView view) {
    if (view == null) return;
    ImageViewCompat.setImageTintList(view,
        ColorStateList.valueOf(getThemeColor(context, androidx.appcompat.R.attr.colorControlNormal)));
  }

  /** Tints the image of the view with the color resource. */
  public static void tintImageView(Context context, ImageView view, int colorRes) {
    if (view == null) return;
    ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)));
  }

  /** Tints the icon of the menu item with the theme's colorControlNormal. */
  public static void tintMenuItem(Context context, MenuItem item) {
    if (item == null || item.getIcon() == null) return;
    item.setIcon(tintDrawable(item.getIcon(),
        getThemeColor(context, androidx.appcompat.R.attr.colorControlNormal)));
  }

  /** Gives the view the theme's borderless selectable background (the ripple of icon buttons). */
  public static void setSelectableBackground(Context context, View view) {
    TypedValue value = new TypedValue();
    if (context.getTheme().resolveAttribute(androidx.appcompat.R.attr.selectableItemBackgroundBorderless, value, true)) {
      view.setBackgroundResource(value.resourceId);
    }
  }

  // ---- Theme colors

  /** The color that the theme of the context gives the attribute (a color or a color state list). */
  public static int getThemeColor(Context context, int attr) {
    TypedValue value = new TypedValue();
    if (!context.getTheme().resolveAttribute(attr, value, true)) return 0;
    if (value.resourceId != 0) {
      ColorStateList list = ContextCompat.getColorStateList(context, value.resourceId);
      if (list != null) return list.getDefaultColor();
    }
    return value.data;
  }

  // ---- Permissions

  public static boolean hasPermission(Context context, String permission) {
    return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
  }

  /** True when there was a result and every asked permission was granted. */
  public static boolean arePermissionsGranted(String[] permissions, int[] grantResults) {
    if (permissions == null || grantResults == null || grantResults.length == 0) return false;
    for (int result : grantResults) {
      if (result != PackageManager.PERMISSION_GRANTED) return false;
    }
    return true;
  }

  /** True when the result grants the given permission. */
  public static boolean isPermissionGranted(String[] permissions, int[] grantResults, String permission) {
    if (permissions == null || grantResults == null) return false;
    for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
      if (permissions[i].equals(permission)) return grantResults[i] == PackageManager.PERMISSION_GRANTED;
    }
    return false;
  }

  /** Asks for the coarse location permission. */
  public static void requestLocationPermission(Activity activity) {
    requestLocationPermission(activity, false);
  }

  /** Asks for the fine (true) or coarse (false) location permission; the result comes with code 12. */
  public static void requestLocationPermission(Activity activity, boolean fine) {
    String permission = fine ? Manifest.permission.ACCESS_FINE_LOCATION
        : Manifest.permission.ACCESS_COARSE_LOCATION;
    ActivityCompat.requestPermissions(activity, new String[] { permission },
        LOCATION_PERMISSION_REQUEST_CODE);
  }

  // ---- Platform versions

  public static boolean isLollipopOrLater() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
  }

  public static boolean isOreoOrAbove() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
  }

  /** Notification channels exist from Android 8.0 on. */
  public static boolean shouldUseNotificationChannels() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
  }

  /**
   * With notification channels the local notification options live in the system settings, so the
   * settings screen shows them as a link there.
   */
  public static boolean shouldShowLocalAsLink() {
    return shouldUseNotificationChannels();
  }

  /** App shortcuts (ShortcutManager) exist from Android 7.1 on. */
  public static boolean supportsShortcuts() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1;
  }

  /** Pinned shortcuts exist from Android 8.0 on. */
  public static boolean supportsPinnedShortcuts() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
  }

  public static boolean isAutofillSupported() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
  }

  // ---- Notifications and features

  /** Removes the notifications of a section ("inbox" or "hangouts") when the user opens it. */
  public static void clearNotifications(Context context, String section) {
    NotificationManager manager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    if (manager == null) return;
    if ("inbox".equals(section)) {
      manager.cancel(INBOX_NOTIFIER_ID);
    } else if ("hangouts".equals(section)) {
      manager.cancel(HANGOUT_NOTIFIER_ID);
      manager.cancel("VIEW_HANGOUTS", NOTIFIER_ID);
    }
  }

  /** Remembers that the user has opened the feature. */
  public static void markFeatureUsed(Context context, String feature) {
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putBoolean("feature_used_" + feature, true).apply();
  }

  // ---- Uris and accounts

  /** True for content:, file: and android.resource: uris (on the device, not fetched). */
  public static boolean isLocalUri(Uri uri) {
    if (uri == null) return false;
    String scheme = uri.getScheme();
    return scheme == null || "content".equals(scheme) || "file".equals(scheme)
        || "android.resource".equals(scheme);
  }

  /** The e-mail addresses of the accounts on the device, read on the io scheduler. */
  public static Observable<List<String>> getAccountEmails(final AccountManager accountManager,
      final Context context) {
    return Observable.fromCallable(() -> {
      Set<String> emails = new LinkedHashSet<>();
      if (hasPermission(context, Manifest.permission.GET_ACCOUNTS)
          || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        for (Account account : accountManager.getAccounts()) {
          if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches()) emails.add(account.name);
        }
      }
      return (List<String>) new ArrayList<>(emails);
    }).subscribeOn(Schedulers.io());
  }
}
