/*
 * Maps incoming web links on the app's own host to native screens, and builds Firebase Dynamic
 * Links for sharing events and invites. resolveScreen reads the first three path segments of a
 * link and copies its utm parameters into an analytics bundle. It then logs a deep_link event and
 * returns one screen or an ordered list of screens. Links it cannot show raise
 * UnsupportedFenteviaLinkException, and links on other hosts yield null. shareEvent and
 * shareInvite both go through buildDynamicLink and then createShortLink, so both carry the same
 * Android, iOS and analytics parameters and fall back to a fixed uri when shortening fails.
 */
package com.fentevia.mobile.ui;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.AccountUtils;
import com.fentevia.mobile.manager.NotificationController;
import com.fentevia.mobile.ui.dashboard.DashboardScreen;
import com.fentevia.mobile.ui.events.MyEventsScreen;
import com.fentevia.mobile.ui.events.create.CreateEventScreen;
import com.fentevia.mobile.ui.events.detail.EventDetailsScreen;
import com.fentevia.mobile.ui.friends.MyFriendsScreen;
import com.fentevia.mobile.ui.hangout.HangoutChatScreen;
import com.fentevia.mobile.ui.hangout.HangoutsScreen;
import com.fentevia.mobile.ui.hosting.HostingScreen;
import com.fentevia.mobile.ui.messaging.ConversationScreen;
import com.fentevia.mobile.ui.messaging.InboxScreen;
import com.fentevia.mobile.ui.profile.MyProfileScreen;
import com.fentevia.mobile.ui.profile.ProfileScreen;
import com.fentevia.mobile.ui.profile.edit.EditProfileScreen;
import com.fentevia.mobile.ui.profile.friends.ProfileFriendsScreen;
import com.fentevia.mobile.ui.profile.reference.ProfileReferencesScreen;
import com.fentevia.mobile.ui.publictrips.MyVisitsScreen;
import com.fentevia.mobile.ui.search.events.SearchEventsScreen;
import com.fentevia.mobile.ui.util.RemoteConfigManager;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Set;

import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class DeepLinks {
  /**
   * Keys under which resolveScreen stores the utm_source, utm_medium and utm_campaign query values
   * in its analytics bundle.
   */
  public static final String CAMPAIGN = "campaign";
  public static final String SOURCE = "source";
  public static final String MEDIUM = "medium";
  /**
   * Bundle key holding the full incoming link as a string.
   */
  public static final String URI = "uri";
  /**
   * Query parameter names read from incoming links and appended to the event share fallback link.
   */
  public static final String UTM_CAMPAIGN = "utm_campaign";
  public static final String UTM_SOURCE = "utm_source";
  public static final String UTM_MEDIUM = "utm_medium";
  /**
   * Campaign values passed to buildDynamicLink; the event one also becomes utm_campaign on the
   * event fallback link.
   */
  public static final String UTM_CAMPAIGN_EVENT_SOCIAL_SHARE = "event_social_share";
  public static final String UTM_CAMPAIGN_INVITE = "invitefriends";

  public final Context context;
  public final RemoteConfigManager remoteConfigManager;
  public final NotificationController notificationController;
  public final Analytics analytics;
  /**
   * Compared case-insensitively against the host of incoming links, and used as the authority of
   * the invite and user links this class builds.
   */
  public final String host;
  public final com.google.firebase.dynamiclinks.FirebaseDynamicLinks dynamicLinks;
  /**
   * buildDynamicLink checks this against two short-link domain patterns and sets it as the link
   * prefix in every case.
   */
  public final String domainUriPrefix;

  public DeepLinks(CsApp csApp, RemoteConfigManager remoteConfigManager,
    NotificationController notificationController, Analytics analytics,
    com.google.firebase.dynamiclinks.FirebaseDynamicLinks dynamicLinks, String domainUriPrefix) {
    // The application is kept as the context, so prefs, strings and the package name are read
    // through an object that outlives any one screen.
    context = csApp;
    this.remoteConfigManager = remoteConfigManager;
    this.notificationController = notificationController;
    this.analytics = analytics;
    this.host = "www.travelapp.example";
    this.dynamicLinks = dynamicLinks;
    this.domainUriPrefix = domainUriPrefix;
  }

  /**
   * Returns true if the given intent is an image share intent of type ACTION_SEND and
   * ACTION_SEND_MULTIPLE If it is this also checks if it still has an actual image
   */
  public static boolean isImageShare(android.content.Intent intent) {
    // getType is null for intents without a MIME type, so it is checked before startsWith;
    // image/jpeg passes, text/plain does not.
    String type = intent.getType();
    if (type == null || !type.startsWith("image/")) {
      return false;
    }

    if (android.content.Intent.ACTION_SEND.equals(intent.getAction())) {
      Uri stream = intent.getParcelableExtra(android.content.Intent.EXTRA_STREAM);
      return stream != null;
    }

    if (android.content.Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
      ArrayList<Uri> streams =
        intent.getParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM);
      // For multiple shares an empty stream list counts the same as no list.
      return streams != null && streams.size() > 0;
    }
    // Any other action, such as ACTION_VIEW with an image type, is not treated as a share.
    return false;
  }

  /**
   * Creates short link using Firebase Dynamic Link client SDK. The given uri is handed to the
   * completion listener together with the consumer.
   */
  public final void createShortLink(DynamicLink.Builder dynamicLinkBuilder,
    Consumer deepLinkConsumer, Uri shortLink) {
    // Without the API key no request is made, and the caller gets an exception instead of a
    // callback. This returns before the link exists. The result reaches the consumer only through
    // the listener: the short link, or the given uri when the request failed.
    dynamicLinkBuilder.buildShortDynamicLink().addOnCompleteListener(task -> {
      Uri link = task.isSuccessful() ? task.getResult().getShortLink() : shortLink;
      // A failing consumer is only logged, so its exception does not propagate out of the
      // completion listener.
      try {
        deepLinkConsumer.accept(link);
      } catch (Exception e) {
        Timber.e(e, "Error while sharing link %s", link);
      }
    });
  }

  /**
   * Resolves a supported web link on our host to the screen, or list of screens, to show in the
   * native app. Returns null if the link belongs to another host.
   *
   * @return screen or screen stack to show for the link
   */
  public final Object resolveScreen(boolean fcm, Uri uri)
    throws UnsupportedFenteviaLinkException {
    // getHost returns null for links without an authority; equalsIgnoreCase then returns false and
    // the method returns null.
    String uriHost = uri.getHost();
    // Check if the root domains are the same
    if (host.equalsIgnoreCase(uriHost)) {
      Object screenAction = null;
      // Segments are taken by position: for /users/123/references, mainPath is users, subPath is
      // 123 and wildCardPath is references; missing ones stay null.
      String mainPath =
        uri.getPathSegments().size() > 0 ? uri.getPathSegments().get(0) : null;
      String subPath = uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : null;
      String wildCardPath = uri.getPathSegments().size() > 2 ? uri.getPathSegments().get(2) : null;
      final String action = "action";
      // The capacity of 3 is only a starting size; the bundle grows as the utm values and the
      // action key are added.
      Bundle bundle = new Bundle(3);
      bundle.putBoolean("fcm", fcm);
      bundle.putString(URI, uri.toString());

      // Only the three utm keys are copied, renamed to source, medium and campaign; every other
      // query parameter stays out of the bundle.
      Set<String> queryVars = uri.getQueryParameterNames();
      for (String key : queryVars) {
        switch (key) {
          case UTM_SOURCE:
            bundle.putString(SOURCE, uri.getQueryParameter(key));
            break;
          case UTM_MEDIUM:
            bundle.putString(MEDIUM, uri.getQueryParameter(key));
            break;
          case UTM_CAMPAIGN:
            bundle.putString(CAMPAIGN, uri.getQueryParameter(key));
            break;
        }
      }

      // A link with no path segment opens the dashboard and is logged with the action home.
      if (mainPath == null) {
        screenAction = new DashboardScreen();
        bundle.putString(action, "home");
        analytics.logEvent(bundle, "deep_link");
        return screenAction;
      }

      // Each branch that yields a screen writes its action name and logs deep_link first; branches
      // that throw log nothing.
      switch (mainPath) {
        case "users":
        case "people":
          // Without a second segment neither inner branch runs, so screenAction stays null and the
          // method returns null without logging.
          if (subPath != null) {
            String loggedInUserId = AccountUtils.getUserId(context);
            // The logged-in user's id or me selects the own-profile screens, so /users/me/edit
            // opens the own profile, while /users/edit reaches the edit branch below.
            if (subPath.equals(loggedInUserId) || "me".equals(subPath)) {
              if ("friends".equals(wildCardPath)) {
                // The list is a back stack in order: the profile first, then the friends screen
                // above it.
                screenAction = new ArrayList<>(2);
                ((ArrayList) screenAction).add(new MyProfileScreen(loggedInUserId, null));
                ((ArrayList) screenAction).add(new MyFriendsScreen());
                bundle.putString(action, "profile_friends_page");
                analytics.logEvent(bundle, "deep_link");
              } else if ("references".equals(wildCardPath)) {
                screenAction = new ArrayList<>(2);
                // The tab query values host, surf and friend pick a tab; any other value, or none,
                // leaves it null.
                ProfileReferencesScreen.Tab tab = null;
                String tabString = uri.getQueryParameter("tab");
                if ("host".equals(tabString)) {
                  tab = ProfileReferencesScreen.Tab.FROM_HOSTS;
                } else if ("surf".equals(tabString)) {
                  tab = ProfileReferencesScreen.Tab.FROM_SURFERS;
                } else if ("friend".equals(tabString)) {
                  tab = ProfileReferencesScreen.Tab.OTHER;
                }
                ((ArrayList) screenAction).add(new MyProfileScreen(loggedInUserId, null));
                ((ArrayList) screenAction).add(new ProfileReferencesScreen(loggedInUserId, null, tab));
                bundle.putString(action, "profile_references_page");
                analytics.logEvent(bundle, "deep_link");
              } else {
                // The display name comes from the sessionPrefsV5 prefs and is null when no name is
                // stored there.
                screenAction = new MyProfileScreen(loggedInUserId,
                  context.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                    .getString("user_public_name", null));
                bundle.putString(action, "profile_page");
                analytics.logEvent(bundle, "deep_link");
              }
            } else { // Other user profile page
              // edit and the listed account page names are checked before subPath is used as a
              // user id, so these names never reach ProfileScreen.
              if ("edit".equals(subPath)) {
                screenAction = new EditProfileScreen();
                bundle.putString(action, "profile_edit_page");
                analytics.logEvent(bundle, "deep_link");
              }
              // Account and auth pages of the website are not supported in the app
              else if (
                "sign_up".equals(subPath)
                  || "sign_in".equals(subPath)
                  || "sign_out".equals(subPath)
                  || "auth".equals(subPath)
                  || "password".equals(subPath)
                  || "confirmation".equals(subPath)
                  || "unlock".equals(subPath)
                  || "update_account_password".equals(subPath)
                  || "edit_account_email".equals(subPath)
                  || "update_account_email".equals(subPath)
                  || "new_step_one".equals(subPath)
                  || "new_step_two".equals(subPath)
                  || "fb_location_prompt".equals(subPath)
                  || "header".equals(subPath)
                  || "autocomplete".equals(subPath)
                  || "verification_module".equals(subPath)
                  || "profile_image".equals(subPath)
                  || "profile".equals(subPath)
                  || "hide_app_banner".equals(subPath)
                  || "accept_guests".equals(subPath)
                  || "decline_guests".equals(subPath)) {
                // These pages throw with the first argument true; the messages and unknown-section
                // cases pass false.
                throw new UnsupportedFenteviaLinkException(true, uri);
              } else if ("friends".equals(wildCardPath)) {
                // Same two-screen stack as the own-profile case, keyed by the other user's id.
                screenAction = new ArrayList<>(2);
                ((ArrayList) screenAction).add(new ProfileScreen(subPath, null));
                ((ArrayList) screenAction).add(new ProfileFriendsScreen(subPath, null, null));
                bundle.putString(action, "profile_friends_page");
                analytics.logEvent(bundle, "deep_link");
              } else if ("references".equals(wildCardPath)) {
                screenAction = new ArrayList<>(2);

                ProfileReferencesScreen.Tab tab = null;
                String tabString = uri.getQueryParameter("tab");
                if ("host".equals(tabString)) {
                  tab = ProfileReferencesScreen.Tab.FROM_HOSTS;
                } else if ("surf".equals(tabString)) {
                  tab = ProfileReferencesScreen.Tab.FROM_SURFERS;
                } else if ("friend".equals(tabString)) {
                  tab = ProfileReferencesScreen.Tab.OTHER;
                }
                ((ArrayList) screenAction).add(new ProfileScreen(subPath, null));
                ((ArrayList) screenAction).add(new ProfileReferencesScreen(subPath, null, tab));
                bundle.putString(action, "profile_references_page");
                analytics.logEvent(bundle, "deep_link");
              }
              // Other user profile page
              else if (
                wildCardPath == null
                  || "profile".equals(wildCardPath)
                  || "photos".equals(wildCardPath)
                  || "couch".equals(wildCardPath)) {
                // /users/123, /users/123/photos and /users/123/couch all open the same profile
                // screen; the third segment is not passed on.
                screenAction = new ProfileScreen(subPath, null);
                bundle.putString(action, "profile_page");
                analytics.logEvent(bundle, "deep_link");
              } else {
                // Any other third segment, such as /users/123/settings, is rejected.
                throw new UnsupportedFenteviaLinkException(true, uri);
              }
            }
          }
          break;
        case "dashboard":
          // Only the bare /dashboard path is accepted; any deeper segment throws.
          if (subPath == null) {
            screenAction = new DashboardScreen();
            bundle.putString(action, "dashboard_page");
            analytics.logEvent(bundle, "deep_link");
          } else {
            throw new UnsupportedFenteviaLinkException(true, uri);
          }
          break;
        case "messages":
          if (subPath == null) {
            screenAction = new InboxScreen();
            bundle.putString(action, "inbox_page");
            analytics.logEvent(bundle, "deep_link");
          } else if (wildCardPath == null && !"new".equals(subPath)) {
            screenAction = new ConversationScreen(subPath, null);
            bundle.putString(action, "inbox_thread_page");
            analytics.logEvent(bundle, "deep_link");
          } else {
            throw new UnsupportedFenteviaLinkException(false, uri);
          }
          break;
        case "hosting":
          // hosting and visits ignore all further segments, so /hosting/anything still opens the
          // hosting screen.
          screenAction = new HostingScreen();
          bundle.putString(action, "hosting_page");
          analytics.logEvent(bundle, "deep_link");
          break;
        case "visits":
          screenAction = new MyVisitsScreen();
          bundle.putString(action, "public_trips_page");
          analytics.logEvent(bundle, "deep_link");
          break;
        case "events":
          if (subPath != null) {
            // The fixed names are matched first, so attending, search and new are never taken as
            // event ids.
            if ("attending".equals(subPath)) {
              screenAction = new MyEventsScreen();
              bundle.putString(action, "events_page");
              analytics.logEvent(bundle, "deep_link");
            } else if ("search".equals(subPath)) {
              screenAction = new SearchEventsScreen();
              bundle.putString(action, "search_events_page");
              analytics.logEvent(bundle, "deep_link");
            } else if ("new".equals(subPath)) {
              screenAction = new CreateEventScreen();
              bundle.putString(action, "create_event_page");
              analytics.logEvent(bundle, "deep_link");
            } else if ("organizing".equals(subPath)
              || "past".equals(subPath)
              || "featured".equals(subPath)
              || (wildCardPath != null && !"attendees".equals(wildCardPath)
              && !"invitees".equals(wildCardPath))) {
              // Reached for organizing, past, featured, or a third segment other than attendees or
              // invitees; /events/42/attendees therefore falls through to the details of event 42.
              throw new UnsupportedFenteviaLinkException(true, uri);
            } else {
              screenAction = new EventDetailsScreen(subPath);
              bundle.putString(action, "event_page");
              analytics.logEvent(bundle, "deep_link");
            }
          } else {
            // A bare /events link opens event search, as /events/search does.
            screenAction = new SearchEventsScreen();
            bundle.putString(action, "search_events_page");
            analytics.logEvent(bundle, "deep_link");
          }
          break;
        case "mobile-hangouts":
          // Any second segment is taken as a hangout id; a third segment is ignored.
          if (subPath == null) {
            screenAction = new HangoutsScreen();
            bundle.putString(action, "hangouts_page");
          } else {
            screenAction = new HangoutChatScreen(subPath);
            bundle.putString(action, "hangouts_detail_page");
          }
          // Logged once after either branch, so both cases share one deep_link call.
          analytics.logEvent(bundle, "deep_link");
          break;
        case "invite":
          // shareInvite points its links at /invite on this host; receiving one also logs
          // friend_invite_received and opens the dashboard.
          bundle.putString(action, "invite");
          analytics.logEvent(bundle, "deep_link");
          analytics.logSimpleEvent("friend_invite_received");
          screenAction = new DashboardScreen();
          break;
        case "invite-friends":
          bundle.putString(action, "invite-friends");
          analytics.logEvent(bundle, "deep_link");
          screenAction = new DashboardScreen();
          // The flag is written to sessionPrefsV5Backup only with a valid session; without one the
          // dashboard still opens but nothing is stored. apply writes to disk in the background.
          if (AccountUtils.hasValidSession(context)) {
            // Update Flag Here
            android.content.SharedPreferences prefs =
              context.getSharedPreferences("sessionPrefsV5Backup", Context.MODE_PRIVATE);
            android.content.SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("shouldInviteFriends", true);
            editor.apply();
          }
          break;
        default:
          // Any first segment not listed, such as /about, is rejected with false.
          throw new UnsupportedFenteviaLinkException(false, uri);
      }
      // Callers must handle a single screen, an ArrayList of screens, or null from the users
      // branch without a subPath.
      return screenAction;
    }
    return null;
  }

  public enum DeepLinkType {
    INVITE, FCM, PHOTO_UPLOAD, VOICE_REPLY, SCREEN, NOTIFICATION_SETTINGS, INBOX, HANGOUTS, VIEW
  }

  public enum DeepLinkFeatureType {
    UNKNOWN,
    DASHBOARD,
    HANGOUTS, HANGOUT_CHAT,
    HOSTING,
    NEW_EVENT, MY_EVENTS, SEARCH_EVENTS, EVENT_DETAIL,
    MY_VISITS,
    MY_PROFILE, EDIT_PROFILE, PROFILE,
    INBOX, CONVERSATIONS
  }

  /**
   * Creates short url for event link and passes the result to the given consumer.
   */
  public final void shareEvent(Application application, String url, String title, String startDate,
    String photoUrl, Consumer consumer) {
    // The formatted date range becomes the description in the social preview.
    String dates = CsDateUtils.formatEventDateRange(application, startDate);

    // The consumer gets a plain-text share intent carrying the link.
    Consumer<Uri> completeListener = link -> {
      Intent shareIntent = new Intent(Intent.ACTION_SEND);
      shareIntent.setType("text/plain");
      shareIntent.putExtra(Intent.EXTRA_TEXT, link.toString());
      consumer.accept(shareIntent);
    };

    Uri longUri = Uri.parse(url);
    Uri photoUri;
    // Events without a photo fall back to the invite preview image chosen by remote config.
    if (photoUrl == null) {
      photoUri = Uri.parse(remoteConfigManager.getInviteSocialPhotoVariant());
    } else {
      photoUri = Uri.parse(photoUrl);
    }
    // Events pass null as the analytics content, where invites pass the creator.
    DynamicLink.Builder dynamicLinkBuilder =
      buildDynamicLink(longUri, UTM_CAMPAIGN_EVENT_SOCIAL_SHARE, null);
    DynamicLink.SocialMetaTagParameters.Builder socialBuilder =
      new DynamicLink.SocialMetaTagParameters.Builder();
    socialBuilder.setTitle(title);
    socialBuilder.setDescription(dates);
    socialBuilder.setImageUrl(photoUri);
    DynamicLink.SocialMetaTagParameters socialTags = socialBuilder.build();
    dynamicLinkBuilder.setSocialMetaTagParameters(socialTags);

    // Used only if shortening fails: /events/42 becomes
    // /events/42?utm_source=travelapp-android&utm_medium=android-app&utm_campaign=event_social_share.
    Uri fallbackUri = longUri.buildUpon().appendQueryParameter(UTM_SOURCE,
      "travelapp-android")
      .appendQueryParameter(UTM_MEDIUM, "android-app")
      .appendQueryParameter(UTM_CAMPAIGN, UTM_CAMPAIGN_EVENT_SOCIAL_SHARE)
      .build();

    createShortLink(dynamicLinkBuilder, completeListener, fallbackUri);
  }

  /**
   * Creates short url for invite link and passes the result to the given consumer.
   */
  public final void shareInvite(int type, Context activityContext, Consumer consumer,
    String creator) {
    // type is a string resource id; its text is handed to the listener as the default invite link.
    String defaultInviteLink = activityContext.getString(type);

    InviteCompleteListener completeListener =
      new InviteCompleteListener(0, activityContext, consumer, defaultInviteLink);

    // Link to the invite page on the website
    Uri uri = new Uri.Builder().scheme("https")
      .authority(host)
      .appendPath("invite")
      .appendQueryParameter("creator", creator)
      .build();
    // The creator is sent both as a query parameter on the link and as the analytics content.
    DynamicLink.Builder dynamicLinkBuilder = buildDynamicLink(uri, UTM_CAMPAIGN_INVITE, creator);
    DynamicLink.SocialMetaTagParameters.Builder socialBuilder =
      new DynamicLink.SocialMetaTagParameters.Builder();
    socialBuilder.setTitle(context.getString(R.string.friends_app_invite_social_title));
    socialBuilder.setDescription(context.getString(R.string.friends_app_invite_social_description));
    socialBuilder.setImageUrl(Uri.parse(remoteConfigManager.getInviteSocialPhotoVariant()));
    DynamicLink.SocialMetaTagParameters socialTags = socialBuilder.build();
    dynamicLinkBuilder.setSocialMetaTagParameters(socialTags);
    // On failure the listener receives the remote config defaultInviteLink, not the string
    // resource read above.
    createShortLink(dynamicLinkBuilder, completeListener,
      Uri.parse(remoteConfigManager.getConfig().getString("defaultInviteLink")));
  }

  /**
   * Shared deep link builder for adding analytics and android, ios params
   */
  public final DynamicLink.Builder buildDynamicLink(final Uri link, final String campaign,
    final String content) {
    // A new builder on each call, so settings made for one share do not carry into another.
    DynamicLink.Builder dynamicLinkBuilder = dynamicLinks.createDynamicLink();
    dynamicLinkBuilder.setLink(link);

    if (domainUriPrefix.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$")
      || domainUriPrefix.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
      String short_host = domainUriPrefix.replace("https://", "");
      dynamicLinkBuilder.setDynamicLinkDomain(short_host);
    }
    // Set in every case, whether or not the domain was recognized above.
    dynamicLinkBuilder.setDomainUriPrefix(domainUriPrefix);

    DynamicLink.AndroidParameters.Builder androidParams =
      new DynamicLink.AndroidParameters.Builder(context.getPackageName());
    dynamicLinkBuilder.setAndroidParameters(androidParams.build());
    // Set Google analytics parameters for event tracking
    DynamicLink.GoogleAnalyticsParameters.Builder analyticsBuilder =
      new DynamicLink.GoogleAnalyticsParameters.Builder();
    // Source and medium are fixed and match the utm values shareEvent puts on its fallback link.
    analyticsBuilder.setSource("travelapp-android");
    analyticsBuilder.setMedium("android-app");
    analyticsBuilder.setCampaign(campaign);
    analyticsBuilder.setContent(content);
    dynamicLinkBuilder.setGoogleAnalyticsParameters(analyticsBuilder.build());
    // Set IOS parameter for the App Store id
    DynamicLink.IosParameters.Builder iosParametersBuilder =
      new DynamicLink.IosParameters.Builder(context.getPackageName());
    iosParametersBuilder.setAppStoreId("YOUR_APP_STORE_ID");
    dynamicLinkBuilder.setIosParameters(iosParametersBuilder.build());
    return dynamicLinkBuilder;
  }

  /**
   * Returns the builder so callers can append more; usersUri("123") builds https on this host with
   * path /users/123, which resolveScreen opens as that profile, or as the own profile if 123 is
   * the logged-in id.
   */
  public final android.net.Uri.Builder usersUri(String userId) {
    return new android.net.Uri.Builder().scheme("https")
      .authority(host)
      .appendPath("users")
      .appendPath(userId);
  }
}
