/*
 * Maps the Blueprint being shown to an analytics screen view and, where a name exists, an
 * analytics event. trackScreen picks an event name by the screen's exact runtime class. For five
 * verification screens it matches by simple class name through SimpleNameMatcher instead. It
 * always reports a screen view, falling back to the fully qualified class name when no event name
 * exists. Only named screens go on to an event: a few send a Bundle of ids, roles or modes read
 * from the screen object, and the rest send the name alone. The private matcher values at the end
 * are read only by the when in trackScreen.
 */
package com.fentevia.mobile.ui.util

import android.os.Bundle

import com.fentevia.mobile.Analytics
import com.fentevia.mobile.mortar.Blueprint
import com.fentevia.mobile.ui.dashboard.DashboardScreen
import com.fentevia.mobile.ui.events.MyEventsScreen
import com.fentevia.mobile.ui.events.create.CreateEventScreen
import com.fentevia.mobile.ui.events.detail.EventDetailsScreen
import com.fentevia.mobile.ui.events.participants.EventParticipantsScreen
import com.fentevia.mobile.ui.friends.MyFriendsScreen
import com.fentevia.mobile.ui.hangout.HangoutChatScreen
import com.fentevia.mobile.ui.hangout.HangoutsScreen
import com.fentevia.mobile.ui.hosting.HostingScreen
import com.fentevia.mobile.ui.manageplan.ManageSubsScreen
import com.fentevia.mobile.ui.messaging.ConversationScreen
import com.fentevia.mobile.ui.messaging.InboxScreen
import com.fentevia.mobile.ui.messaging.templates.MessageTemplatesScreen
import com.fentevia.mobile.ui.messaging.templates.edit.CreateMessageTemplateScreen
import com.fentevia.mobile.ui.messaging.templates.edit.EditMessageTemplateScreen
import com.fentevia.mobile.ui.posttrip.DidNotStayScreen
import com.fentevia.mobile.ui.posttrip.NegativeTagsScreen
import com.fentevia.mobile.ui.posttrip.PositiveTagsScreen
import com.fentevia.mobile.ui.posttrip.RecommendScreen
import com.fentevia.mobile.ui.posttrip.ReportScreen
import com.fentevia.mobile.ui.profile.MyProfileScreen
import com.fentevia.mobile.ui.profile.ProfileHomeScreen
import com.fentevia.mobile.ui.profile.ProfileScreen
import com.fentevia.mobile.ui.profile.bookmarks.BookmarksScreen
import com.fentevia.mobile.ui.profile.composer.MessageComposerScreen
import com.fentevia.mobile.ui.profile.composer.OfferConversationComposerScreen
import com.fentevia.mobile.ui.profile.composer.OfferVisitComposerScreen
import com.fentevia.mobile.ui.profile.composer.RequestComposerScreen
import com.fentevia.mobile.ui.profile.edit.EditAddresScreen
import com.fentevia.mobile.ui.profile.edit.EditAddressLocationScreen
import com.fentevia.mobile.ui.profile.edit.EditProfileScreen
import com.fentevia.mobile.ui.profile.photo.AlbumsScreen
import com.fentevia.mobile.ui.profile.photo.GalleryScreen
import com.fentevia.mobile.ui.profile.photo.PhotoPagerScreen
import com.fentevia.mobile.ui.profile.photo.PhotoUploadScreen
import com.fentevia.mobile.ui.profile.reference.CreatePersonalReferenceScreen
import com.fentevia.mobile.ui.profile.reference.ProfileReferencesScreen
import com.fentevia.mobile.ui.profile.reference.response.CreateResponseScreen
import com.fentevia.mobile.ui.profile.verification.GetVerifiedGooglePayScreen
import com.fentevia.mobile.ui.profile.verification.GetVerifiedScreen
import com.fentevia.mobile.ui.publictrips.MyVisitsScreen
import com.fentevia.mobile.ui.publictrips.edit.CreateVisitScreen
import com.fentevia.mobile.ui.publictrips.edit.EditVisitScreen
import com.fentevia.mobile.ui.publictrips.share.ShareVisitScreen
import com.fentevia.mobile.ui.search.ExploreScreen
import com.fentevia.mobile.ui.search.LocationEntryScreen
import com.fentevia.mobile.ui.search.events.SearchEventsScreen
import com.fentevia.mobile.ui.search.filter.HostFilterScreen
import com.fentevia.mobile.ui.search.filter.TravelerFilterScreen
import com.fentevia.mobile.ui.search.hosts.SearchHostsScreen
import com.fentevia.mobile.ui.search.hosts.SearchMembersScreen
import com.fentevia.mobile.ui.search.travelers.SearchTravelersScreen
import com.fentevia.mobile.ui.settings.DataSavingScreen
import com.fentevia.mobile.ui.settings.EditAccountScreen
import com.fentevia.mobile.ui.settings.HelpScreen
import com.fentevia.mobile.ui.settings.NotificationSettingScreen
import com.fentevia.mobile.ui.settings.SettingsScreen
import com.fentevia.mobile.ui.setup.EntryScreen
import com.fentevia.mobile.ui.setup.FacebookSignupExtraScreen
import com.fentevia.mobile.ui.setup.LoginScreen
import com.fentevia.mobile.ui.setup.SignupCredentialsScreen
import com.fentevia.mobile.ui.setup.SignupScreen

import timber.log.Timber

/**
 * Everything depends on the runtime class of screen, so a subclass of a listed screen does not
 * match its parent's branch and falls to else unless it is listed itself.
 */
fun Analytics.trackScreen(screen: Blueprint) {
  // javaClass is the runtime class, so the branches below compare classes by equality rather than
  // testing instanceof.
  val screenClass: Class<out Blueprint> = screen.javaClass
  // The first matching branch wins. A null result, from GetVerifiedScreen or from else, means only
  // a screen view is logged. Several classes share one name: for example, ProfileScreen and
  // MyProfileScreen both give profile_page and are told apart later by the type argument.
  val eventName = when (screenClass) {
    EntryScreen::class.java -> "welcome_page"
    DashboardScreen::class.java -> "dashboard_page"
    LoginScreen::class.java -> "sign_in_page"
    SignupScreen::class.java -> "sign_up_page"
    SignupCredentialsScreen::class.java -> "sign_up_location_page"
    FacebookSignupExtraScreen::class.java -> "sign_up_facebook_extra_page"
    SettingsScreen::class.java -> "preferences_page"
    EditAccountScreen::class.java -> "preferences_account_page"
    NotificationSettingScreen::class.java -> "preferences_notifications_page"
    HelpScreen::class.java -> "preferences_help_page"
    // Listed explicitly with null, so this screen gets a screen view under its class name but no
    // event.
    GetVerifiedScreen::class.java -> null
    CreatePersonalReferenceScreen::class.java -> "reference_new_page"
    ProfileReferencesScreen::class.java -> "profile_references_page"
    MessageComposerScreen::class.java -> "message_send_page"
    InboxScreen::class.java -> "inbox_page"
    ConversationScreen::class.java -> "inbox_thread_page"
    EventDetailsScreen::class.java -> "event_page"
    MyEventsScreen::class.java -> "events_page"
    EventParticipantsScreen::class.java -> "event_participants_page"
    MessageTemplatesScreen::class.java -> "message_templates_page"
    CreateMessageTemplateScreen::class.java -> "message_templates_new_page"
    EditMessageTemplateScreen::class.java -> "message_templates_edit_page"
    RequestComposerScreen::class.java -> "couch_request_new_page"
    OfferConversationComposerScreen::class.java -> "couch_offer_new_page"
    // Both offer composers report the same event name, so the name alone cannot tell them apart.
    OfferVisitComposerScreen::class.java -> "couch_offer_new_page"
    SearchHostsScreen::class.java -> "search_hosts_page"
    SearchMembersScreen::class.java -> "search_members_page"
    SearchEventsScreen::class.java -> "search_events_page"
    SearchTravelersScreen::class.java -> "search_travelers_page"
    MyVisitsScreen::class.java -> "public_trips_page"
    CreateVisitScreen::class.java -> "public_trip_new_page"
    EditVisitScreen::class.java -> "public_trip_edit_page"
    GalleryScreen::class.java -> "profile_photos_page"
    ProfileScreen::class.java -> "profile_page"
    MyProfileScreen::class.java -> "profile_page"
    EditProfileScreen::class.java -> "profile_edit_page"
    HangoutChatScreen::class.java -> "hangouts_detail_page"
    HangoutsScreen::class.java -> "hangouts_page"
    HostingScreen::class.java -> "hosting_page"
    PhotoPagerScreen::class.java -> "photo_pager_page"
    DidNotStayScreen::class.java -> "reference_nostay_page"
    // Negative and positive tags share reference_endorse_page, and the type argument added further
    // down separates them.
    NegativeTagsScreen::class.java -> "reference_endorse_page"
    PositiveTagsScreen::class.java -> "reference_endorse_page"
    RecommendScreen::class.java -> "reference_takeover_page"
    ReportScreen::class.java -> "reference_safetyreport_page"
    EditAddresScreen::class.java -> "edit_address_page"
    EditAddressLocationScreen::class.java -> "edit_address_pin_page"
    PhotoUploadScreen::class.java -> "photo_upload_page"
    CreateResponseScreen::class.java -> "create_response_page"
    in PHONE_VERIFICATION_CODE_ENTER -> "verification_phone_code_page"
    in PHONE_VERIFICATION_COMPLETED -> "verification_phone_completed_page"
    in PHONE_VERIFICATION_ENTRY -> "verification_phone_page"
    // The three branches just above use the in operator, which calls SimpleNameMatcher.contains
    // with screenClass rather than comparing classes.
    HostFilterScreen::class.java -> "host_filter_page"
    TravelerFilterScreen::class.java -> "traveler_filter_page"
    MyFriendsScreen::class.java -> "my_friends_page"
    CreateEventScreen::class.java -> "event_create_page"
    in ID_VERIFICATION_ENTRY -> "verification_govid_page"
    in ID_VERIFICATION_COMPLETED -> "verification_govid_completed_page"
    AlbumsScreen::class.java -> "profile_albums_page"
    ProfileHomeScreen::class.java -> "profile_home_page"
    BookmarksScreen::class.java -> "bookmarks_page"
    GetVerifiedGooglePayScreen::class.java -> "getverified_google_pay_page"
    DataSavingScreen::class.java -> "data_saving_page"
    ExploreScreen::class.java -> "explore_page"
    LocationEntryScreen::class.java -> "location_entry_page"
    ShareVisitScreen::class.java -> "public_trip_created_page"
    ManageSubsScreen::class.java -> "manage_in_app_subs_page"
    else -> null
  }

  // Runs before the null check, so every screen, named or not, produces a screen view. The first
  // argument is always the fully qualified class name, and the second is the event name or that
  // same class name. For example, GetVerifiedScreen passes its class name twice.
  logScreenView(screenClass.name, eventName ?: screenClass.name)

  // Unnamed screens stop here with only a verbose log, so no event is sent for them.
  if (eventName == null) {
    Timber.v("No screen event name for screen: %s", screenClass.simpleName)
    return
  }

  // Only named screens reach this chain. The classes it lists send logEvent with a Bundle of
  // values taken from the screen object, and every other named screen gets logSimpleEvent at the
  // end.
  if (ProfileScreen::class.java == screenClass) {
    val args = Bundle(1).apply {
      // The value other here and mine in the next branch separate the two screens that share
      // profile_page.
      putString("type", "other")
      putString("id", (screen as ProfileScreen).userId)
    }
    logEvent(args, eventName)
  }
  else if (MyProfileScreen::class.java == screenClass) {
    val args = Bundle(1).apply {
      putString("type", "mine")
      putString("id", (screen as ProfileScreen).userId)
    }
    logEvent(args, eventName)
  }
  else if (EventDetailsScreen::class.java == screenClass) {
    val args = Bundle(1).apply { putString("id", (screen as EventDetailsScreen).data.eventId) }
    logEvent(args, eventName)
  }
  else if (SignupCredentialsScreen::class.java == screenClass) {
    // This screen always reports type email; nothing is read from the screen object.
    val args = Bundle(1).apply { putString("type", "email") }
    logEvent(args, eventName)
  }
  else if (DidNotStayScreen::class.java == screenClass) {
    // isHostMe picks the role: true gives host and false gives surfer. The tags and report
    // branches below use the same mapping.
    val isHost = (screen as DidNotStayScreen).feedback.isHostMe
    val args = Bundle(1).apply { putString("role", if (isHost) "host" else "surfer") }
    logEvent(args, eventName)
  } else if (PositiveTagsScreen::class.java == screenClass) {
    val isHost = (screen as PositiveTagsScreen).postTripFeedback.isHostMe
    val args = Bundle(1).apply {
      putString("type", "positive")
      putString("role", if (isHost) "host" else "surfer")
    }
    logEvent(args, eventName)
  }
  else if (NegativeTagsScreen::class.java == screenClass) {
    val isHost = (screen as NegativeTagsScreen).postTripFeedback.isHostMe
    val args = Bundle(1).apply {
      putString("type", "negative")
      putString("role", if (isHost) "host" else "surfer")
    }
    logEvent(args, eventName)
  }
  else if (ReportScreen::class.java == screenClass) {
    val isHost = (screen as ReportScreen).feedback.isHostMe
    val args = Bundle(1).apply { putString("role", if (isHost) "host" else "surfer") }
    logEvent(args, eventName)
  }
  else if (ProfileHomeScreen::class.java == screenClass) {
    val args = Bundle(1).apply { putString("id", (screen as ProfileHomeScreen).user.id) }
    logEvent(args, eventName)
  }
  else if (AlbumsScreen::class.java == screenClass) {
    val args = Bundle(1).apply { putString("id", (screen as AlbumsScreen).userId) }
    logEvent(args, eventName)
  }
  else if (LocationEntryScreen::class.java == screenClass) {
    // The search mode is passed on exactly as read from the screen's args.
    val args = Bundle(1).apply { putString("search_mode", (screen as LocationEntryScreen).args.mode) }
    logEvent(args, eventName)
  }
  else if (ConversationScreen::class.java == screenClass) {
    // Conversations report their id under thread_id rather than id.
    val args = Bundle(1).apply { putString("thread_id", (screen as ConversationScreen).conversationId) }
    logEvent(args, eventName)
  }
  else {
    // Every named screen without its own branch, for example InboxScreen, is sent by event name
    // only.
    logSimpleEvent(eventName)
  }
}

// Matches a screen class by its simple name only
private class SimpleNameMatcher(private val simpleName: String) {
  /**
   * Backs the in operator in trackScreen's when. The package is ignored and the comparison is
   * case-sensitive String equality, so same-named classes in different packages all match.
   */
  operator fun contains(screenClass: Class<*>): Boolean = simpleName == screenClass.simpleName
}

/**
 * These five matchers are checked in the when's order like any other branch, so an exact-class
 * branch listed before them would win for the same class.
 */
private val PHONE_VERIFICATION_CODE_ENTER = SimpleNameMatcher("PhoneVerificationCodeEntryScreen")
private val PHONE_VERIFICATION_COMPLETED = SimpleNameMatcher("PhoneVerificationCompletedScreen")
private val PHONE_VERIFICATION_ENTRY = SimpleNameMatcher("PhoneVerificationEntryScreen")
private val ID_VERIFICATION_ENTRY = SimpleNameMatcher("IdVerificationScreen")
private val ID_VERIFICATION_COMPLETED = SimpleNameMatcher("IdVerificationCompletedScreen")
