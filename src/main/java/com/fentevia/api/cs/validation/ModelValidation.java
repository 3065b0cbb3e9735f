/*
 * Checks that model objects such as users, events, hangouts, conversations, friends, references,
 * search results and explore results carry their required fields, and that a few simple count and
 * status rules hold. Every public method except checkFriendsRequest and checkReference catches any
 * Throwable and rethrows it as a validation exception named for that model, keeping the original
 * as the cause. Private helpers do not catch, so their failures rise to the nearest public
 * wrapper. When one public check calls another, the causes nest, for example a photo error inside
 * an album error. The methods keep no shared state, but inside each method the checks run in
 * sequence and the first failure ends it.
 */
package com.fentevia.api.cs.validation;

import com.fentevia.api.cs.model.Address;
import com.fentevia.api.cs.model.Album;
import com.fentevia.api.cs.model.AlbumList;
import com.fentevia.api.cs.model.ApiError;
import com.fentevia.api.cs.model.BaseEvent;
import com.fentevia.api.cs.model.BaseUser;
import com.fentevia.api.cs.model.BaseVisit;
import com.fentevia.api.cs.model.Bookmark;
import com.fentevia.api.cs.model.BookmarksResponse;
import com.fentevia.api.cs.model.Completeness;
import com.fentevia.api.cs.model.Conversation;
import com.fentevia.api.cs.model.CouchVisit;
import com.fentevia.api.cs.model.EventComment;
import com.fentevia.api.cs.model.EventDetails;
import com.fentevia.api.cs.model.ExploreEvent;
import com.fentevia.api.cs.model.ExploreHost;
import com.fentevia.api.cs.model.ExploreResponse;
import com.fentevia.api.cs.model.ExploreTraveler;
import com.fentevia.api.cs.model.Friend;
import com.fentevia.api.cs.model.FriendListMeta;
import com.fentevia.api.cs.model.FriendRequest;
import com.fentevia.api.cs.model.FriendStatusResponse;
import com.fentevia.api.cs.model.FriendsResponse;
import com.fentevia.api.cs.model.HostAvailability;
import com.fentevia.api.cs.model.Hosting;
import com.fentevia.api.cs.model.InterestTag;
import com.fentevia.api.cs.model.InterestsResponse;
import com.fentevia.api.cs.model.ListAlbum;
import com.fentevia.api.cs.model.Message;
import com.fentevia.api.cs.model.MessageTemplate;
import com.fentevia.api.cs.model.MyEvent;
import com.fentevia.api.cs.model.NotificationSettings;
import com.fentevia.api.cs.model.PendingRequestsResponse;
import com.fentevia.api.cs.model.Photo;
import com.fentevia.api.cs.model.PublicAddress;
import com.fentevia.api.cs.model.Reference;
import com.fentevia.api.cs.model.References;
import com.fentevia.api.cs.model.SearchEvent;
import com.fentevia.api.cs.model.SearchHost;
import com.fentevia.api.cs.model.SearchHostResults;
import com.fentevia.api.cs.model.SearchMember;
import com.fentevia.api.cs.model.SearchTraveler;
import com.fentevia.api.cs.model.SearchTravelerResults;
import com.fentevia.api.cs.model.Session;
import com.fentevia.api.cs.model.SuggestedFriendsResponse;
import com.fentevia.api.cs.model.SystemMessage;
import com.fentevia.api.cs.model.User;
import com.fentevia.api.cs.model.Verification;
import com.fentevia.api.cs.model.Visit;
import com.fentevia.api.cs.model.dashboard.Dashboard;
import com.fentevia.api.cs.model.dashboard.UserVisit;
import com.fentevia.api.cs.model.dashboard.VerificationPromotion;
import com.fentevia.api.cs.model.hangout.Hangout;
import com.fentevia.api.cs.model.hangout.HangoutComment;
import com.fentevia.api.cs.model.hangout.HangoutCommentsResponse;
import com.fentevia.api.cs.model.hangout.HangoutRequest;
import com.fentevia.api.cs.model.hangout.HangoutStatus;
import com.fentevia.api.cs.model.hangout.JoinedHangout;
import com.fentevia.api.cs.model.hangout.JoinedHangoutResults;
import com.fentevia.api.cs.model.hangout.SearchHangout;
import com.fentevia.api.cs.model.hangout.SearchHangoutResults;
import com.fentevia.api.cs.model.places.Coordinates;
import com.fentevia.api.cs.model.places.Prediction;
import com.fentevia.api.cs.model.posttrip.PostTripFeedback;
import com.fentevia.api.cs.model.posttrip.Tag;
import com.fentevia.api.cs.model.posttrip.TagGroup;
import com.fentevia.mobile.util.Preconditions;

import java.util.List;

import timber.log.Timber;

/**
 * Holds only static methods and no fields. Callers pick the public check that matches the object
 * they hold, and inspect the exception's cause chain to find the field that failed.
 */
public final class ModelValidation {
  private ModelValidation() {
    // No instances.
  }

  /**
   * The address is dereferenced without a null check, so callers must null-check it first, as
   * checkBaseEvent does. The id is checked first because it is concatenated into the failure
   * message for the description.
   */
  private static void checkAddress(Address address) {
    Preconditions.checkNotEmpty("Address id is null or Empty", address.getId());
    String addressDescription = address.getDescription();
    Preconditions.checkNotEmpty("Address description is null or Empty - id: " + address.getId(), addressDescription);
  }

  /**
   * A bad photo surfaces as a PhotoDataValidationException nested inside
   * AlbumDataValidationException, because checkPhoto is public and wraps its own failures. A null
   * photo list makes the for-each throw a NullPointerException, and the catch wraps that too. An
   * album with no photos passes.
   */
  public static void checkAlbum(Album album) {
    try {
      Preconditions.checkNotEmpty("Album id is null or Empty", album.getId());

      for (Photo photo : album.getPhotos()) {
        checkPhoto(photo);
      }
    } catch (Throwable e) {
      throw new AlbumDataValidationException("Error while validating album data", e);
    }
  }

  private static void checkAlbumList(AlbumList albumList) {
    // The album list and count only need to be present. The count is never compared with the size
    // of the list.
    Preconditions.checkNotNullWithMessage(albumList.getAlbums(), "User albums are null");
    Preconditions.checkNotNullWithMessage(albumList.getCount(), "Album list count is null or Empty");

    // checkListAlbums is public, so a malformed album arrives here already wrapped in
    // AlbumsDataValidationException and is wrapped again by the caller's catch.
    checkListAlbums(albumList.getAlbums());

    // The minimum size is tested only after every album has passed its own checks, so a malformed
    // album is reported before a short list. Example: a single valid album passes the loop, then
    // size 1 < 2 throws IllegalStateException.
    if (albumList.getAlbums().size() < 2) {
      throw new IllegalStateException("There must be at least 2 albums in an AlbumList");
    }
  }

  public static void checkApiError(ApiError apiError) {
    try {
      // The errors field is read directly. It must be non-null, but an empty list passes because
      // the loop then has nothing to check.
      Preconditions.checkNotNullWithMessage(apiError.errors, "ApiError errors is null or Empty");
      for (ApiError.ErrorDetails errorDetails : apiError.errors) {
        // Only each entry's code is required. A null entry in the list fails with a
        // NullPointerException, which is still wrapped as ApiErrorValidationException.
        Preconditions.checkNotEmpty("ApiError.Error code is null or Empty", errorDetails.code);
      }
    } catch (Throwable e) {
      throw new ApiErrorValidationException("Error while validating api error data", e);
    }
  }

  public static void checkAutocompleteResults(List<Prediction> predictions) {
    try {
      // A null list fails before the loop runs. An empty list passes.
      Preconditions.checkNotNullWithMessage(predictions, "");
      for (Prediction prediction : predictions) {
        checkPrediction(prediction);
      }
    } catch (Throwable e) {
      throw new AutocompleteDataValidationException("Error while validating autocomplete data", e);
    }
  }

  /**
   * Shared by checkMyEvent, checkEventDetails and checkSearchEvent, so a rule added here tightens
   * all three. The event itself is not null-checked.
   */
  private static void checkBaseEvent(BaseEvent event) {
    Preconditions.checkNotEmpty("Event id is null or Empty", event.getId());
    String eventStartTime = event.getStartTime();
    Preconditions.checkNotEmpty("Event startTime is null or Empty - id: " + event.getId(), eventStartTime);
    String eventTitle = event.getTitle();
    Preconditions.checkNotEmpty("Event title is null or Empty - id: " + event.getId(), eventTitle);
    // The address is null-checked here because checkAddress dereferences it without checking.
    // isFeatured only has to be present; its value does not matter.
    Preconditions.checkNotNullWithMessage(event.getAddress(), "Event Address is null or Empty - id: " + event.getId());
    Preconditions.checkNotNullWithMessage(event.isFeatured(), "Event isFeatured is null or Empty - id: " + event.getId());

    checkAddress(event.getAddress());
  }

  /**
   * Reused for conversation partners, event participants, reference authors, search hosts,
   * traveler and visit authors, post-trip users and profile users. The public name only has to be
   * non-null, so an empty name passes. The public address is not passed through
   * checkPublicAddress. A null user fails on getId with a NullPointerException.
   */
  private static void checkBaseUser(BaseUser user) throws ModelValidationException {
    Preconditions.checkNotEmpty("User id is null or Empty", user.getId());
    Preconditions.checkNotNullWithMessage(user.isVerified(), "User isVerified is null or Empty - id: " + user.getId());
    Preconditions.checkNotNullWithMessage(user.getPublicName(), "User public name is null - id: " + user.getId());
    Preconditions.checkNotNullWithMessage(user.getPublicAddress(), "User public address is null or Empty - id: " + user.getId());
  }

  /**
   * The dates are checked only as non-empty strings. They are not parsed, and no start-before-end
   * rule is applied. The location is null-checked before checkPublicAddress because that helper
   * dereferences it directly.
   */
  private static void checkBaseVisit(BaseVisit visit) {
    Preconditions.checkNotEmpty("PublicTrip id is null or Empty", visit.getId());
    String visitStartDate = visit.getStartDate();
    Preconditions.checkNotEmpty("PublicTrip StartDate is null or Empty - id: " + visit.getId(), visitStartDate);
    String visitsEndDate = visit.getEndDate();
    Preconditions.checkNotEmpty("PublicTrip EndDate is null or Empty - id: " + visit.getId(), visitsEndDate);
    Preconditions.checkNotNullWithMessage(visit.getLocation(), "PublicTrip Location is null or Empty - id: " + visit.getId());

    checkPublicAddress(visit.getLocation());
  }

  private static void checkBookmark(Bookmark bookmark) {
    // Unlike most helpers, this one null-checks its argument, so a null entry in the items list is
    // reported with a message instead of a bare NullPointerException.
    Preconditions.checkNotNullWithMessage(bookmark, "Bookmark object is null");
    Preconditions.checkNotEmpty("Bookmark id is null", bookmark.getId());
  }

  private static void checkBookmarksList(List<Bookmark> bookmarks) {
    // A null list makes the for-each throw. The caller's catch turns that into
    // BookmarksValidationException.
    for (Bookmark bookmark : bookmarks) {
      checkBookmark(bookmark);
    }
  }

  public static void checkBookmarksResponse(BookmarksResponse bookmarksResponse) {
    try {
      // The response is null-checked but its items list is not, so a null items list fails inside
      // the loop of checkBookmarksList.
      Preconditions.checkNotNullWithMessage(bookmarksResponse, "Bookmark response object is null");
      checkBookmarksList(bookmarksResponse.getItems());
    } catch (Throwable e) {
      throw new BookmarksValidationException("Error while validating bookmarks data", e);
    }
  }

  private static void checkCompleteness(Completeness completeness) {
    // Both values only need to be present. The percent is not range-checked.
    Preconditions.checkNotNullWithMessage(completeness.getPercent(), "Completeness Percent is null");
    Preconditions.checkNotNullWithMessage(completeness.getBlockedActions(), "Completeness BlockedActions is null");
  }

  public static void checkConversation(Conversation conversation) throws ModelValidationException {
    try {
      // The id is checked first because later failure messages include it. The other user is
      // required and is validated as a base user.
      Preconditions.checkNotEmpty("Conversation id is null or Empty", conversation.getId());
      String conversationUpdated = conversation.getUpdated();
      Preconditions.checkNotEmpty("Conversation Updated is null or Empty - id: " + conversation.getId(), conversationUpdated);
      Preconditions.checkNotNullWithMessage(conversation.getWithUser(), "Conversation getWithUser is null - id: " + conversation.getId());
      checkBaseUser(conversation.getWithUser());
      //We have some conversations without couch visits
      if (conversation.getCouchVisit() != null) {
        checkCouchVisit(conversation.getCouchVisit());
      }
      // Checked after the couch visit, so a bad couch visit is reported first even when this
      // timestamp is also missing.
      String conversationLastMessageSentAt = conversation.getLastMessageSentAt();
      Preconditions.checkNotEmpty("Conversation LastMessageSentAt is null or Empty - id: " + conversation.getId(), conversationLastMessageSentAt);

      // A null message list is skipped. checkMessage is public, so a bad message surfaces as
      // MessageDataValidationException nested inside ConversationDataValidationException.
      if (conversation.getMessages() != null) {
        for (Message message : conversation.getMessages()) {
          checkMessage(message);
        }
      }
    } catch (Throwable e) {
      throw new ConversationDataValidationException("Error while validating conversation data", e);
    }
  }

  /**
   * Both not null and not NaN (0/0 is NaN)
   */
  private static void checkCoordinates(Coordinates coordinates) {
    // Only NaN is rejected, so infinite values pass, and no latitude or longitude range is
    // enforced.
    Preconditions.checkNotNullWithMessage(coordinates, "Coordinates is null");
    Preconditions.checkArgument("Coordinates lat is NaN", !Double.isNaN(coordinates.getLat()));
    Preconditions.checkArgument("Coordinates lng is NaN", !Double.isNaN(coordinates.getLng()));
  }

  /**
   * The visit itself is not null-checked, so callers null-check it or skip a null one. The status,
   * the two flags and the number of surfers only need to be present; the surfer count is not
   * bounded.
   */
  private static void checkCouchVisit(CouchVisit couchVisit) throws ModelValidationException {
    Preconditions.checkNotEmpty("CouchVisit id is null or Empty", couchVisit.getId());
    Preconditions.checkNotNullWithMessage(couchVisit.getStatus(), "CouchVisit status is null or Empty - id: " + couchVisit.getId());
    String couchVisitStartDate = couchVisit.getStartDate();
    Preconditions.checkNotEmpty("CouchVisit StartDate is null or Empty - id: " + couchVisit.getId(), couchVisitStartDate);
    String couchVisitEndDate = couchVisit.getEndDate();
    Preconditions.checkNotEmpty("CouchVisit EndDate is null or Empty - id: " + couchVisit.getId(), couchVisitEndDate);
    Preconditions.checkNotNullWithMessage(couchVisit.isHostMe(), "CouchVisit isHostMe is null or Empty - id: " + couchVisit.getId());
    Preconditions.checkNotNullWithMessage(couchVisit.isCouchOffer(), "CouchVisit isCouchOffer is null or Empty - id: " + couchVisit.getId());
    Preconditions.checkNotNullWithMessage(couchVisit.getNumberOfSurfers(), "CouchVisit numberOfSurfers is null or Empty - id: " + couchVisit.getId());
  }

  public static void checkDashboard(Dashboard dashboard) {
    try {
      Preconditions.checkNotNullWithMessage(dashboard, "dashboard is null");
      // Post-trip feedback is optional. Each present entry goes through the public
      // checkPostTripFeedback, so its failures arrive already wrapped once.
      if (dashboard.getPostTripFeedbacks() != null) {
        for (PostTripFeedback postTripFeedback : dashboard.getPostTripFeedbacks()) {
          checkPostTripFeedback(postTripFeedback);
        }
      }

      // Unlike feedback, the hangout block is mandatory, and its nested lists are null-checked
      // before they are read. An empty myHangouts list passes, but each joined hangout in it must
      // meet the participant rules of checkJoinedHangout.
      Preconditions.checkNotNullWithMessage(dashboard.getHangout(), "dashboard hangout is null");
      Preconditions.checkNotNullWithMessage(dashboard.getHangout().getMyHangouts(), "dashboard hangout myHangouts is null");

      for (JoinedHangout joinedHangout : dashboard.getHangout().getMyHangouts()) {
        checkJoinedHangout(joinedHangout);
      }

      // For users around, only the count and the items have to be present. The items are not
      // validated one by one, and the count is not compared with them.
      Preconditions.checkNotNullWithMessage(dashboard.getHangout().getUsersAround(), "dashboard hangout usersAround is null");
      Preconditions.checkNotNullWithMessage(dashboard.getHangout().getUsersAround().getCount(), "dashboard hangout usersAround count is null");
      Preconditions.checkNotNullWithMessage(dashboard.getHangout().getUsersAround().getItems(), "dashboard hangout usersAround items is null");

      //The verification promotion is only checked when the "membership_earned" todo is present
      if (dashboard.getTodos().contains("membership_earned")) {
        checkVerificationPromotion(dashboard.getVerificationPromotion());
      }
    } catch (Throwable e) {
      throw new DashboardDataValidationException("Error while validating dashboard data", e);
    }
  }

  public static void checkEventComment(EventComment eventComment) {
    try {
      // Only the id, the creation time and the presence of a user are checked. The user is not
      // validated as a base user, and the comment text is not required.
      Preconditions.checkNotNullWithMessage(eventComment, "EventComment is null");
      Preconditions.checkNotEmpty("EventComment id is null or empty", eventComment.getId());
      String createdAt = eventComment.getCreatedAt();
      Preconditions.checkNotEmpty("EventComment CreatedAt is null or empty - Id: " + eventComment.getId(), createdAt);
      Preconditions.checkNotNullWithMessage(eventComment.getUser(), "EventComment User is null or empty - Id: " + eventComment.getId());
    } catch (Throwable e) {
      throw new EventCommentDataValidationException("Error while validating event comment data",
          e);
    }
  }

  public static void checkEventComments(List<EventComment> eventComments) {
    try {
      // A null list makes the for-each throw. A bad comment is already an
      // EventCommentDataValidationException, so its cause ends up nested two wrappers deep.
      for (EventComment eventComment : eventComments) {
        checkEventComment(eventComment);
      }
    } catch (Throwable e) {
      throw new EventCommentsDataValidationException("Error while validating event comments data",
          e);
    }
  }

  public static void checkEventDetails(EventDetails eventDetails) {
    try {
      //Deleted events are not validated
      if (eventDetails.isDeleted()) {
        return;
      }

      // The base event rules run first, so a missing id or title is reported before any
      // detail-only field.
      checkBaseEvent(eventDetails);
      Preconditions.checkNotNullWithMessage(eventDetails.isMeAttending(), "EventDetails isMeAttending is null or Empty - id: " + eventDetails.getId());
      Preconditions.checkNotNullWithMessage(eventDetails.isCanceled(), "EventDetails isCanceled is null or Empty - id: " + eventDetails.getId());
      String eventDetailsShareLink = eventDetails.getShareLink();
      // The share link and end time must be non-empty here, which is stricter than
      // checkSearchEvent, where the share link only has to be present.
      Preconditions.checkNotEmpty("EventDetails sharelink is null or Empty - id: " + eventDetails.getId(), eventDetailsShareLink);
      String eventDetailsEndTime = eventDetails.getEndTime();
      Preconditions.checkNotEmpty("EventDetails endTime is null or Empty - id: " + eventDetails.getId(), eventDetailsEndTime);

      // The organizer and attendee lists are optional. Entries in a present list are validated
      // only as base users.
      if (eventDetails.getTopOrganizers() != null) {
        for (BaseEvent.Participant organizer : eventDetails.getTopOrganizers()) {
          checkEventParticipant(organizer);
        }
      }

      if (eventDetails.getTopAttendees() != null) {
        for (BaseEvent.Participant attendee : eventDetails.getTopAttendees()) {
          checkEventParticipant(attendee);
        }
      }

      if (eventDetails.getComments() != null) {
        //We can have comments null
        checkEventComments(eventDetails.getComments());
      }
    } catch (Throwable e) {
      throw new EventDetailsDataValidationException("Error while validating event details data", e);
    }
  }

  private static void checkEventParticipant(BaseEvent.Participant attendee) {
    // Participants are validated only as base users; no participant-specific fields are checked.
    checkBaseUser(attendee);
  }

  public static void checkEventParticipants(List<BaseEvent.Participant> participants) {
    try {
      // A null list fails before the loop. An empty list passes.
      Preconditions.checkNotNullWithMessage(participants, "Participants are null");
      for (BaseEvent.Participant participant : participants) {
        checkEventParticipant(participant);
      }
    } catch (Throwable e) {
      throw new EventParticipantsDataValidationException("Error while validating event participants data", e);
    }
  }

  public static void checkEvents(List<MyEvent> events) {
    try {
      // A null list fails before the loop. An empty list passes. Each entry must pass the base
      // event checks plus the top-participant checks in checkMyEvent.
      Preconditions.checkNotNullWithMessage(events, "Events are null");
      for (MyEvent event : events) {
        checkMyEvent(event);
      }
    } catch (Throwable e) {
      throw new MyEventsDataValidationException("Error while validating my events data", e);
    }
  }

  private static void checkExploreEvents(List<ExploreEvent> events) {
    // The caller null-checks the list. The messages here carry no id, so a failure does not say
    // which event in the list broke.
    for (ExploreEvent exploreEvent : events) {
      Preconditions.checkNotEmpty("ExploreEvent ID is null or empty", exploreEvent.getId());
      Preconditions.checkNotEmpty("ExploreEvent name is null or empty", exploreEvent.getName());
      Preconditions.checkNotEmpty("ExploreEvent startDate is null or empty", exploreEvent.getStartDate());
    }
  }

  private static void checkExploreHosts(List<ExploreHost> hosts) {
    for (ExploreHost exploreHost : hosts) {
      // The home is null-checked before its id and name are read. The home id only needs to be
      // non-null, while its name, the host id and the first name must be non-empty.
      Preconditions.checkNotNullWithMessage(exploreHost.getHome(), "ExploreHostLocation is null");
      Preconditions.checkNotNullWithMessage(exploreHost.getHome().getId(), "ExploreHostLocation ID is null");
      Preconditions.checkNotEmpty("ExploreHostLocation name is null or empty", exploreHost.getHome().getName());
      Preconditions.checkNotEmpty("ExploreHost ID is null or empty", exploreHost.getId());
      Preconditions.checkNotEmpty("ExploreHost name is null or empty", exploreHost.getFirstName());
    }
  }

  public static void checkExploreResult(ExploreResponse exploreResponse) {
    try {
      Preconditions.checkNotNullWithMessage(exploreResponse, "ExploreResponse is null");

      // A missing location skips both the coordinate check and the name check. A present location
      // needs coordinates that are non-null and not NaN.
      if (exploreResponse.getLocation() != null) {
        //ExploreLocation is nullable
        checkCoordinates(exploreResponse.getLocation().getCoordinates());
        Preconditions.checkNotEmpty("ExploreLocation name is null or empty", exploreResponse.getLocation().getName());
      }

      // The hosts, travelers and events sections are each mandatory, and so are their top lists,
      // but a top list may be empty. The sections are checked in this order, so a host problem is
      // reported before a traveler or event problem.
      Preconditions.checkNotNullWithMessage(exploreResponse.getHosts(), "ExploreHosts is null");
      Preconditions.checkNotNullWithMessage(exploreResponse.getHosts().getTop(), "Top ExploreHost list is null");
      checkExploreHosts(exploreResponse.getHosts().getTop());

      Preconditions.checkNotNullWithMessage(exploreResponse.getTravelers(), "ExploreTravelers is null");
      Preconditions.checkNotNullWithMessage(exploreResponse.getTravelers().getTop(), "Top ExploreTraveler list is null");
      checkExploreTravelers(exploreResponse.getTravelers().getTop());

      Preconditions.checkNotNullWithMessage(exploreResponse.getEvents(), "ExploreEvents is null");
      Preconditions.checkNotNullWithMessage(exploreResponse.getEvents().getTop(), "Top ExploreEvent list is null");
      checkExploreEvents(exploreResponse.getEvents().getTop());
    } catch (Throwable e) {
      throw new ExploreValidationException("Error while validating Explore response", e);
    }
  }

  private static void checkExploreTravelers(List<ExploreTraveler> travelers) {
    for (ExploreTraveler exploreTraveler : travelers) {
      // Same rules as checkExploreHosts: the home must be present with a non-null id and a
      // non-empty name, and the traveler's id and first name must be non-empty.
      Preconditions.checkNotNullWithMessage(exploreTraveler.getHome(), "ExploreTravelerLocation is null");
      Preconditions.checkNotNullWithMessage(exploreTraveler.getHome().getId(), "ExploreTravelerLocation ID is null");
      Preconditions.checkNotEmpty("ExploreTravelerLocation name is null or empty", exploreTraveler.getHome().getName());
      Preconditions.checkNotEmpty("ExploreTraveler ID is null or empty", exploreTraveler.getId());
      Preconditions.checkNotEmpty("ExploreTraveler name is null or empty", exploreTraveler.getFirstName());
    }
  }

  private static void checkFriend(Friend friend) {
    // The avatar URL, id and public name must be non-empty strings. The public address and status
    // only have to be non-null. A null friend is reported with a message.
    Preconditions.checkNotNullWithMessage(friend, "Friend object is null");
    Preconditions.checkNotEmpty("Friend avatar URL is null", friend.getAvatarUrl());
    Preconditions.checkNotEmpty("Friend id is null", friend.getId());
    Preconditions.checkNotNullWithMessage(friend.getPublicAddress(), "Friend public address is null");
    Preconditions.checkNotEmpty("Friend public name is null", friend.getPublicName());
    Preconditions.checkNotNullWithMessage(friend.getStatus(), "Friend status is null");
  }

  public static void checkFriendStatus(FriendStatusResponse friendStatusResponse) {
    try {
      // Only the presence of the response and of its status is checked.
      Preconditions.checkNotNullWithMessage(friendStatusResponse, "FriendStatusResponse is null");
      Preconditions.checkNotNullWithMessage(friendStatusResponse.getStatus(), "FriendStatusResponse.status() is null");
    } catch (Throwable e) {
      throw new FriendsStatusDataValidationException("Error while validating friends status data", e);
    }
  }

  private static void checkFriendsList(List<Friend> friends) {
    // The list is not null-checked. A null list throws from the for-each, and the public callers
    // wrap that.
    for (Friend friend : friends) {
      checkFriend(friend);
    }
  }

  public static void checkFriendsListMeta(FriendListMeta meta) {
    try {
      // Only the presence of the meta object is checked; none of its fields are inspected.
      Preconditions.checkNotNullWithMessage(meta, "Friends list response meta is null");
    } catch (Throwable e) {
      throw new FriendsMetaDataValidationException("Error while validating friends meta data", e);
    }
  }

  public static void checkFriendsRequest(FriendRequest friendsRequest) {
    // There is no try/catch here, so a failing check reaches the caller exactly as thrown, not as
    // a dedicated validation exception. The id, from and to must be non-empty; the status and both
    // timestamps only need to be present.
    Preconditions.checkNotNullWithMessage(friendsRequest, "Friend request is null");
    Preconditions.checkNotEmpty("Friend request id is empty", friendsRequest.getId());
    Preconditions.checkNotEmpty("Friend request from is empty", friendsRequest.getFrom());
    Preconditions.checkNotEmpty("Friend request to is empty", friendsRequest.getTo());
    Preconditions.checkNotNullWithMessage(friendsRequest.getStatus(), "Friend request to is empty");
    Preconditions.checkNotNullWithMessage(friendsRequest.getCreatedAt(), "Friend request getCreatedAt is empty");
    Preconditions.checkNotNullWithMessage(friendsRequest.getUpdatedAt(), "Friend request getUpdatedAt is empty");
  }

  public static void checkFriendsResponse(FriendsResponse friendsResponse) {
    try {
      // The response itself is not null-checked, so a null response or a null friends list ends in
      // the catch as FriendsDataValidationException.
      checkFriendsList(friendsResponse.getFriends());
    } catch (Throwable e) {
      throw new FriendsDataValidationException("Error while validating friends data", e);
    }
  }

  public static void checkHangout(Hangout hangout) {
    try {
      // The title and the input title are both required to be non-empty. The comments object is
      // null-checked before it is handed on.
      Preconditions.checkNotEmpty("Hangout id is null or empty", hangout.getId());
      String hungoutTitle = hangout.getTitle();
      Preconditions.checkNotEmpty("Hangout title is null or empty: " + hangout.getId(), hungoutTitle);
      String hungoutInputTitle = hangout.getInputTitle();
      Preconditions.checkNotEmpty("Hangout inputTitle is null or empty: " + hangout.getId(), hungoutInputTitle);
      Preconditions.checkNotNullWithMessage(hangout.getComments(), "Hangout paging is null" + hangout.getId());
      // checkHangoutCommentsResponse is public, so a bad comment ends as
      // HangoutCommentsDataValidationException inside HangoutDataValidationException.
      checkHangoutCommentsResponse(hangout.getComments());
    } catch (Throwable e) {
      throw new HangoutDataValidationException("Error while validating hangout data", e);
    }
  }

  private static void checkHangoutComment(HangoutComment comment) {
    // The id and text must be non-empty, and createdAt only has to be present. One comment with
    // empty text fails the whole response.
    Preconditions.checkNotEmpty("HangoutComment id is null or empty", comment.getId());
    Preconditions.checkNotNullWithMessage(comment.getCreatedAt(), "HangoutComment getCreatedAt is null or empty");
    Preconditions.checkNotEmpty("HangoutComment text is null or empty", comment.getText());
  }

  public static void checkHangoutCommentsResponse(HangoutCommentsResponse commentsResponse) {
    try {
      // These calls use checkNotNull without a message, so a failure here carries no field
      // description. The wrapper's message is the only context.
      Preconditions.checkNotNull(commentsResponse);
      Preconditions.checkNotNull(commentsResponse.getItems());
      //Check each comments
      for (HangoutComment comment : commentsResponse.getItems()) {
        checkHangoutComment(comment);
      }
    } catch (Throwable e) {
      throw new HangoutCommentsDataValidationException("Error while validating hangout comments data", e);
    }
  }

  public static void checkHangoutRequest(HangoutRequest hangoutRequest) {
    try {
      // The status and type only need to be present, while the type id must be a non-empty string.
      Preconditions.checkNotEmpty("HangoutRequest id is null or empty", hangoutRequest.getId());
      Preconditions.checkNotNullWithMessage(hangoutRequest.getStatus(), "HangoutRequest status is null or empty");
      Preconditions.checkNotEmpty("HangoutRequest typeId is null or empty", hangoutRequest.getTypeId());
      Preconditions.checkNotNullWithMessage(hangoutRequest.getType(), "HangoutRequest type is null or empty");
    } catch (Throwable e) {
      throw new HangoutRequestDataValidationException("Error while validating hangout comments data", e);
    }
  }

  public static void checkHangoutRequestStatusChange(HangoutRequest hangoutRequest, HangoutRequest.Status expectedStatus) {
    try {
      // Full request validation runs first, so a malformed request is reported as
      // HangoutRequestDataValidationException nested inside the status-change wrapper.
      checkHangoutRequest(hangoutRequest);

      // The status is compared by identity, which is exact for enum constants. The failure message
      // embeds the whole request's string form, not just its status.
      if (hangoutRequest.getStatus() != expectedStatus) {
        throw new IllegalStateException("HangoutRequest status is != than expectedStatus, expected:" + expectedStatus + ", actual: " + hangoutRequest);
      }
    } catch (Throwable e) {
      throw new HangoutRequestStatusChangeDataValidationException("Error while validating hangout request status change data", e);
    }
  }

  private static void checkHangoutStatus(HangoutStatus hangoutStatus) {
    Preconditions.checkNotNullWithMessage(hangoutStatus, "HangoutStatus is null");
    // enabled is null-checked before it picks the branch below. The expiration date is required
    // only when the status is enabled, so a disabled status may lack one.
    Preconditions.checkNotNullWithMessage(hangoutStatus.getEnabled(), "HangoutStatus enabled is null");
    Preconditions.checkNotNullWithMessage(hangoutStatus.getTitle(), "HangoutStatus title is null");
    if (hangoutStatus.getEnabled()) {
      Preconditions.checkNotNullWithMessage(hangoutStatus.getExpirationDate(), "HangoutStatus expirationDate is null");
    }
  }

  public static void checkHostAvailability(HostAvailability hostAvailability) {
    try {
      // Only the presence of the object and of its unavailable-dates collection is checked. The
      // dates themselves are not inspected.
      Preconditions.checkNotNullWithMessage(hostAvailability, "HostAvailability is null");
      Preconditions.checkNotNullWithMessage(hostAvailability.getUnavailableDates(), "HostAvailability items is null");
    } catch (Throwable e) {
      throw new HostAvailabilityValidationException("Error while validating host availability data", e);
    }
  }

  public static void checkHosting(Hosting hosting) {
    try {
      // The hosting object is not null-checked. A null hosting fails on getStatus, and the catch
      // wraps that.
      Preconditions.checkNotNullWithMessage(hosting.getStatus(), "Hosting status is null or empty");
    } catch (Throwable e) {
      throw new HostingDataValidationException("Error while validating hotsing data", e);
    }
  }

  public static void checkInterestResponse(InterestsResponse response) {
    try {
      //Validate correctnesss of user interests
      for (InterestTag interestTag : response.getItems()) {
        checkInterestTag(interestTag);
      }
    } catch (Throwable e) {
      throw new InterestsValidationException("Error while validating interests data", e);
    }
  }

  private static void checkInterestTag(InterestTag interestTag) {
    // The id and count only have to be present; the name must be non-empty.
    Preconditions.checkNotNullWithMessage(interestTag.getId(), "Interest tag id is null");
    Preconditions.checkNotEmpty("Interest tag name id is null", interestTag.getName());
    Preconditions.checkNotNullWithMessage(interestTag.getCount(), "Interest tag count is null");
  }

  private static void checkJoinedHangout(JoinedHangout hangout) {
    Preconditions.checkNotEmpty("JoinedHangout id is null or empty", hangout.getId());
    String hungoutTitle = hangout.getTitle();
    Preconditions.checkNotEmpty("JoinedHangout title is null or empty, " + hangout.getId(), hungoutTitle);
    List<?> participants = hangout.getTopParticipants();
    // The top-participant list is checked before its size is read by the count rules below.
    Preconditions.checkCollectionNotEmpty("JoinedHangout topParticipants is null or empty, " + hangout.getId(), participants);
    Preconditions.checkNotNullWithMessage(hangout.getUnreadCommentCount(), "JoinedHangout unreadCommentCount is null or empty, " + hangout.getId());
    Preconditions.checkNotNullWithMessage(hangout.getDistance(), "JoinedHangout distance is null or empty, " + hangout.getId());
    Preconditions.checkNotNullWithMessage(hangout.getRequestsCount(), "JoinedHangout requestsCount is null or empty, " + hangout.getId());
    Preconditions.checkNotNullWithMessage(hangout.getParticipantsCount(), "JoinedHangout participantsCount is null or empty: " + hangout.getId());

    // Three count rules hold: participantsCount above 1, participantsCount not below the top list
    // size, and at least 2 top participants. Example: count 5 with 3 top participants passes;
    // count 2 with 3 fails the second rule; count 4 with 1 passes the first two rules but fails
    // the third.
    boolean validHangoutParticipantsCount = hangout.getParticipantsCount() > 1;
    Preconditions.checkArgument("JoinedHangout participantsCount is inferior at 2, " + hangout.getId(), validHangoutParticipantsCount);

    boolean validHangoutParticipantsCountTopParticipants = hangout.getParticipantsCount() >= hangout.getTopParticipants().size();
    Preconditions.checkArgument("JoinedHangout participantsCount is lower than the top participant size, " + hangout.getId(), validHangoutParticipantsCountTopParticipants);

    boolean validParticipantsSize = hangout.getTopParticipants().size() >= 2;
    Preconditions.checkArgument("JoinedHangout topParticipants list has less than 2 participants, " + hangout.getId(), validParticipantsSize);

    // lastActivity is required only for hangouts that are over. Active ones may lack it.
    if (hangout.isOver()) {
      Preconditions.checkNotNullWithMessage(hangout.getLastActivity(), "JoinedHangout lastActivity is null or empty, " + hangout.getId());
    }
  }

  public static void checkJoinedHangoutsResponse(JoinedHangoutResults joinedHangoutResults) {
    try {
      Preconditions.checkNotNull(joinedHangoutResults);
      // The items list must be present but may be empty. Paging is checked after the items, so an
      // invalid hangout is reported before a missing paging object.
      Preconditions.checkNotNullWithMessage(joinedHangoutResults.getItems(), "JoinedHangoutResults items is null");
      //Check hangout object, items can be empty
      for (JoinedHangout item : joinedHangoutResults.getItems()) {
        checkJoinedHangout(item);
      }
      Preconditions.checkNotNullWithMessage(joinedHangoutResults.getPaging(), "JoinedHangoutResults paging is null");
    } catch (Throwable e) {
      throw new JoinedHangoutsDataValidationException("Error while validating joined hangouts data", e);
    }
  }

  private static void checkListAlbum(ListAlbum albumList) {
    // The count and the cover photo only have to be present. The cover photo is not passed through
    // checkPhoto.
    Preconditions.checkNotEmpty("ListAlbum id is null or Empty", albumList.getId());
    Preconditions.checkNotNullWithMessage(albumList.getCount(), "ListAlbum count is null or Empty - id: " + albumList.getId());
    Preconditions.checkNotNullWithMessage(albumList.getCoverPhoto(), "ListAlbum Cover Photo is null or Empty - id: " + albumList.getId());
  }

  public static void checkListAlbums(List<ListAlbum> listAlbum) {
    try {
      // A null list fails before the loop. An empty list passes here, although checkAlbumList then
      // demands at least two entries.
      Preconditions.checkNotNullWithMessage(listAlbum, "Albums are null");
      for (ListAlbum album : listAlbum) {
        checkListAlbum(album);
      }
    } catch (Throwable e) {
      throw new AlbumsDataValidationException("Error while validating album data", e);
    }
  }

  private static void checkMembership(User.Membership membership) {
    // All three membership fields only need to be present. The membership object itself is
    // null-checked by checkMyProfile.
    Preconditions.checkNotNullWithMessage(membership.isEnabled(), "Membership isEnabled is null");
    Preconditions.checkNotNullWithMessage(membership.isPartOfPlusExperiment(), "Membership isPartOfPlusExperiment is null");
    Preconditions.checkNotNullWithMessage(membership.type(), "Membership type is null");
  }

  public static void checkMessage(Message message) throws ModelValidationException {
    try {
      Preconditions.checkNotEmpty("Message id is null or Empty", message.getId());
      String messageSentAt = message.getSentAt();
      Preconditions.checkNotEmpty("Message sentAt is null or Empty - id: " + message.getId(), messageSentAt);
      Preconditions.checkNotNullWithMessage(message.isAuthorMe(), "Message isAuthorMe is null or Empty - id: " + message.getId());

      // System messages are validated through their systemMessage and the body is skipped. Other
      // messages go to checkMessageBody, which only logs, so a missing body never fails a message.
      if (message.isSystem()) {
        SystemMessage systemMessage = message.getSystemMessage();
        // The system message is passed on without a null check, so a system message that lacks one
        // fails on getType inside checkSystemMessage.
        checkSystemMessage(systemMessage, message.getId());
      } else {
        checkMessageBody(message.getBody(), message.getId());
        //Sometimes the body message can be empty or null...
      }
    } catch (Throwable e) {
      throw new MessageDataValidationException("Error while validating message data", e);
    }
  }

  /**
   * Swallows its own failure: the exception is built only so it can be logged at debug level
   * through Timber, and control then returns normally to checkMessage. Only null is tested, so an
   * empty body passes.
   */
  private static void checkMessageBody(String body, String messageId) {
    try {
      Preconditions.checkNotNullWithMessage(body, "Message body is null - id: " + messageId);
    } catch (Throwable e) {
      MessageDataValidationException validationException = new MessageDataValidationException("Error while validating message data", e);
      Timber.d(validationException);
    }
  }

  public static void checkMessageTemplate(MessageTemplate template) {
    try {
      // The template's name and body are checked, although the failure messages call them title
      // and text. All three fields must be non-empty.
      Preconditions.checkNotEmpty("MessageTempate id is null or Empty", template.getId());
      String templateTitle = template.getName();
      Preconditions.checkNotEmpty("MessageTempate title is null or Empty - id: " + template.getId(), templateTitle);
      String templateText = template.getBody();
      Preconditions.checkNotEmpty("MessageTempate text is null or Empty - id: " + template.getId(), templateText);
    } catch (Throwable e) {
      throw new MessageTemplateDataValidationException("Error while validating message template data", e);
    }
  }

  private static void checkMyEvent(MyEvent event) {
    // The base event rules run first. The top-participant list must be present but may be empty,
    // and each entry is validated as a base user.
    checkBaseEvent(event);
    Preconditions.checkNotNullWithMessage(event.getTopParticipants(), "MyEvent TopParticipants is null - id: " + event.getId());

    for (BaseEvent.Participant topParticipant : event.getTopParticipants()) {
      checkEventParticipant(topParticipant);
    }
  }

  public static void checkMyProfile(User myProfile) {
    try {
      // Since checkUserWithProfile returns early for a deleted user, a deleted profile still has
      // to pass the completeness, hangout status, settings and membership checks below.
      checkUserWithProfile(myProfile);

      Preconditions.checkNotNullWithMessage(myProfile.getCompleteness(), "MyProfile Completeness is null" + myProfile.getId());
      checkCompleteness(myProfile.getCompleteness());

      // checkHangoutStatus null-checks its argument itself, so no separate presence check is
      // needed here.
      checkHangoutStatus(myProfile.getHangoutStatus());

      Preconditions.checkNotNullWithMessage(myProfile.getSettings(), "MyProfile Settings is null" + myProfile.getId());
      // Settings must be present with a non-null hangoutsEnabled. No other setting is checked.
      Preconditions.checkNotNullWithMessage(myProfile.getSettings().getHangoutsEnabled(), "MyProfile Settings hangoutsEnabled is null" + myProfile.getId());

      Preconditions.checkNotNullWithMessage(myProfile.getMembership(), "MyProfile membership is null: " + myProfile.getId());
      checkMembership(myProfile.getMembership());
    } catch (Throwable e) {
      throw new CurrentUserDataValidationException("Error while validating current user data", e);
    }
  }

  public static void checkNotificationsSettings(List<NotificationSettings> notificationsSettings) {
    try {
      // Requires at least one entry. The entries themselves are not inspected.
      Preconditions.checkCollectionNotEmpty("NotificationsSettings list is empty", notificationsSettings);
    } catch (Throwable e) {
      throw new NotificationSettingsDataValidationException("Error while validating notification settings data", e);
    }
  }

  public static void checkPendingRequestsResponse(PendingRequestsResponse pendingRequestsResponse) {
    try {
      // Meta goes through the public checkFriendsListMeta, so a missing meta nests two exceptions.
      // Pending requests go through the private checkFriendsList, so their failures are wrapped
      // only once, here.
      checkFriendsListMeta(pendingRequestsResponse.getMeta());
      checkFriendsList(pendingRequestsResponse.getPendingRequests());
    } catch (Throwable e) {
      throw new PendingFriendRequestDataValidationException("Error while validating pending friend request data", e);
    }
  }

  public static void checkPhoto(Photo photo) {
    try {
      // The id comes first because the URL failure message includes it. Both values must be
      // non-empty strings.
      Preconditions.checkNotEmpty("Photo id is null or Empty", photo.getId());
      String photoUrl = photo.getImageUrl();
      Preconditions.checkNotEmpty("Photo url is null or Empty - id: " + photo.getId(), photoUrl);
    } catch (Throwable e) {
      throw new PhotoDataValidationException("Error while validating photo data", e);
    }
  }

  public static void checkPhotosList(List<Photo> photos) {
    try {
      // A null list throws from the for-each. A bad photo nests PhotoDataValidationException
      // inside PhotosDataValidationException.
      for (Photo photo : photos) {
        checkPhoto(photo);
      }
    } catch (Throwable e) {
      throw new PhotosDataValidationException("Error while validating photos data", e);
    }
  }

  public static void checkPostTripFeedback(PostTripFeedback postTripFeedback) {
    try {
      Preconditions.checkNotNullWithMessage(postTripFeedback, "PostTripFeedback is null");
      Preconditions.checkNotEmpty("PostTripFeedback id is null or Empty", postTripFeedback.getId());
      // The user visit is null-checked here because checkUserVisit dereferences it directly. Its
      // own couch-visit and user checks run last, after the display name.
      Preconditions.checkNotNullWithMessage(postTripFeedback.getUserVisit(), "PostTripFeedback UserVisit is null or Empty");
      Preconditions.checkNotEmpty("PostTripFeedback OtherUserDisplayName is null or Empty", postTripFeedback.getOtherUserDisplayName());

      checkUserVisit(postTripFeedback.getUserVisit());
    } catch (Throwable e) {
      throw new PostTripFeedbackDataValidationException("Error while validating post trip feedback data", e);
    }
  }

  private static void checkPrediction(Prediction prediction) {
    // The failure messages embed the prediction's string form instead of its id, because the id
    // may be the very field that is missing.
    String predictionId = prediction.getId();
    Preconditions.checkNotEmpty("Prediction ID is null or empty: " + prediction, predictionId);
    String predictionName = prediction.getName();
    Preconditions.checkNotEmpty("Prediction name is null or empty: " + prediction, predictionName);
    String predictionMapbox = prediction.getMapbox();
    Preconditions.checkNotEmpty("Prediction mapbox is null or empty: " + prediction, predictionMapbox);

    // The coordinates must be non-null and not NaN.
    checkCoordinates(prediction.getCoordinates());
  }

  private static void checkPublicAddress(PublicAddress publicAddress) {
    // The address is not null-checked; checkBaseVisit null-checks the location before calling
    // this. Both the id and the description must be non-empty.
    Preconditions.checkNotEmpty("PublicAddress id is null or Empty", publicAddress.getId());
    Preconditions.checkNotEmpty("PublicAddress description is null or Empty", publicAddress.getDescription());
  }

  /**
   * Public, but with no try/catch, so failures propagate raw unless the call comes from
   * checkReferences. The author is handed straight to checkBaseUser, so a missing author fails
   * with a NullPointerException. The recipient is null-checked first, and only its id is required.
   */
  public static void checkReference(Reference reference) throws ModelValidationException {
    Preconditions.checkNotEmpty("Reference id is null or Empty", reference.getId());
    Preconditions.checkNotNullWithMessage(reference.getExperience(), "Reference experience is null or Empty - id: " + reference.getId());
    String referenceText = reference.getText();
    Preconditions.checkNotEmpty("Reference text is null or Empty - id: " + reference.getId(), referenceText);
    checkBaseUser(reference.getFrom());
    Preconditions.checkNotNullWithMessage(reference.getTo(), "Reference To is null - id: " + reference.getId());
    String referenceToUserId = reference.getTo().getId();
    Preconditions.checkNotEmpty("Reference To.id is null or empty - id: " + reference.getId(), referenceToUserId);

    // An inverse reference is optional. A present one is validated by the same rules through
    // recursion, which goes as deep as the chain of inverse references.
    if (reference.getInverseReference() != null) {
      checkReference(reference.getInverseReference());
    }
  }

  public static void checkReferences(References references) {
    try {
      // The references object and its results list are read without null checks, so either one
      // being null ends in the catch.
      for (Reference reference : references.getResults()) {
        checkReference(reference);
      }
    } catch (Throwable e) {
      throw new ReferencesDataValidationException("Error while validating references data", e);
    }
  }

  public static void checkSearchEvent(SearchEvent event) {
    try {
      // The base event rules run first. The participant count and share link only have to be
      // present, so an empty share link passes here even though checkEventDetails rejects one.
      checkBaseEvent(event);
      Preconditions.checkNotNullWithMessage(event.getParticipantCount(), "SearchEvent ParticipantCount is null - id: " + event.getId());
      Preconditions.checkNotNullWithMessage(event.getShareLink(), "Event shareLink is null or Empty - id: " + event.getId());
    } catch (Throwable e) {
      throw new SearchEventsDataValidationException("Error while validating search events data", e);
    }
  }

  private static void checkSearchHangout(SearchHangout hangout) {
    // The type is null-checked before it is used to pick the branch.
    Preconditions.checkNotNullWithMessage(hangout, "SearchHangout hangout is null");

    Preconditions.checkNotEmpty("SearchHangout id is null or empty", hangout.getId());
    Preconditions.checkNotNullWithMessage(hangout.getType(), "SearchHangout type is null or empty: " + hangout.getId());

    // A HANGOUT needs more than 1 participant, a non-empty top list with more than 1 entry, a
    // count not below the list size, and a non-empty id and avatar URL for each top participant.
    // Example: count 3 with two valid participants passes; count 1 fails the first rule. Any other
    // type needs only a user.
    if (hangout.getType() == SearchHangout.Type.HANGOUT) {
      Preconditions.checkNotNullWithMessage(hangout.getParticipantsCount(), "SearchHangout participantsCount is null or empty: " + hangout.getId());
      boolean validHangoutParticipantsCount = hangout.getParticipantsCount() > 1;
      Preconditions.checkArgument("SearchHangout participantsCount is inferior at 2, " + hangout.getId(), validHangoutParticipantsCount);

      List<SearchHangout.Participant> participants = hangout.getTopParticipants();
      Preconditions.checkCollectionNotEmpty("SearchHangout topParticipants is null or empty: " + hangout.getId(), participants);

      boolean validParticipantsSize = hangout.getTopParticipants().size() > 1;
      Preconditions.checkArgument("SearchHangout topParticipants size is inferior at 2, " + hangout.getId(), validParticipantsSize);

      boolean validHangoutParticipantsCountTopParticipants = hangout.getParticipantsCount() >= hangout.getTopParticipants().size();
      Preconditions.checkArgument("SearchHangout participantsCount is lower than the top participant size, " + hangout.getId(), validHangoutParticipantsCountTopParticipants);

      for (SearchHangout.Participant participant : hangout.getTopParticipants()) {
        String participantId = participant.getId();
        Preconditions.checkNotEmpty("SearchHangout topParticipants : " + hangout.getId() + ", participant id is null or empty", participantId);
        String participantAvatarUrl = participant.getAvatarUrl();
        Preconditions.checkNotEmpty("SearchHangout topParticipants : " + hangout.getId() + ", participant avatarUrl is null or empty: " + participant.getId(), participantAvatarUrl);
      }
    } else {
      Preconditions.checkNotNullWithMessage(hangout.getUser(), "SearchHangout user is null or empty: " + hangout.getId());
    }

    // Distance is required in both branches, checked after the type-specific rules.
    Preconditions.checkNotNullWithMessage(hangout.getDistance(), "SearchHangout distance is null or empty: " + hangout.getId());
  }

  private static void checkSearchHangouts(List<SearchHangout> hangouts) {
    // Null-checks the items again, so the helper stays strict even if it is called without
    // checkSearchHangoutsResult's own check.
    Preconditions.checkNotNullWithMessage(hangouts, "SearchHangout items is null");
    for (SearchHangout hangout : hangouts) {
      checkSearchHangout(hangout);
    }
  }

  public static void checkSearchHangoutsResult(SearchHangoutResults searchHangoutResults) {
    try {
      // Radius, location, paging and items are checked in that order, and only for presence. The
      // items are then validated one by one.
      Preconditions.checkNotNullWithMessage(searchHangoutResults.getRadius(), "SearchHangoutResults radius is null or empty");
      Preconditions.checkNotNullWithMessage(searchHangoutResults.getLocation(), "SearchHangoutResults location is null or empty");
      Preconditions.checkNotNullWithMessage(searchHangoutResults.getPaging(), "SearchHangoutResults paging is null");
      Preconditions.checkNotNullWithMessage(searchHangoutResults.getItems(), "SearchHangoutResults items is null");

      checkSearchHangouts(searchHangoutResults.getItems());
    } catch (Throwable e) {
      throw new SearchHangoutsDataValidationException("Error while validating search hangouts data", e);
    }
  }

  private static void checkSearchHost(SearchHost searchHost) throws ModelValidationException {
    // The base user checks run first. The status, activity, response-rate and reference-count
    // fields then only need to be present; none is range-checked.
    checkBaseUser(searchHost);
    Preconditions.checkNotNullWithMessage(searchHost.getStatus(), "User status is null or Empty - id: " + searchHost.getId());
    Preconditions.checkNotNullWithMessage(searchHost.getDaysSinceLastActivity(), "User status is null or Empty - id: " + searchHost.getId());
    Preconditions.checkNotNullWithMessage(searchHost.getResponseRate(), "User ResponseRate is null - id: " + searchHost.getId());
    Preconditions.checkNotNullWithMessage(searchHost.getPositiveReferenceCount(), "User PositiveReferenceCount is null - id: " + searchHost.getId());
    Preconditions.checkNotNullWithMessage(searchHost.getNeutralReferenceCount(), "User NeutralReferenceCount is null - id: " + searchHost.getId());
    Preconditions.checkNotNullWithMessage(searchHost.getNegativeReferenceCount(), "User getNegativeReferenceCount is null - id: " + searchHost.getId());
  }

  public static void checkSearchHostResults(SearchHostResults searchHostResults) {
    try {
      Preconditions.checkNotNullWithMessage(searchHostResults, "");
      // The results list must be present but may be empty. resultsCount is not compared with the
      // list size.
      Preconditions.checkNotNullWithMessage(searchHostResults.getResultsCount(), "ResultsCount is null or empty");
      Preconditions.checkNotNullWithMessage(searchHostResults.getResults(), "Results is null or empty");

      for (SearchHost host : searchHostResults.getResults()) {
        checkSearchHost(host);
      }

    } catch (Throwable e) {
      throw new SearchHostDataValidationException("Error while validating search host data", e);
    }
  }

  /**
   * Repeats the base-user field checks inline instead of calling checkBaseUser, then adds the same
   * status, activity and reference fields as checkSearchHost. A change to checkBaseUser therefore
   * does not reach search members.
   */
  private static void checkSearchMember(SearchMember searchMember) throws ModelValidationException {
    Preconditions.checkNotEmpty("User id is null or Empty", searchMember.getId());
    Preconditions.checkNotNullWithMessage(searchMember.isVerified(), "User isVerified is null or Empty - id: " + searchMember.getId());
    Preconditions.checkNotNullWithMessage(searchMember.getPublicName(), "User public name is null - id: " + searchMember.getId());
    Preconditions.checkNotNullWithMessage(searchMember.getPublicAddress(), "User public address is null or Empty - id: " + searchMember.getId());
    Preconditions.checkNotNullWithMessage(searchMember.getStatus(), "User status is null or Empty - id: " + searchMember.getId());
    Preconditions.checkNotNullWithMessage(searchMember.getDaysSinceLastActivity(), "User status is null or Empty - id: " + searchMember.getId());
    Preconditions.checkNotNullWithMessage(searchMember.getResponseRate(), "User ResponseRate is null - id: " + searchMember.getId());
    Preconditions.checkNotNullWithMessage(searchMember.getPositiveReferenceCount(), "User PositiveReferenceCount is null - id: " + searchMember.getId());
    Preconditions.checkNotNullWithMessage(searchMember.getNeutralReferenceCount(), "User NeutralReferenceCount is null - id: " + searchMember.getId());
    Preconditions.checkNotNullWithMessage(searchMember.getNegativeReferenceCount(), "User getNegativeReferenceCount is null - id: " + searchMember.getId());

  }

  public static void checkSearchMemberResults(List<SearchMember> searchMember) throws ModelValidationException {
    try {
      // A null list fails before the loop. An empty list passes.
      Preconditions.checkNotNullWithMessage(searchMember, "SearchMemberResults list is null");
      for (SearchMember member : searchMember) {
        checkSearchMember(member);
      }
    } catch (Throwable e) {
      throw new SearchMemberDataValidationException("Error while validating search member data", e);
    }
  }

  private static void checkSearchTraveler(SearchTraveler searchTraveler) {
    // The traveler itself is validated as a base visit (id, dates, location). Its author is
    // null-checked, validated as a base user, and then must carry all three reference counts.
    checkBaseVisit(searchTraveler);
    Preconditions.checkNotNullWithMessage(searchTraveler.getAuthor(), "SearchTraveler author is null or Empty - id: " + searchTraveler.getId());
    checkBaseUser(searchTraveler.getAuthor());

    Preconditions.checkNotNullWithMessage(searchTraveler.getAuthor().getNegativeReferenceCount(), "SearchTraveler NegativeReferenceCount is null or Empty - id: " + searchTraveler.getId());
    Preconditions.checkNotNullWithMessage(searchTraveler.getAuthor().getNeutralReferenceCount(), "SearchTraveler NeutralReferenceCount is null or Empty - id: " + searchTraveler.getId());
    Preconditions.checkNotNullWithMessage(searchTraveler.getAuthor().getPositiveReferenceCount(), "SearchTraveler PositiveReferenceCount is null or Empty - id: " + searchTraveler.getId());
  }

  public static void checkSearchTravelerResults(SearchTravelerResults searchTravelerResults) {
    try {
      Preconditions.checkNotNullWithMessage(searchTravelerResults, "");
      // The wrapper object, its count and its results list must each be present. The count is not
      // compared with the number of results.
      Preconditions.checkNotNullWithMessage(searchTravelerResults.getResultsCount(), "");
      Preconditions.checkNotNullWithMessage(searchTravelerResults.getResults(), "");
      for (SearchTraveler traveler : searchTravelerResults.getResults()) {
        checkSearchTraveler(traveler);
      }
    } catch (Throwable e) {
      throw new SearchTravelersDataValidationException("Error while validating search travelers data", e);
    }
  }

  public static void checkSession(Session session) {
    try {
      // The action type and isUserCreated only need to be present. The session user is
      // null-checked before checkSessionUser dereferences it.
      Preconditions.checkNotNullWithMessage(session.getActionType(), "Session actionType is null");
      Preconditions.checkNotNullWithMessage(session.isUserCreated(), "Session isUserCreated is null");
      Preconditions.checkNotNullWithMessage(session.getSessionUser(), "Session SessionUser is null");

      // A bad profile here nests CurrentUserDataValidationException, with
      // UserDataValidationException inside it, within SessionDataValidationException.
      checkSessionUser(session.getSessionUser());
    } catch (Throwable e) {
      throw new SessionDataValidationException("Error while validating session data", e);
    }
  }

  private static void checkSessionUser(Session.SessionUser sessionUser) {
    // The access token must be non-empty before the session user, accepted as a User, goes through
    // the full current-profile checks of checkMyProfile.
    Preconditions.checkNotEmpty("SessionUser AccessToken is null", sessionUser.getAccessToken());
    checkMyProfile(sessionUser);
  }

  public static void checkSuggestedFriendsResponse(SuggestedFriendsResponse suggestedFriendsResponse) {
    try {
      // Same structure as checkPendingRequestsResponse: meta through the public check, which adds
      // a wrapper layer, and the suggested friends through the private list check.
      checkFriendsListMeta(suggestedFriendsResponse.getMeta());
      checkFriendsList(suggestedFriendsResponse.getSuggestedFacebookFriends());
    } catch (Throwable e) {
      throw new SuggestedFriendDataValidationException("Error while validating suggested friend data", e);
    }
  }

  private static void checkSystemMessage(SystemMessage systemMessage, String messageId) {
    // The type is required for every system message. Types other than COUCH_VISIT fall to the
    // default case and pass with only this check.
    Preconditions.checkNotNullWithMessage(systemMessage.getType(), "SystemMessage type is null or Empty");

    switch (systemMessage.getType()) {
      case COUCH_VISIT:
        Preconditions.checkNotNullWithMessage(systemMessage.getStatus(), "SystemMessage status is null or Empty - id: " + messageId);
        Preconditions.checkNotNullWithMessage(systemMessage.isOffer(), "SystemMessage isOffer is null or Empty - id: " + messageId);

        // isOffer and status are null-checked above before these conditions read them. An offer
        // may not carry PENDING or MAYBE; both are rejected before any date is looked at.
        if (systemMessage.isOffer() && systemMessage.getStatus() == CouchVisit.Status.PENDING) {
          throw new IllegalStateException("System Message for offer has status Pending - id: " + messageId);
        }

        if (systemMessage.isOffer() && systemMessage.getStatus() == CouchVisit.Status.MAYBE) {
          throw new IllegalStateException("System Message for offer has status Maybe - id: " + messageId);
        }

        //New, dates are required
        //Old, dates are only required in specific cases
        Preconditions.checkNotNullWithMessage(systemMessage.getStartDates(), "SystemMessage startDates is null or Empty- id: " + messageId);
        // For every couch-visit system message, both date-change holders must be present and their
        // new values must be non-empty.
        Preconditions.checkNotNullWithMessage(systemMessage.getEndDates(), "SystemMessage endDates is null or Empty- id: " + messageId);

        String startDatesNewValue = systemMessage.getStartDates().getNewValue();
        Preconditions.checkNotEmpty("SystemMessage startDates.newValue is null or Empty- id: " + messageId, startDatesNewValue);
        String endateNewValue = systemMessage.getEndDates().getNewValue();
        Preconditions.checkNotEmpty("SystemMessage endDates.newValue is null or Empty- id: " + messageId, endateNewValue);

        // Old dates are needed unless the message is a non-offer with PENDING status or an offer
        // with ACCEPTED status. Example: a non-offer PENDING skips the old values; a non-offer
        // ACCEPTED requires them; an offer ACCEPTED skips them; an offer with any other permitted
        // status requires them.
        if ((!systemMessage.isOffer() && systemMessage.getStatus() != CouchVisit.Status.PENDING) ||
                (systemMessage.isOffer() && systemMessage.getStatus() != CouchVisit.Status.ACCEPTED)) {
          String endateOldValue = systemMessage.getEndDates().getOldValue();
          Preconditions.checkNotEmpty("SystemMessage endDates.oldValue is null or Empty - id: " + messageId, endateOldValue);
          String startDatesOldValue = systemMessage.getStartDates().getOldValue();
          Preconditions.checkNotEmpty("SystemMessage startDates.oldValue is null or Empty - id: " + messageId, startDatesOldValue);
        }

        break;
      default:
        break;
    }
  }

  private static void checkTag(Tag tag) {
    // The id and name must both be non-empty strings. The tag itself is not null-checked.
    Preconditions.checkNotEmpty("Tag Id is null or empty", tag.getId());
    Preconditions.checkNotEmpty("Tag Name is null or empty", tag.getName());
  }

  private static void checkTagGroup(TagGroup tagGroup) {
    // The experience and the tag list only have to be present. An empty tag list passes.
    Preconditions.checkNotNullWithMessage(tagGroup.getExperience(), "tagGroup Experience is null");
    Preconditions.checkNotNullWithMessage(tagGroup.getTags(), "tagGroup tags is null");

    for (Tag tag : tagGroup.getTags()) {
      checkTag(tag);
    }
  }

  public static void checkTags(List<TagGroup> tagGroups) {
    try {
      Preconditions.checkNotNullWithMessage(tagGroups, "tagGroups is null");

      // At least six groups are required, and the size is tested before any group is inspected.
      // Example: five well-formed groups still fail with the size in the message.
      if (tagGroups.size() < 6) {
        throw new IllegalStateException("tagGroups size is invalid: " + tagGroups.size());
      }

      for (TagGroup tagGroup : tagGroups) {
        checkTagGroup(tagGroup);
      }

    } catch (Throwable e) {
      throw new TagsDataValidationException("Error while validating tags data", e);
    }
  }

  private static void checkUserVisit(UserVisit userVisit) {
    // The conversation id must be non-empty. The couch visit and the other user are each
    // null-checked before their helper dereferences them.
    Preconditions.checkNotEmpty("UserVisit ConversationId is null or Empty", userVisit.getConversationId());
    Preconditions.checkNotNullWithMessage(userVisit.getCouchVisit(), "UserVisit CouchVisit is null or Empty");
    checkCouchVisit(userVisit.getCouchVisit());

    Preconditions.checkNotNullWithMessage(userVisit.getWithUser(), "UserVisit WithUser is null or Empty");
    checkBaseUser(userVisit.getWithUser());
  }

  public static void checkUserWithProfile(User user) throws ModelValidationException {
    try {
      //User marked as deleted
      if (user.isDeleted()) {
        return;
      }

      //Validate correctness of user data
      checkBaseUser(user);

      // After the base user rules, memberSince must be non-empty, and the activity, reference,
      // couch, album-list and active-visit fields must be present.
      String userMemberSince = user.getMemberSince();
      Preconditions.checkNotEmpty("User MemberSince is null or Empty - id: " + user.getId(), userMemberSince);
      Preconditions.checkNotNullWithMessage(user.getDaysSinceLastActivity(), "User DaysSinceLastActivity is null or Empty - id: " + user.getId());
      Preconditions.checkNotNullWithMessage(user.getReferenceCount(), "User ReferenceCount is null or Empty - id: " + user.getId());
      Preconditions.checkNotNullWithMessage(user.getCouch(), "User couch is null or Empty - id: " + user.getId());
      Preconditions.checkNotNullWithMessage(user.getAlbumList(), "User album list is null or Empty - id: " + user.getId());
      Preconditions.checkNotNullWithMessage(user.getHasActiveCouchVisit(), "User hasActiveCouchVisit is null or Empty - id: " + user.getId());
      // The album list is null-checked above and then validated, which includes the two-album
      // minimum. Profile validation therefore fails for a user with fewer than two albums.
      checkAlbumList(user.getAlbumList());

      Preconditions.checkNotNullWithMessage(user.isFacebookLinked(), "MyProfile isFacebookLinked is null");

      // Verification is null-checked before checkVerification dereferences it. isFacebookLinked
      // above only has to be present.
      Preconditions.checkNotNullWithMessage(user.getVerification(), "Profile Verification is null or empty id: " + user.getId());
      checkVerification(user.getVerification());

    } catch (Throwable e) {
      throw new UserDataValidationException("Error while validating user profile data", e);
    }
  }

  private static void checkVerification(Verification verification) {
    // All four verification fields only need to be present; their values are not compared.
    Preconditions.checkNotNullWithMessage(verification.getState(), " Verification state is null");
    Preconditions.checkNotNullWithMessage(verification.getAddressStatus(), " Verification addressStatus is null");
    Preconditions.checkNotNullWithMessage(verification.getIsPaid(), " Verification isPaid is null");
    Preconditions.checkNotNullWithMessage(verification.getPhoneNumberStatus(), " Verification phoneNumberStatus is null");
  }

  private static void checkVerificationPromotion(VerificationPromotion verificationPromotion) {
    // The promotion is null-checked here because checkDashboard passes it without a check. The
    // promoting user's id must be non-empty.
    Preconditions.checkNotNullWithMessage(verificationPromotion, "VerificationPromotion is null");
    Preconditions.checkNotEmpty("VerificationPromotion promotedByHostingUser id is null or Empty", verificationPromotion.getPromotedByHostingUser());
  }

  public static void checkVisit(Visit visit) {
    try {
      // The base visit rules come first, then the author is null-checked, validated as a base
      // user, and createdAt must be non-empty.
      checkBaseVisit(visit);
      Preconditions.checkNotNullWithMessage(visit.getAuthor(), "PublicTrip Author is null or Empty - id: " + visit.getId());
      checkBaseUser(visit.getAuthor());
      String visitCreatedAt = visit.getCreatedAt();
      Preconditions.checkNotEmpty("PublicTrip createdAt is null or Empty - id: " + visit.getId(), visitCreatedAt);
    } catch (Throwable e) {
      throw new VisitDataValidationException("Error while validating visit data", e);
    }
  }

  public static void checkVisits(List<Visit> visits) {
    try {
      // A null list throws from the for-each. A bad visit nests VisitDataValidationException
      // inside VisitsDataValidationException.
      for (Visit visit : visits) {
        checkVisit(visit);
      }
    } catch (Throwable e) {
      throw new VisitsDataValidationException("Error while validating visits data", e);
    }
  }

}
