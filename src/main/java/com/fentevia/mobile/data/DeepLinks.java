/*
 * Maps launch intents and links on the fixed fenteviaHost to screen objects, logging an analytics
 * event for most routes, and builds Firebase dynamic links. getScreenFromIntent sorts an intent
 * into one DeepLinkType through an ordered chain of checks and then builds the screen for that
 * type. Its FCM, VIEW and INVITE types hand the uri to screenFromUri, which reads up to three path
 * segments. Paths that are recognised but have no screen raise UnsupportedFenteviaLinkException,
 * and other hosts yield null. createDynamicLinkBuilder fills a builder for buildShortLink, and
 * buildUserUri makes profile links that screenFromUri maps back to ProfileScreen.
 */
package com.fentevia.mobile.data;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.app.RemoteInput;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.manager.NotificationController;
import com.fentevia.mobile.ui.dashboard.DashboardScreen;
import com.fentevia.mobile.ui.events.MyEventsScreen;
import com.fentevia.mobile.ui.events.create.CreateEventScreen;
import com.fentevia.mobile.ui.events.detail.EventDetailsScreen;
import com.fentevia.mobile.ui.hangout.HangoutsScreen;
import com.fentevia.mobile.ui.hosting.HostingScreen;
import com.fentevia.mobile.ui.messaging.ConversationScreen;
import com.fentevia.mobile.ui.messaging.InboxFilter;
import com.fentevia.mobile.ui.messaging.InboxScreen;
import com.fentevia.mobile.ui.profile.MyProfileScreen;
import com.fentevia.mobile.ui.profile.ProfileScreen;
import com.fentevia.mobile.ui.profile.edit.EditProfileScreen;
import com.fentevia.mobile.ui.profile.photo.PhotoUploadScreen;
import com.fentevia.mobile.ui.publictrips.MyVisitsScreen;
import com.fentevia.mobile.ui.search.events.SearchEventsScreen;
import com.fentevia.mobile.ui.settings.NotificationSettingScreen;
import com.fentevia.mobile.ui.util.RemoteConfigManager;
import com.fentevia.mobile.util.PersistentScreen;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Set;

import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Turns incoming intents and fentevia URIs into screens and logs analytics for each route. It
 * also builds Firebase dynamic links.
 */
@Singleton public class DeepLinks {

  public final Context context;
  public final RemoteConfigManager remoteConfigManager;
  public final FirebaseDynamicLinks dynamicLinks;
  public final NotificationController notificationController;
  public final Analytics analytics;
  /**
   * Host that every routed link must match, compared ignoring case. The constructor sets it to a
   * fixed value and does not take it from an argument.
   */
  public final String fenteviaHost;
  /**
   * Prefix for generated dynamic links. createDynamicLinkBuilder also derives the optional domain
   * parameter from it.
   */
  public final String domainUriPrefix;

  public DeepLinks(CsApp context, RemoteConfigManager remoteConfigManager,
      NotificationController notificationController,
      Analytics analytics, FirebaseDynamicLinks dynamicLinks,
      String domainUriPrefix) {
    this.context = context;
    this.remoteConfigManager = remoteConfigManager;
    this.notificationController = notificationController;
    this.analytics = analytics;
    this.fenteviaHost = "www.hostapp.example";
    this.dynamicLinks = dynamicLinks;
    this.domainUriPrefix = domainUriPrefix;
  }

  /**
   * Returns a builder carrying the target link, the domain prefix, this app's package name, fixed
   * utm source and medium values with the caller's campaign and content, and an iOS store id.
   * buildShortLink rejects a builder whose b bundle has no apiKey string, and this method puts no
   * apiKey there itself.
   */
  public final DynamicLink.Builder createDynamicLinkBuilder(Uri link, String utmCampaign,
      String utmContent) {
    DynamicLink.Builder builder = dynamicLinks.createDynamicLink();
    builder.c.putParcelable("link", link);
    String domainUriPrefix = this.domainUriPrefix;
    BaseBundle builderParameters = builder.b;
    // goo.gl and page.link prefixes also carry the bare host as "domain"
    if (domainUriPrefix.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$")
        || domainUriPrefix.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
      builderParameters.putString("domain", domainUriPrefix.replace("https://", ""));
    }
    builderParameters.putString("domainUriPrefix", domainUriPrefix);

    Bundle androidParams = new DynamicLink.AndroidParameters.Builder(context.getPackageName()).a;
    Bundle fdlParameters = builder.c;
    // putAll copies entries, so the Android, analytics and iOS keys all land in the bundle that
    // holds the link. A later bundle overwrites any key it shares with an earlier one.
    fdlParameters.putAll(androidParams);

    Bundle analyticsParams = new DynamicLink.GoogleAnalyticsParameters.Builder().a;
    analyticsParams.putString("utm_source", "hostapp-android");
    analyticsParams.putString("utm_medium", "android-app");
    analyticsParams.putString("utm_campaign", utmCampaign);
    analyticsParams.putString("utm_content", utmContent);
    fdlParameters.putAll(analyticsParams);

    Bundle iosParams = new DynamicLink.IosParameters.Builder().a;
    // App Store id of the iOS app
    iosParams.putString("isi", "APP_STORE_ID");
    fdlParameters.putAll(iosParams);
    return builder;
  }

  /**
   * Returns true only for an image MIME type that has something attached. A SEND intent needs a
   * non-null EXTRA_STREAM uri, and a SEND_MULTIPLE intent needs a non-empty uri list. A null
   * intent, a missing or non-image type, or any other action gives false. getScreenFromIntent
   * checks this before its PHOTO_UPLOAD branch, so that branch finds at least one uri.
   */
  public static boolean isImageShare(Intent intent) {
    String type = null;
    if (intent != null) {
      type = intent.getType();
    }

    if (type == null || !type.startsWith("image/")) {
      return false;
    }

    if (Intent.ACTION_SEND.equals(intent.getAction())) {
      Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
      return imageUri != null;
    }

    if (Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
      ArrayList<Uri> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
      if (uris != null && uris.size() > 0) {
        return true;
      }
    }

    return false;
  }

  /**
   * Throws IllegalArgumentException at once when the b bundle has no apiKey string. Otherwise it
   * passes that bundle on and attaches an UploadSubscriber built from this instance, the uri and
   * the listener.
   */
  public final void buildShortLink(DynamicLink.Builder builder, Consumer onCompleteListener,
      Uri uri) {
    Bundle builderParameters = builder.b;
    if (builderParameters.getString("apiKey") == null) {
      throw new IllegalArgumentException("Missing API key. Set with setApiKey().");
    }
    builder.a.d(builderParameters).b(new UploadSubscriber(0, this, uri, onCompleteListener));
  }

  /**
   * INBOX and HANGOUTS come from cs: scheme links. VOICE_REPLY is a SCREEN extra holding a
   * ConversationScreen plus a RemoteInput reply. Precedence is set by the checks in
   * getScreenFromIntent, not by the order of these values.
   */
  public enum DeepLinkType {
    INVITE, FCM, PHOTO_UPLOAD, VOICE_REPLY, SCREEN, NOTIFICATION_SETTINGS, INBOX, HANGOUTS, VIEW
  }

  /**
   * The fcm flag is chosen by the thrower. The FCM branch of getScreenFromIntent passes true.
   * screenFromUri passes a fixed true or false for each path, not its usingFirebase argument.
   */
  public static class UnsupportedFenteviaLinkException extends Exception {

    public final Uri uri;
    public final boolean fcm;

    public UnsupportedFenteviaLinkException(boolean fcm, Uri uri) {
      super(android.support.v4.media.a_2.B("Unsupported uri: ", uri));
      this.uri = uri;
      this.fcm = fcm;
    }
  }

  public final Uri.Builder buildUserUri(String publicName) {
    return new Uri.Builder().scheme("https")
        .authority(fenteviaHost)
        .appendPath("users")
        .appendPath(publicName);
  }

  /**
   * Check if Intent contains supported screen.
   */
  public final Parcelable getScreenFromIntent(Intent intent)
      throws UnsupportedFenteviaLinkException {
    Timber.d("Screen from intent: %s", intent);
    if (intent == null) {
      return null;
    }

    DeepLinkType deepLinkType = null;
    // The notification_select event is logged before any routing, so it is sent even when the
    // intent later yields no screen or throws.
    if (intent.hasExtra("com.fentevia.mobile.android.extras.NOTIFICATION")) {
      final String notificationId =
          intent.getStringExtra("com.fentevia.mobile.android.extras.NOTIFICATION");
      String source = null;
      String campaign = null;
      Bundle notificationParams = new Bundle(2);
      notificationParams.putString("id", notificationId);
      // source and campaign are never assigned in this method, so the event always carries source
      // hostapp and never a campaign.
      notificationParams.putString("source", TextUtils.isEmpty(source) ? "hostapp" : source);
      if (!TextUtils.isEmpty(campaign)) {
        notificationParams.putString("campaign", campaign);
      }
      notificationController.analytics.logEvent(notificationParams, "notification_select");
    }

    String intentAction = intent.getAction();
    Uri intentUri = intent.getData();
    Timber.d("Intent details. Action: %s, data: %s", intentAction, intentUri);

    // The checks run in this order and the first match wins. A VIEW intent for the fentevia
    // host is therefore handled as VIEW even if it also carries an FCM uri or a screen extra.
    if (Intent.ACTION_VIEW.equals(intentAction)
        && intentUri != null
        && fenteviaHost.equalsIgnoreCase(intentUri.getHost())) {
      deepLinkType = DeepLinkType.VIEW;
    } else if (Intent.ACTION_MAIN.equals(intentAction)
        && intentUri != null
        && fenteviaHost.equalsIgnoreCase(intentUri.getHost())) {
      deepLinkType = DeepLinkType.INVITE;
    } else if (intent.hasExtra("fentevia.uri")) {
      deepLinkType = DeepLinkType.FCM;
    } else if (isImageShare(intent)) {
      deepLinkType = DeepLinkType.PHOTO_UPLOAD;
    } else if (intent.hasExtra("com.fentevia.mobile.android.extras.SCREEN")) {
      Parcelable screen = intent.getParcelableExtra("com.fentevia.mobile.android.extras.SCREEN");
      // A reply counts only when the RemoteInput results carry the voice-reply key and the screen
      // extra is a ConversationScreen. Any other screen, or no reply, falls back to SCREEN.
      Bundle results = RemoteInput.getResultsFromIntent(intent);
      CharSequence reply = results != null
          ? results.getCharSequence("com.fentevia.mobile.android.extras.EXTRA_VOICE_REPLY")
          : null;
      if (reply != null && screen instanceof ConversationScreen) {
        deepLinkType = DeepLinkType.VOICE_REPLY;
      } else {
        deepLinkType = DeepLinkType.SCREEN;
      }
    } else if (intent.getCategories() != null && intent.getCategories()
        .contains("android.intent.category.NOTIFICATION_PREFERENCES")) {
      deepLinkType = DeepLinkType.NOTIFICATION_SETTINGS;
    } else if (intentUri != null && "cs".equals(intentUri.getScheme())) {
      String deepLinkPart = intentUri.getHost();
      if ("viewInbox".equals(deepLinkPart)) {
        deepLinkType = DeepLinkType.INBOX;
      } else if ("viewHangouts".equals(deepLinkPart)) {
        deepLinkType = DeepLinkType.HANGOUTS;
      } else {
        Timber.d("Intent has no specific requirement");
      }
    } else {
      Timber.d("Intent has no specific requirement");
    }

    // A null type means no route, so the method returns null rather than a default screen.
    if (deepLinkType == null) {
      return null;
    }

    switch (deepLinkType) {
      case FCM:
        String uriString = intent.getStringExtra("fentevia.uri");
        Timber.d("Handle FCM notification open: %s", uriString);
        Uri uri = Uri.parse(uriString);
        // screenFromUri returns null only for a host other than fenteviaHost, so an FCM link to
        // another site ends in an exception with fcm true and the parsed uri. A recognised path
        // that has no screen throws from screenFromUri itself.
        Parcelable screen = screenFromUri(true, uri);
        if (screen == null) {
          Timber.d("FCM Notification external link");
          throw new UnsupportedFenteviaLinkException(true, uri);
        } else {
          return screen;
        }
      case PHOTO_UPLOAD:
        Timber.d("Intent has Images in extra");
        // SEND gives a one-element list, and SEND_MULTIPLE replaces it with the extra's list. The
        // logged value is the count, for example 3 for three shared images.
        ArrayList<Uri> uris = new ArrayList<>(1);
        if (Intent.ACTION_SEND.equals(intent.getAction())) {
          Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
          uris.add(imageUri);
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
          uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        }

        Bundle photoSharedParams = new Bundle(1);
        photoSharedParams.putLong("value", uris.size());
        analytics.logEvent(photoSharedParams, "photo_shared_intent");

        return new PhotoUploadScreen(null, null, uris);
      case VOICE_REPLY:
        ConversationScreen screen2 = intent.getParcelableExtra("com.fentevia.mobile.android.extras.SCREEN");
        Timber.d("Intent has Screen in Extra: %s", screen2.getClass().getSimpleName());
        Bundle results = RemoteInput.getResultsFromIntent(intent);
        CharSequence input = results != null
            ? results.getCharSequence("com.fentevia.mobile.android.extras.EXTRA_VOICE_REPLY")
            : null;
        // The reply is read again here. Classification already required it to be non-null, so
        // toString has a value on this path, and the returned screen carries the reply text.
        screen2.screenData.replyText = input.toString();
        return screen2;
      case SCREEN:
        // The extra is returned unchanged, so any Parcelable stored under the SCREEN key becomes
        // the result.
        Parcelable extraScreen = intent.getParcelableExtra("com.fentevia.mobile.android.extras.SCREEN");
        Timber.d("Intent has Screen in Extra: %s", extraScreen.getClass().getSimpleName());
        return extraScreen;
      case NOTIFICATION_SETTINGS:
        Timber.d("Intent has INTENT_CATEGORY_NOTIFICATION_PREFERENCES in extra");
        return new NotificationSettingScreen();
      case INBOX:
        Bundle inboxShortcutParams = new Bundle(1);
        inboxShortcutParams.putString("action", "inbox_page");
        // Shortcut routes log app_shortcut rather than deep_link, using the same action names that
        // screenFromUri uses for these pages.
        analytics.logEvent(inboxShortcutParams, "app_shortcut");
        return new InboxScreen(InboxFilter.ALL);
      case HANGOUTS:
        Bundle hangoutsShortcutParams = new Bundle(1);
        hangoutsShortcutParams.putString("action", "hangouts_page");
        analytics.logEvent(hangoutsShortcutParams, "app_shortcut");
        return new HangoutsScreen();
      // Both types required data with the fentevia host, so the URI is resolved as a non-FCM
      // link.
      case INVITE:
      case VIEW:
        Uri cdUri = intent.getData();
        if (cdUri != null) {
          return screenFromUri(false, cdUri);
        }
        break;
      default:
        Timber.d("Intent has no specific requirement");
    }
    return null;
  }

  /**
   * Returns null for any host other than fenteviaHost. Known paths the app cannot show throw
   * UnsupportedFenteviaLinkException. Every screen that is opened is logged as a deep_link
   * event along with its action.
   */
  public final PersistentScreen screenFromUri(boolean usingFirebase, Uri uri)
      throws UnsupportedFenteviaLinkException {
    // equalsIgnoreCase is false for a null host, so hostless and foreign uris both skip all
    // routing and return null with nothing logged.
    String host = uri.getHost();
    PersistentScreen screen = null;

    if (fenteviaHost.equalsIgnoreCase(host)) {
      // First three path segments, null where the path is shorter
      String screenPath = uri.getPathSegments().size() > 0 ? uri.getPathSegments().get(0) : null;
      String second = uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : null;
      String third = uri.getPathSegments().size() > 2 ? uri.getPathSegments().get(2) : null;

      // Every deep_link event below carries fcm and uri. The capacity of 3 is only a hint, since
      // utm keys and the action may push it past three entries.
      Bundle dynamicLinkProperties = new Bundle(3);
      dynamicLinkProperties.putBoolean("fcm", usingFirebase);
      dynamicLinkProperties.putString("uri", uri.toString());

      Set<String> paramNames = uri.getQueryParameterNames();
      // Only the three utm keys are copied, each under a shorter name: utm_source=mail becomes
      // source=mail. All other query parameters are ignored.
      for (String paramName : paramNames) {
        switch (paramName) {
          case "utm_medium":
            dynamicLinkProperties.putString("medium",
                uri.getQueryParameter(paramName));
            break;
          case "utm_source":
            dynamicLinkProperties.putString("source",
                uri.getQueryParameter(paramName));
            break;
          case "utm_campaign":
            dynamicLinkProperties.putString("campaign",
                uri.getQueryParameter(paramName));
            break;
        }
      }

      // A bare host with no path segments counts as home and opens the dashboard.
      if (screenPath == null) {
        dynamicLinkProperties.putString("action", "home");
        analytics.logEvent(dynamicLinkProperties, "deep_link");
        return new DashboardScreen(0);
      }

      switch (screenPath) {
        case "mobile-hangouts":
          dynamicLinkProperties.putString("action", "hangouts_page");
          analytics.logEvent(dynamicLinkProperties, "deep_link");
          return new HangoutsScreen();
        case "messages":
          // messages alone opens the inbox, and messages/abc opens ConversationScreen for abc.
          // messages/new or anything three segments deep throws with fcm false.
          if (second == null) {
            dynamicLinkProperties.putString("action", "inbox_page");
            analytics.logEvent(dynamicLinkProperties, "deep_link");
            return new InboxScreen();
          } else if (third != null || "new".equals(second)) {
            throw new UnsupportedFenteviaLinkException(false, uri);
          } else {
            dynamicLinkProperties.putString("action", "inbox_thread_page");
            analytics.logEvent(dynamicLinkProperties, "deep_link");
            return new ConversationScreen(second, null);
          }
        case "people":
        case "users":
          // users or people without a name returns null without logging, unlike most routes.
          if (second == null) {
            return null;
          }

          Context context = this.context;
          String accountName = AccountUtils.getAccountName(context);
          // The signed-in account's name, or the alias me, opens MyProfileScreen with the
          // user_public_name value from sessionPrefsV5. That value is null if it was never stored.
          if (second.equals(accountName) || "me".equals(second)) {
            dynamicLinkProperties.putString("action", "profile_page");
            analytics.logEvent(dynamicLinkProperties, "deep_link");
            String firstNameText =
                context.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                    .getString("user_public_name", null);
            return new MyProfileScreen(accountName, firstNameText);
          }

          if ("edit".equals(second)) {
            dynamicLinkProperties.putString("action", "profile_edit_page");
            analytics.logEvent(dynamicLinkProperties, "deep_link");
            return new EditProfileScreen();
          }

          // These reserved second segments are never treated as user names, and each one throws
          // with fcm true.
          if ("sign_up".equals(second) || "sign_in".equals(second) || "sign_out".equals(second)
              || "auth".equals(second) || "password".equals(second) || "confirmation".equals(
            second) || "unlock".equals(second) ||
              "update_account_password".equals(second) || "edit_account_email".equals(second)
              || "update_account_email".equals(second) || "new_step_one".equals(second)
              || "new_step_two".equals(second) || "fb_location_prompt".equals(second) || "header"
              .equals(second) || "autocomplete".equals(second) || "verification_module".equals(
            second) || "profile_image".equals(second) || "profile".equals(second)
              || "hide_app_banner".equals(second) || "accept_guests".equals(second)
              || "decline_guests".equals(second)) {
            throw new UnsupportedFenteviaLinkException(true, uri);
          }

          // A missing third segment maps to the empty string, so it shares the profile case.
          // users/jo/photos opens ProfileScreen for jo, while users/jo/settings throws.
          String thirdMatch = third != null ? third : "";
          switch (thirdMatch) {
            case "":
            case "profile":
            case "photos":
            case "couch":
            case "references":
            case "friends":
              dynamicLinkProperties.putString("action", "profile_page");
              analytics.logEvent(dynamicLinkProperties, "deep_link");
              screen = new ProfileScreen(second, null);
              break;
            default:
              throw new UnsupportedFenteviaLinkException(true, uri);
          }
          break;
        case "visits":
          dynamicLinkProperties.putString("action", "public_trips_page");
          analytics.logEvent(dynamicLinkProperties, "deep_link");
          screen = new MyVisitsScreen();
          break;
        case "events":
          // events alone opens event search. attending, search and new open fixed screens.
          // organizing, past and featured throw with fcm true.
          if (second != null) {
            switch (second) {
              case "attending":
                dynamicLinkProperties.putString("action", "events_page");
                analytics.logEvent(dynamicLinkProperties, "deep_link");
                screen = new MyEventsScreen();
                break;
              case "search":
                dynamicLinkProperties.putString("action", "search_events_page");
                analytics.logEvent(dynamicLinkProperties, "deep_link");
                screen = new SearchEventsScreen();
                break;
              case "new":
                dynamicLinkProperties.putString("action", "create_event_page");
                analytics.logEvent(dynamicLinkProperties, "deep_link");
                screen = new CreateEventScreen();
                break;
              case "organizing": // fall-through deliberately
              case "past":
              case "featured":
                throw new UnsupportedFenteviaLinkException(true, uri);
              default:
                // Any other second segment is taken as an event id. events/42 and
                // events/42/attendees open EventDetailsScreen for 42, while events/42/edit throws.
                if (third == null || "attendees".equals(third) || "invitees".equals(third)) {
                  dynamicLinkProperties.putString("action", "event_page");
                  analytics.logEvent(dynamicLinkProperties, "deep_link");
                  screen = new EventDetailsScreen(second);
                  break;
                }

                throw new UnsupportedFenteviaLinkException(true, uri);
            }
          } else {
            dynamicLinkProperties.putString("action", "search_events_page");
            analytics.logEvent(dynamicLinkProperties, "deep_link");
            screen = new SearchEventsScreen();
          }
          break;
        case "dashboard":
          // Only the bare dashboard path is accepted. dashboard/anything throws with fcm true.
          if (second != null) {
            throw new UnsupportedFenteviaLinkException(true, uri);
          } else {
            dynamicLinkProperties.putString("action", "dashboard_page");
            analytics.logEvent(dynamicLinkProperties, "deep_link");
            screen = new DashboardScreen(0);
          }
          break;
        case "hosting":
          dynamicLinkProperties.putString("action", "hosting_page");
          analytics.logEvent(dynamicLinkProperties, "deep_link");
          screen = new HostingScreen();
          break;
        case "invite":
          dynamicLinkProperties.putString("action", "invite");
          analytics.logEvent(dynamicLinkProperties, "deep_link");
          screen = new DashboardScreen(0);
          // This route logs two events: deep_link with action invite, then friend_invite_received.
          analytics.logEvent("friend_invite_received");
          break;
        case "invite-friends":
          dynamicLinkProperties.putString("action", "invite-friends");
          analytics.logEvent(dynamicLinkProperties, "deep_link");
          screen = new DashboardScreen(0);

          Context ctx = this.context;
          // The shouldInviteFriends flag is written to the backup prefs only when an account
          // exists. The dashboard is returned either way.
          if (AccountUtils.hasAccount(ctx)) {
            ctx.getSharedPreferences("sessionPrefsV5Backup", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("shouldInviteFriends", true)
                .apply();
          }
          break;
        default:
          // Unknown first segments throw with fcm false, like the deeper messages paths.
          throw new UnsupportedFenteviaLinkException(false, uri);
      }
    }

    // Reached by the routes that set screen and break. The earlier return statements skip it.
    return screen;
  }
}
