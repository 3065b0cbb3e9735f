/*
 * Checks API model objects from the server by walking their fields and rejecting any required
 * value that is null, along with a few count, size and status rules. Each public validator runs
 * its checks inside a try block and turns any Throwable into an exception named for that model, so
 * callers can tell which response was malformed. Most private helpers throw straight up into the
 * public method that called them. Composite validators call the smaller ones, so one failure can
 * arrive wrapped several layers deep. For example, validateSession wraps validateCurrentUser,
 * which wraps validateUser. Apart from one logged case in validateMessageBody, a method returns
 * normally only when every check passed.
 */
package com.fentevia.mobile.data.api.validation;

import com.fentevia.api.cs.model.Address;
import com.fentevia.api.cs.model.Album;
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
import com.fentevia.api.cs.model.FriendStatusResponse;
import com.fentevia.api.cs.model.FriendsResponse;
import com.fentevia.api.cs.model.HostAvailability;
import com.fentevia.api.cs.model.Hosting;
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
import com.fentevia.api.cs.model.hangout.Hangout;
import com.fentevia.api.cs.model.hangout.HangoutComment;
import com.fentevia.api.cs.model.hangout.HangoutCommentsResponse;
import com.fentevia.api.cs.model.hangout.HangoutRequest;
import com.fentevia.api.cs.model.hangout.HangoutStatus;
import com.fentevia.api.cs.model.hangout.JoinedHangout;
import com.fentevia.api.cs.model.hangout.JoinedHangoutResults;
import com.fentevia.api.cs.model.hangout.SearchHangout;
import com.fentevia.api.cs.model.hangout.SearchHangoutResults;
import com.fentevia.api.cs.model.posttrip.PostTripFeedback;
import com.fentevia.api.cs.model.posttrip.Tag;
import com.fentevia.api.cs.model.posttrip.TagGroup;
import com.fentevia.mobile.util.Preconditions;

import java.util.List;

import timber.log.Timber;

/**
 * Static-only holder of validators that keeps no state, so any method can be called on its own
 * from any thread. The private constructor stops instances from being made.
 */
public final class ModelValidation {

    /**
     * A session must carry an action type, a user-created flag and a session user with an access
     * token, and that user must then pass the full current-user validation. A failure deep inside
     * arrives as SessionDataValidationException wrapping CurrentUserDataValidationException, which
     * wraps UserDataValidationException, which wraps the original error.
     */
    public static void validateSession(Session session) {
        try {
            // A null session fails here with a NullPointerException from the dereference, which
            // the catch below still wraps as a session error.
            Preconditions.checkNotNull(session.getActionType(), "Session actionType is null");
            Preconditions.checkNotNull(session.isUserCreated(), "Session isUserCreated is null");
            Preconditions.checkNotNull(session.getSessionUser(), "Session SessionUser is null");
            // The session user is null-checked on the line above first, so this dereference cannot
            // itself throw.
            Preconditions.checkNotNull(session.getSessionUser().getAccessToken(), "SessionUser AccessToken is null");
            // Uses the strictest profile rules, including completeness, hangout status and
            // settings, because the session user is the signed-in member.
            validateCurrentUser(session.getSessionUser());
        } catch (Throwable t) {
            // Catching Throwable also wraps NullPointerExceptions and IllegalStateExceptions
            // raised by the checks, so callers only need to handle this one type for any session
            // problem.
            throw new SessionDataValidationException("Error while validating session data", t);
        }
    }

    // Common Validation Methods

    private static void validateBaseUser(BaseUser user) throws ModelValidationException {
        // The id goes first because every later message appends it to say which user failed.
        Preconditions.checkNotNull(user.getId(), "User id is null or Empty");
        Preconditions.checkNotNull(user.isVerified(), "User isVerified is null or Empty - id: " + user.getId());
        // The Object cast makes the call resolve to the Object-accepting checkNotNull overload
        // rather than another one, and the same cast appears wherever a list or string is checked.
        Preconditions.checkNotNull((Object) user.getPublicName(), "User public name is null - id: " + user.getId());
        Preconditions.checkNotNull(user.getPublicAddress(), "User public address is null or Empty - id: " + user.getId());
    }

    /**
     * Applies field by field the same identity rules as validateBaseUser, plus the status,
     * activity, response-rate and reference-count fields shown in search results. A null list or
     * any bad member fails the whole list with SearchMemberDataValidationException.
     */
    public static void validateSearchMembers(final List<SearchMember> searchMembers)
            throws ModelValidationException {
        try {
            Preconditions.checkNotNull((Object) searchMembers, "SearchMemberResults list is null");
            // Validation stops at the first bad member, so later members are not inspected once
            // one fails.
            for (SearchMember searchMember : searchMembers) {
                Preconditions.checkNotNull(searchMember.id(), "User id is null or Empty");
                Preconditions.checkNotNull(searchMember.isVerified(),
                        "User isVerified is null or Empty - id: " + searchMember.id());
                Preconditions.checkNotNull((Object) searchMember.publicName(),
                        "User public name is null - id: " + searchMember.id());
                Preconditions.checkNotNull(searchMember.publicAddress(),
                        "User public address is null or Empty - id: " + searchMember.id());
                Preconditions.checkNotNull(searchMember.status(), "User status is null or Empty - id: " + searchMember.id());
                Preconditions.checkNotNull(searchMember.daysSinceLastActivity(),
                        "User status is null or Empty - id: " + searchMember.id());
                Preconditions.checkNotNull(searchMember.responseRate(), "User ResponseRate is null - id: " + searchMember.id());
                Preconditions.checkNotNull(searchMember.positiveReferenceCount(),
                        "User PositiveReferenceCount is null - id: " + searchMember.id());
                Preconditions.checkNotNull(searchMember.neutralReferenceCount(),
                        "User NeutralReferenceCount is null - id: " + searchMember.id());
                Preconditions.checkNotNull(searchMember.negativeReferenceCount(),
                        "User getNegativeReferenceCount is null - id: " + searchMember.id());
            }
        } catch (Throwable t) {
            throw new SearchMemberDataValidationException("Error while validating search member data", t);
        }
    }

    /**
     * Checks a full profile: base identity, activity and reference counts, couch, albums and
     * verification. Deleted profiles return at once with none of these checks, so a deleted user
     * with missing fields still passes.
     */
    public static void validateUser(User user) throws ModelValidationException {
        try {
            if (user.isDeleted()) {
                // Deleted profiles are not validated
                return;
            }
            // Base identity checks run before the profile-specific fields, so a missing id or name
            // is reported before anything else.
            validateBaseUser(user);
            Preconditions.checkNotNull(user.getMemberSince(), "User MemberSince is null or Empty - id: " + user.getId());
            Preconditions.checkNotNull(user.getDaysSinceLastActivity(),
                    "User DaysSinceLastActivity is null or Empty - id: " + user.getId());
            Preconditions.checkNotNull(user.getReferenceCount(), "User ReferenceCount is null or Empty - id: " + user.getId());
            Preconditions.checkNotNull(user.getCouch(),
                    "User couch is null or Empty - id: " + user.getId());
            Preconditions.checkNotNull(user.getAlbumList(),
                    "User album list is null or Empty - id: " + user.getId());
            Preconditions.checkNotNull(user.getHasActiveCouchVisit(),
                    "User hasActiveCouchVisit is null or Empty - id: "
                            + user.getId());
            // Validate Albums
            User.AlbumList albumList = user.getAlbumList();
            // The album list was null-checked above, and its albums and count must be present
            // before the per-album checks run.
            Preconditions.checkNotNull((Object) albumList.albums(), "User albums are null");
            Preconditions.checkNotNull(albumList.count(), "Album list count is null or Empty");
            // This runs before the size check, so each album is checked for id, count and cover
            // photo first. Its own AlbumsDataValidationException ends up wrapped inside
            // UserDataValidationException.
            ModelValidation.validateListAlbums(albumList.albums());
            // An empty list passes validateListAlbums but fails here. A list of 1 album also
            // fails, while 2 or more pass.
            if (albumList.albums().size() < 2) {
                throw new IllegalStateException("There must be at least 2 albums in an AlbumList");
            }
            Preconditions.checkNotNull(user.isFacebookLinked(), "MyProfile isFacebookLinked is null");
            Preconditions.checkNotNull(user.getVerification(), "Profile Verification is null or empty id: " + user.getId());
            // The verification object was null-checked just above, so reading its four status
            // fields below cannot throw a NullPointerException on the object itself.
            Verification verification = user.getVerification();
            Preconditions.checkNotNull(verification.getState(), " Verification state is null");
            Preconditions.checkNotNull(verification.getAddressStatus(), " Verification addressStatus is null");
            Preconditions.checkNotNull(verification.getIsPaid(), " Verification isPaid is null");
            Preconditions.checkNotNull(verification.getPhoneNumberStatus(), " Verification phoneNumberStatus is null");
        } catch (Throwable t) {
            throw new UserDataValidationException("Error while validating user profile data", t);
        }
    }

    // Conversation Validation

    public static void validateConversation(Conversation conversation) throws ModelValidationException {
        try {
            Preconditions.checkNotNull(conversation.getId(), "Conversation id is null or Empty");
            Preconditions.checkNotNull(conversation.getUpdated(),
                    "Conversation Updated is null or Empty - id: " + conversation.getId());
            Preconditions.checkNotNull(conversation.getWithUser(), "Conversation getWithUser is null - id: " + conversation.getId());
            validateBaseUser(conversation.getWithUser());
            // A conversation may have no couch visit. Only a present one must have all its fields.
            if (conversation.getCouchVisit() != null) {
                validateCouchVisit(conversation.getCouchVisit());
            }
            Preconditions.checkNotNull(conversation.getLastMessageSentAt(),
                    "Conversation LastMessageSentAt is null or Empty - id: " + conversation.getId());
            // A null message list is allowed, but each message in a present list must pass
            // validateMessage, whose MessageDataValidationException is wrapped again as a
            // conversation error.
            if (conversation.getMessages() != null) {
                for (Message message : conversation.getMessages()) {
                    validateMessage(message);
                }
            }
        } catch (Throwable t) {
            throw new ConversationDataValidationException("Error while validating conversation data", t);
        }
    }

    // Message Validation

    public static void validateMessage(Message message) throws ModelValidationException {
        try {
            Preconditions.checkNotNull(message.id(), "Message id is null or Empty");
            Preconditions.checkNotNull(message.sentAt(), "Message sentAt is null or Empty - id: " + message.id());
            Preconditions.checkNotNull(message.isAuthorMe(), "Message isAuthorMe is null or Empty - id: " + message.id());
            if (message.isSystem()) {
                // No try block in the helper, so a null system message or a broken couch-visit
                // rule ends as MessageDataValidationException from the catch below.
                validateSystemMessage(message.systemMessage(), message.id());
            } else {
                // A missing body does not make this method throw, because validateMessageBody logs
                // it instead.
                validateMessageBody(message.body(), message.id());
            }
        } catch (Throwable t) {
            throw new MessageDataValidationException("Error while validating message data", t);
        }
    }

    /**
     * Handles a null body differently from every other check: the wrapped exception is only logged
     * with Timber.e and the method returns, so the message, and any conversation holding it, still
     * validates.
     */
    private static void validateMessageBody(final String body, final String id) {
        try {
            Preconditions.checkNotNull((Object) body, "Message body is null - id: " + id);
        } catch (Throwable t) {
            Timber.e(new MessageDataValidationException("Error while validating message data", t));
        }
    }

    /**
     * Only the type is required for every system message. The switch checks the remaining fields
     * only for COUCH_VISIT, so any other type passes as soon as its type is non-null.
     */
    private static void validateSystemMessage(final SystemMessage systemMessage, final String id) {
        Preconditions.checkNotNull(systemMessage.type(), "SystemMessage type is null or Empty");
        switch (systemMessage.type()) {

            case COUCH_VISIT:
                // Status and isOffer are null-checked before the comparisons below read them.
                Preconditions.checkNotNull(systemMessage.status(), "SystemMessage status is null or Empty - id: " + id);
                Preconditions.checkNotNull(systemMessage.isOffer(), "SystemMessage isOffer is null or Empty - id: " + id);
                // An offer may not be PENDING or MAYBE. For example, an offer with status MAYBE
                // fails at the second test with "System Message for offer has status Maybe".
                if (systemMessage.isOffer() && systemMessage.status() == CouchVisit.Status.PENDING) {
                    throw new IllegalStateException("System Message for offer has status Pending - id: " + id);
                }
                if (systemMessage.isOffer() && systemMessage.status() == CouchVisit.Status.MAYBE) {
                    throw new IllegalStateException("System Message for offer has status Maybe - id: " + id);
                }
                // New start and end dates are required in every couch-visit case. Old dates depend
                // on the rule below.
                Preconditions.checkNotNull(systemMessage.startDates(), "SystemMessage startDates is null or Empty- id: " + id);
                Preconditions.checkNotNull(systemMessage.endDates(), "SystemMessage endDates is null or Empty- id: " + id);
                Preconditions.checkNotNull(systemMessage.startDates().newValue(),
                        "SystemMessage startDates.newValue is null or Empty- id: " + id);
                Preconditions.checkNotNull(systemMessage.endDates().newValue(),
                        "SystemMessage endDates.newValue is null or Empty- id: " + id);
                // Old dates are required unless this is a pending request or an accepted offer
                if (!systemMessage.isOffer() && systemMessage.status() != CouchVisit.Status.PENDING
                        || systemMessage.isOffer() && systemMessage.status() != CouchVisit.Status.ACCEPTED) {
                    Preconditions.checkNotNull(systemMessage.endDates().oldValue(),
                            "SystemMessage endDates.oldValue is null or Empty - id: " + id);
                    Preconditions.checkNotNull(systemMessage.startDates().oldValue(),
                            "SystemMessage startDates.oldValue is null or Empty - id: " + id);
                }
                break;
        }
    }

    // CouchVisit Validation

    private static void validateCouchVisit(CouchVisit couchVisit) throws ModelValidationException {
        Preconditions.checkNotNull(couchVisit.getId(), "CouchVisit id is null or Empty");
        Preconditions.checkNotNull(couchVisit.getStatus(), "CouchVisit status is null or Empty - id: " + couchVisit.getId());
        Preconditions.checkNotNull(couchVisit.getStartDate(), "CouchVisit StartDate is null or Empty - id: " + couchVisit.getId());
        Preconditions.checkNotNull(couchVisit.getEndDate(), "CouchVisit EndDate is null or Empty - id: " + couchVisit.getId());
        Preconditions.checkNotNull(couchVisit.isHostMe(), "CouchVisit isHostMe is null or Empty - id: " + couchVisit.getId());
        Preconditions.checkNotNull(couchVisit.isCouchOffer(),
                "CouchVisit isCouchOffer is null or Empty - id: " + couchVisit.getId());
        Preconditions.checkNotNull(couchVisit.getNumberOfSurfers(),
                "CouchVisit numberOfSurfers is null or Empty - id: " + couchVisit.getId());
    }

    // Base Event Validation

    private static void validateBaseEvent(BaseEvent baseEvent) {
        Preconditions.checkNotNull(baseEvent.getId(), "Event id is null or Empty");
        Preconditions.checkNotNull(baseEvent.getStartTime(),
                "Event startTime is null or Empty - id: " + baseEvent.getId());
        Preconditions.checkNotNull(baseEvent.getTitle(),
                "Event title is null or Empty - id: " + baseEvent.getId());
        // Address is null-checked before validateAddress dereferences it, so a missing address
        // gives this message rather than a bare NullPointerException.
        Preconditions.checkNotNull(baseEvent.getAddress(),
                "Event Address is null or Empty - id: " + baseEvent.getId());
        Preconditions.checkNotNull(baseEvent.isFeatured(),
                "Event isFeatured is null or Empty - id: " + baseEvent.getId());
        validateAddress(baseEvent.getAddress());
    }

    // Address Validation
    private static void validateAddress(Address address) {
        Preconditions.checkNotNull(address.getId(), "Address id is null or Empty");
        Preconditions.checkNotNull(address.getDescription(),
                "Address description is null or Empty - id: " + address.getId());
    }

    // Event Details Validation

    public static void validateEventDetails(EventDetails eventDetails) {
        try {
            if (eventDetails.isDeleted()) {
                // Deleted events are not validated
                return;
            }

            validateBaseEvent(eventDetails);

            Preconditions.checkNotNull(eventDetails.isMeAttending(),
                    "EventDetails isMeAttending is null or Empty - id: " + eventDetails.getId());
            Preconditions.checkNotNull(eventDetails.isCanceled(),
                    "EventDetails isCanceled is null or Empty - id: " + eventDetails.getId());
            Preconditions.checkNotNull(eventDetails.getShareLink(),
                    "EventDetails sharelink is null or Empty - id: " + eventDetails.getId());
            Preconditions.checkNotNull(eventDetails.getEndTime(),
                    "EventDetails endTime is null or Empty - id: " + eventDetails.getId());

            // Organizers and attendees are Participant objects checked with the base-user rules,
            // since Participant is accepted as a BaseUser.
            if (eventDetails.getTopOrganizers() != null) {
                // Validate top organizers if exists
                for (BaseEvent.Participant participant : eventDetails.getTopOrganizers()) {
                    validateBaseUser(participant);
                }
            }

            if (eventDetails.getTopAttendees() != null) {
                // Validate top attendees if exists
                for (BaseEvent.Participant participant : eventDetails.getTopAttendees()) {
                    validateBaseUser(participant);
                }
            }

            // Comment failures arrive as EventCommentsDataValidationException wrapping
            // EventCommentDataValidationException, then wrapped once more by the catch below.
            if (eventDetails.getComments() != null) {
                // Validate comments if exists
                validateEventComments(eventDetails.getComments());
            }
        } catch (Throwable t) {
            throw new EventDetailsDataValidationException("Error while validating event details data", t);
        }
    }

    // My Events Validation

    public static void validateMyEvents(List<MyEvent> myEvents) {
        try {
            Preconditions.checkNotNull((Object) myEvents, "Events are null");

            for (MyEvent event : myEvents) {
                validateBaseEvent(event);
                Preconditions.checkNotNull((Object) event.getTopParticipants(),
                        "MyEvent TopParticipants is null - id: " + event.getId());
                for (BaseEvent.Participant topParticipant : event.getTopParticipants()) {
                    validateBaseUser(topParticipant);
                }
            }
        } catch (Throwable t) {
            throw new MyEventsDataValidationException("Error while validating my events data", t);
        }
    }

    // Event Participants Validation

    public static void validateEventParticipants(List<BaseEvent.Participant> participants) {
        try {
            Preconditions.checkNotNull((Object) participants, "Participants are null");
            for (BaseEvent.Participant participant : participants) {
                validateBaseUser(participant);
            }
        } catch (Throwable t) {
            throw new EventParticipantsDataValidationException(
                    "Error while validating event participants data", t);
        }
    }

    // Search Event Validation

    public static void validateSearchEvent(SearchEvent searchEvent) {
        try {
            validateBaseEvent(searchEvent);
            Preconditions.checkNotNull(searchEvent.getParticipantCount(),
                    "SearchEvent ParticipantCount is null - id: " + searchEvent.getId());
        } catch (Throwable t) {
            throw new SearchEventsDataValidationException("Error while validating search events data", t);
        }
    }

    // Base Visit Validation

    private static void validateBaseVisit(BaseVisit basicVisit) {
        Preconditions.checkNotNull(basicVisit.getId(), "PublicTrip id is null or Empty");
        Preconditions.checkNotNull(basicVisit.getStartDate(),
                "PublicTrip StartDate is null or Empty - id: " + basicVisit.getId());
        Preconditions.checkNotNull(basicVisit.getEndDate(),
                "PublicTrip EndDate is null or Empty - id: " + basicVisit.getId());
        Preconditions.checkNotNull(basicVisit.getLocation(),
                "PublicTrip Location is null or Empty - id: " + basicVisit.getId());
        PublicAddress address = basicVisit.getLocation();
        Preconditions.checkNotNull(address.getId(), "PublicAddress id is null or Empty");
        Preconditions.checkNotNull(address.getDescription(), "PublicAddress description is null or Empty");
    }

    // Trips Validation

    public static void validateVisits(List<Visit> visits) {
        try {
            for (Visit visit : visits) {
                validateVisit(visit);
            }
        } catch (Throwable t) {
            throw new VisitsDataValidationException("Error while validating visits data", t);
        }
    }

    // PublicTrip Details Validation

    public static void validateVisit(Visit visit) {
        try {
            validateBaseVisit(visit);

            // The author is null-checked before validateBaseUser dereferences it.
            Preconditions.checkNotNull(visit.getAuthor(), "PublicTrip Author is null or Empty - id: " + visit.getId());
            validateBaseUser(visit.getAuthor());
            Preconditions.checkNotNull(visit.getCreatedAt(),
                    "PublicTrip createdAt is null or Empty - id: " + visit.getId());
        } catch (Throwable t) {
            throw new VisitDataValidationException("Error while validating visit data", t);
        }
    }

    // Album Validation

    public static void validateAlbum(Album album) {
        try {
            Preconditions.checkNotNull(album.id(), "Album id is null or Empty");

            // Each photo's PhotoDataValidationException is wrapped again here, so the root cause
            // sits two levels down.
            for (Photo photo : album.photos()) {
                validatePhoto(photo);
            }
        } catch (Throwable t) {
            throw new AlbumDataValidationException("Error while validating album data", t);
        }
    }

    /**
     * Applies validatePhoto to every element. A null list throws from the for-each and is reported
     * as PhotosDataValidationException.
     */
    public static void validatePhotos(List<Photo> photos) {
        try {
            for (Photo photo : photos) {
                validatePhoto(photo);
            }
        } catch (Throwable t) {
            throw new PhotosDataValidationException("Error while validating photos data", t);
        }
    }

    /**
     * Id comes first because the URL message appends it.
     */
    public static void validatePhoto(Photo photo) {
        try {
            Preconditions.checkNotNull(photo.id(), "Photo id is null or Empty");
            Preconditions.checkNotNull(photo.imageUrl(), "Photo url is null or Empty - id: " + photo.id());
        } catch (Throwable t) {
            throw new PhotoDataValidationException("Error while validating photo data", t);
        }
    }

    /**
     * Used directly and from validateUser. Each list entry needs id, count and cover photo, and no
     * minimum size is enforced here; validateUser adds that rule itself.
     */
    public static void validateListAlbums(List<ListAlbum> listAlbums) {
        try {
            Preconditions.checkNotNull((Object) listAlbums, "Albums are null");

            for (ListAlbum album : listAlbums) {
                Preconditions.checkNotNull(album.id(), "ListAlbum id is null or Empty");
                Preconditions.checkNotNull(album.count(),
                        "ListAlbum count is null or Empty - id: " + album.id());
                Preconditions.checkNotNull(album.coverPhoto(),
                        "ListAlbum Cover Photo is null or Empty - id: " + album.id());
            }
        } catch (Throwable t) {
            throw new AlbumsDataValidationException("Error while validating album data", t);
        }
    }

    // ApiError Validation

    public static void validateApiError(ApiError apiError) {
        try {
            Preconditions.checkNotNull((Object) apiError.errors, "ApiError errors is null or Empty");
            for (ApiError.ErrorDetails error : apiError.errors) {
                Preconditions.checkNotNull(error.code, "ApiError.Error code is null or Empty");
            }
        } catch (Throwable t) {
            throw new ApiErrorValidationException("Error while validating api error data", t);
        }
    }

    // MyProfile Validation

    public static void validateCurrentUser(User currentUser) {
        try {
            validateUser(currentUser);

            // Completeness is read into a local after its null check so percent and blocked
            // actions can be checked from it.
            Preconditions.checkNotNull(currentUser.getCompleteness(), "MyProfile Completeness is null");
            Completeness completeness = currentUser.getCompleteness();
            Preconditions.checkNotNull(completeness.getPercent(), "Completeness Percent is null");
            Preconditions.checkNotNull((Object) completeness.getBlockedActions(), "Completeness BlockedActions is null");

            // Hangout status is read and null-checked before enabled() is used in the condition
            // below.
            HangoutStatus hangoutStatus = currentUser.getHangoutStatus();
            Preconditions.checkNotNull(hangoutStatus, "HangoutStatus is null");
            Preconditions.checkNotNull(hangoutStatus.enabled(), "HangoutStatus enabled is null");
            Preconditions.checkNotNull((Object) hangoutStatus.title(), "HangoutStatus title is null");
            // An expiration date is required only while hangouts are enabled. A disabled status
            // with no expiration passes.
            if (hangoutStatus.enabled()) {
                Preconditions.checkNotNull(hangoutStatus.expirationDate(), "HangoutStatus expirationDate is null");
            }

            // Settings are null-checked before hangoutsEnabled is read from them.
            Preconditions.checkNotNull(currentUser.getSettings(), "MyProfile Settings is null");
            Preconditions.checkNotNull(currentUser.getSettings().hangoutsEnabled(),
                    "MyProfile Settings hangoutsEnabled is null");
        } catch (Throwable t) {
            throw new CurrentUserDataValidationException("Error while validating current user data", t);
        }
    }

    // MessageTemplate Validation

    public static void validateMessageTemplate(MessageTemplate messageTemplate) {
        try {
            Preconditions.checkNotNull(messageTemplate.getId(), "MessageTempate id is null or Empty");
            Preconditions.checkNotNull(messageTemplate.getName(),
                    "MessageTempate title is null or Empty - id: " + messageTemplate.getId());
            Preconditions.checkNotNull(messageTemplate.getBody(),
                    "MessageTempate text is null or Empty - id: " + messageTemplate.getId());
        } catch (Throwable t) {
            throw new MessageTemplateDataValidationException(
                    "Error while validating message template data", t);
        }
    }

    // Tag Groups Validation

    public static void validateTagGroups(List<TagGroup> tagGroups) {
        try {
            Preconditions.checkNotNull((Object) tagGroups, "tagGroups is null");
            // The size check runs before the per-group loop, so a short list is reported even if
            // its groups are well formed.
            if (tagGroups.size() < 6) {
                throw new IllegalStateException("tagGroups size is invalid: " + tagGroups.size());
            }
            for (TagGroup tagGroup : tagGroups) {
                validateTagGroup(tagGroup);
            }
        } catch (Throwable t) {
            throw new TagsDataValidationException("Error while validating tags data", t);
        }
    }

    /**
     * No try block: a bad tag surfaces through validateTagGroups as TagsDataValidationException.
     */
    private static void validateTagGroup(TagGroup tagGroup) {
        Preconditions.checkNotNull(tagGroup.getExperience(), "tagGroup Experience is null");
        Preconditions.checkNotNull((Object) tagGroup.getTags(), "tagGroup tags is null");
        for (Tag tag : tagGroup.getTags()) {
            Preconditions.checkNotNull(tag.getId(), "Tag Id is null or empty");
            Preconditions.checkNotNull(tag.getName(), "Tag Name is null or empty");
        }
    }

    public static void validateDashboard(Dashboard dashboard) {
        try {
            Preconditions.checkNotNull(dashboard, "dashboard is null");
            if (dashboard.getPostTripFeedbacks() != null) {
                for (PostTripFeedback postTripFeedback : dashboard.getPostTripFeedbacks()) {
                    validatePostTripFeedback(postTripFeedback);
                }
            }
            Preconditions.checkNotNull(dashboard.getHangout(), "dashboard hangout is null");
            Preconditions.checkNotNull((Object) dashboard.getHangout().myHangouts(), "dashboard hangout myHangouts is null");
            // Joined hangouts use the private helper, so their count rules (at least 2
            // participants, top list within count) apply here as well.
            for (JoinedHangout joinedHangout : dashboard.getHangout().myHangouts()) {
                validateJoinedHangout(joinedHangout);
            }
            Preconditions.checkNotNull(dashboard.getHangout().usersAround(), "dashboard hangout usersAround is null");
            Preconditions.checkNotNull(dashboard.getHangout().usersAround().count(),
                    "dashboard hangout usersAround count is null");
            Preconditions.checkNotNull((Object) dashboard.getHangout().usersAround().items(),
                    "dashboard hangout usersAround items is null");

            if (dashboard.getTodos().contains("membership_earned")) {
                Preconditions.checkNotNull(dashboard.getVerificationPromotion(), "VerificationPromotion is null");
                Preconditions.checkNotNull(dashboard.getVerificationPromotion().promotedByHostingUser(),
                        "VerificationPromotion promotedByHostingUser id is null or Empty");
            }
        } catch (Throwable t) {
            throw new DashboardDataValidationException("Error while validating dashboard data", t);
        }
    }

    /**
     * Checked both from validateDashboard and on its own. The user visit is null-checked before
     * validateUserVisit walks its couch visit and partner.
     */
    public static void validatePostTripFeedback(PostTripFeedback postTripFeedback) {
        try {
            Preconditions.checkNotNull(postTripFeedback, "PostTripFeedback is null");
            Preconditions.checkNotNull(postTripFeedback.getId(), "PostTripFeedback id is null or Empty");
            Preconditions.checkNotNull(postTripFeedback.getUserVisit(), "PostTripFeedback UserVisit is null or Empty");
            Preconditions.checkNotNull(postTripFeedback.getOtherUserDisplayName(),
                    "PostTripFeedback OtherUserDisplayName is null or Empty");
            validateUserVisit(postTripFeedback.getUserVisit());
        } catch (Throwable t) {
            throw new PostTripFeedbackDataValidationException("Error while validating post trip feedback data",
                    t);
        }
    }

    /**
     * The couch visit and partner are each null-checked before their full validators dereference
     * them.
     */
    private static void validateUserVisit(UserVisit userVisit) {
        Preconditions.checkNotNull(userVisit.getConversationId(), "UserVisit ConversationId is null or Empty");
        Preconditions.checkNotNull(userVisit.getCouchVisit(), "UserVisit CouchVisit is null or Empty");
        validateCouchVisit(userVisit.getCouchVisit());
        Preconditions.checkNotNull(userVisit.getWithUser(), "UserVisit WithUser is null or Empty");
        validateBaseUser(userVisit.getWithUser());
    }

    /**
     * Each result is checked, then its chain of inverse references is followed until an inverse is
     * null, and every reference in the chain gets the same checks. For example, reference A whose
     * inverse is B, where B has no inverse, validates A and then B before moving to the next
     * result.
     */
    public static void validateReferences(References references) {
        try {
            for (Reference reference : references.getResults()) {
                Reference currentReference = reference;
                while (true) {
                    Preconditions.checkNotNull(currentReference.getId(), "Reference id is null or Empty");
                    Preconditions.checkNotNull(currentReference.getExperience(),
                            "Reference experience is null or Empty - id: " + currentReference.getId());
                    Preconditions.checkNotNull(currentReference.getText(),
                            "Reference text is null or Empty - id: " + currentReference.getId());
                    // The author goes straight to validateBaseUser without its own null check, so
                    // a null author fails with a NullPointerException that the catch below wraps.
                    validateBaseUser(currentReference.getFrom());
                    Preconditions.checkNotNull(currentReference.getTo(),
                            "Reference To is null - id: " + currentReference.getId());
                    // The recipient only needs a non-null id. The full base-user checks apply to
                    // the author alone.
                    Preconditions.checkNotNull(currentReference.getTo().getId(),
                            "Reference To.id is null or empty - id: " + currentReference.getId());
                    if (currentReference.getInverseReference() != null) {
                        currentReference = currentReference.getInverseReference();
                    } else {
                        break;
                    }
                }
            }
        } catch (Throwable t) {
            throw new ReferencesDataValidationException("Error while validating references data", t);
        }
    }

    /**
     * The results container, its count and its list must be present. Each host must pass the
     * base-user checks plus status, activity, response rate and the three reference counts.
     */
    public static void validateSearchHostResults(SearchHostResults searchHostResults) {
        try {
            Preconditions.checkNotNull(searchHostResults, "");
            Preconditions.checkNotNull(searchHostResults.getResultsCount(), "ResultsCount is null or empty");
            Preconditions.checkNotNull((Object) searchHostResults.getResults(), "Results is null or empty");

            for (SearchHost searchHost : searchHostResults.getResults()) {
                // SearchHost is accepted by validateBaseUser, so identity checks come before the
                // search-specific fields.
                validateBaseUser(searchHost);
                Preconditions.checkNotNull(searchHost.getStatus(), "User status is null or Empty - id: " + searchHost.getId());
                Preconditions.checkNotNull(searchHost.getDaysSinceLastActivity(),
                        "User status is null or Empty - id: " + searchHost.getId());
                Preconditions.checkNotNull(searchHost.getResponseRate(), "User ResponseRate is null - id: " + searchHost.getId());
                Preconditions.checkNotNull(searchHost.getPositiveReferenceCount(),
                        "User PositiveReferenceCount is null - id: " + searchHost.getId());
                Preconditions.checkNotNull(searchHost.getNeutralReferenceCount(),
                        "User NeutralReferenceCount is null - id: " + searchHost.getId());
                Preconditions.checkNotNull(searchHost.getNegativeReferenceCount(),
                        "User getNegativeReferenceCount is null - id: " + searchHost.getId());
            }
        } catch (Throwable t) {
            throw new SearchHostDataValidationException("Error while validating search host data", t);
        }
    }

    /**
     * Each traveler is checked as a visit, for its dates and location, and by author. The author
     * must pass the base-user rules and carry all three reference counts.
     */
    public static void validateSearchTravelerResults(SearchTravelerResults searchTravelerResults) {
        try {
            Preconditions.checkNotNull(searchTravelerResults, "");
            Preconditions.checkNotNull(searchTravelerResults.getResultsCount(), "");
            Preconditions.checkNotNull((Object) searchTravelerResults.getResults(), "");

            for (SearchTraveler searchTraveler : searchTravelerResults.getResults()) {
                validateBaseVisit(searchTraveler);
                Preconditions.checkNotNull(searchTraveler.getAuthor(),
                        "SearchTraveler author is null or Empty - id: " + searchTraveler.getId());
                // The author is null-checked before this call and before the reference counts are
                // read from it.
                validateBaseUser(searchTraveler.getAuthor());
                Preconditions.checkNotNull(searchTraveler.getAuthor().getNegativeReferenceCount(),
                        "SearchTraveler NegativeReferenceCount is null or Empty - id: " + searchTraveler.getId());
                Preconditions.checkNotNull(searchTraveler.getAuthor().getNeutralReferenceCount(),
                        "SearchTraveler NeutralReferenceCount is null or Empty - id: " + searchTraveler.getId());
                Preconditions.checkNotNull(searchTraveler.getAuthor().getPositiveReferenceCount(),
                        "SearchTraveler PositiveReferenceCount is null or Empty - id: " + searchTraveler.getId());
            }
        } catch (Throwable t) {
            throw new SearchTravelersDataValidationException(
                    "Error while validating search travelers data", t);
        }
    }

    /**
     * Needs a location with place id and name, and three sections (hosts, travelers, events), each
     * with a non-null top list. Hosts and travelers need a home with id and name plus their own id
     * and first name, while events need only id and name.
     */
    public static void validateExploreResponse(ExploreResponse response) {
        try {
            Preconditions.checkNotNull(response, "ExploreResponse is null");

            // getLocation() is dereferenced without its own null check, so a missing location also
            // ends as ExploreValidationException.
            Preconditions.checkNotNull(response.getLocation().getPlaceId(),
                    "ExploreLocation placeId is null or empty");
            Preconditions.checkNotNull(response.getLocation().getName(),
                    "ExploreLocation name is null or empty");

            Preconditions.checkNotNull(response.getHosts(), "ExploreHosts is null");
            // An empty top list is accepted. Only a null list fails.
            Preconditions.checkNotNull((Object) response.getHosts().getTop(), "Top ExploreHost list is null");
            for (ExploreHost exploreHost : response.getHosts().getTop()) {
                Preconditions.checkNotNull(exploreHost.getHome(), "ExploreHostLocation is null");
                Preconditions.checkNotNull((Object) exploreHost.getHome().getId(), "ExploreHostLocation ID is null");
                Preconditions.checkNotNull(exploreHost.getHome().getName(), "ExploreHostLocation name is null or empty");

                Preconditions.checkNotNull(exploreHost.getId(), "ExploreHost ID is null or empty");
                Preconditions.checkNotNull(exploreHost.getFirstName(), "ExploreHost name is null or empty");
            }

            Preconditions.checkNotNull(response.getTravelers(), "ExploreTravelers is null");
            Preconditions.checkNotNull((Object) response.getTravelers().getTop(), "Top ExploreTraveler list is null");
            for (ExploreTraveler exploreTraveler : response.getTravelers().getTop()) {
                Preconditions.checkNotNull(exploreTraveler.getHome(), "ExploreTravelerLocation is null");
                Preconditions.checkNotNull((Object) exploreTraveler.getHome().getId(), "ExploreTravelerLocation ID is null");
                Preconditions.checkNotNull(exploreTraveler.getHome().getName(), "ExploreTravelerLocation name is null or empty");

                Preconditions.checkNotNull(exploreTraveler.getId(), "ExploreTraveler ID is null or empty");
                Preconditions.checkNotNull(exploreTraveler.getFirstName(), "ExploreTraveler name is null or empty");
            }

            Preconditions.checkNotNull(response.getEvents(), "ExploreEvents is null");
            Preconditions.checkNotNull((Object) response.getEvents().getTop(), "Top ExploreEvent list is null");
            for (ExploreEvent exploreEvent : response.getEvents().getTop()) {
                Preconditions.checkNotNull(exploreEvent.getId(), "ExploreEvent ID is null or empty");
                Preconditions.checkNotNull(exploreEvent.getName(), "ExploreEvent name is null or empty");
            }
        } catch (Throwable t) {
            throw new ExploreValidationException("Error while validating Explore response", t);
        }
    }

    /**
     * Only the status is required.
     */
    public static void validateHosting(Hosting hosting) {
        try {
            Preconditions.checkNotNull(hosting.getStatus(), "Hosting status is null or empty");
        } catch (Throwable t) {
            throw new HostingDataValidationException("Error while validating hotsing data", t);
        }
    }

    /**
     * Runs validateEventComment on each comment. A null list throws from the for-each and is
     * wrapped as EventCommentsDataValidationException.
     */
    public static void validateEventComments(List<EventComment> comments) {
        try {
            for (EventComment comment : comments) {
                validateEventComment(comment);
            }
        } catch (Throwable t) {
            throw new EventCommentsDataValidationException(
                    "Error while validating event comments data", t);
        }
    }

    /**
     * A comment needs id, creation time and user, and the user is not checked further.
     */
    public static void validateEventComment(EventComment comment) {
        try {
            Preconditions.checkNotNull(comment, "EventComment is null");
            Preconditions.checkNotNull(comment.getId(), "EventComment id is null or empty");
            Preconditions.checkNotNull(comment.getCreatedAt(),
                    "EventComment CreatedAt is null or empty - Id: " + comment.getId());
            Preconditions.checkNotNull(comment.getUser(),
                    "EventComment User is null or empty - Id: " + comment.getId());
        } catch (Throwable t) {
            throw new EventCommentDataValidationException("Error while validating event comment data", t);
        }
    }


    /**
     * Needs radius, location, paging and a list of items. Each item needs an id, a type and a
     * distance, and then either participant data, for HANGOUT, or a user for any other type.
     */
    public static void validateSearchHangoutResults(SearchHangoutResults searchHangoutResults) {
        try {
            Preconditions.checkNotNull(searchHangoutResults.radius(),
                    "SearchHangoutResults radius is null or empty");
            Preconditions.checkNotNull(searchHangoutResults.location(),
                    "SearchHangoutResults location is null or empty");
            Preconditions.checkNotNull(searchHangoutResults.paging(), "SearchHangoutResults paging is null");
            Preconditions.checkNotNull((Object) searchHangoutResults.items(), "SearchHangoutResults items is null");
            List<SearchHangout> items = searchHangoutResults.items();
            Preconditions.checkNotNull((Object) items, "SearchHangout items is null");
            for (SearchHangout searchHangout : items) {
                Preconditions.checkNotNull(searchHangout, "SearchHangout hangout is null");
                Preconditions.checkNotNull(searchHangout.id(), "SearchHangout id is null or empty");
                Preconditions.checkNotNull(searchHangout.type(),
                        "SearchHangout type is null or empty: " + searchHangout.id());
                // For a HANGOUT, the participant count must exceed 1 and be at least the
                // top-participant list size. For example, a count of 3 with 4 top participants
                // fails, a count of 1 fails, and a count of 3 with 2 top participants passes.
                if (searchHangout.type() == SearchHangout.Type.HANGOUT) {
                    Preconditions.checkNotNull(searchHangout.participantsCount(),
                            "SearchHangout participantsCount is null or empty: " + searchHangout.id());
                    Preconditions.checkState(searchHangout.participantsCount() > 1,
                            "SearchHangout participantsCount is inferior at 2, " + searchHangout.id());
                    Preconditions.checkNotNull(searchHangout.topParticipants(),
                            "SearchHangout topParticipants is null or empty: " + searchHangout.id());
                    // topParticipants was null-checked just above, so size() here cannot throw a
                    // NullPointerException.
                    Preconditions.checkState(searchHangout.participantsCount() >= searchHangout.topParticipants().size(),
                            "SearchHangout participantsCount is lower than the top participant size, "
                                    + searchHangout.id());
                    for (SearchHangout.Participant participant : searchHangout.topParticipants()) {
                        Preconditions.checkNotNull(participant.id(),
                                "SearchHangout topParticipants : " + searchHangout.id()
                                        + ", participant id is null or empty");
                        Preconditions.checkNotNull(participant.avatarUrl(), "SearchHangout topParticipants : " + searchHangout.id()
                                + ", participant avatarUrl is null or empty: "
                                + participant.id());
                    }
                } else {
                    // user
                    Preconditions.checkNotNull(searchHangout.user(),
                            "SearchHangout user is null or empty: " + searchHangout.id());
                }
                // Distance is checked after the type branch, so it is required for both hangouts
                // and users.
                Preconditions.checkNotNull(searchHangout.distance(),
                        "SearchHangout distance is null or empty: " + searchHangout.id());
            }
        } catch (Throwable t) {
            throw new SearchHangoutsDataValidationException(
                    "Error while validating search hangouts data", t);
        }
    }

    /**
     * The joined hangouts are validated before paging is checked, so a broken item is reported
     * even when paging is also missing.
     */
    public static void validateJoinedHangoutResults(JoinedHangoutResults joinedHangoutResults) {
        try {
            Preconditions.checkNotNull(joinedHangoutResults);
            Preconditions.checkNotNull((Object) joinedHangoutResults.items(), "JoinedHangoutResults items is null");
            for (JoinedHangout joinedHangout : joinedHangoutResults.items()) {
                validateJoinedHangout(joinedHangout);
            }
            Preconditions.checkNotNull(joinedHangoutResults.paging(), "JoinedHangoutResults paging is null");
        } catch (Throwable t) {
            throw new JoinedHangoutsDataValidationException(
                    "Error while validating joined hangouts data", t);
        }
    }

    /**
     * No try block: failures surface through validateDashboard or validateJoinedHangoutResults.
     * Counts must satisfy count > 1, count >= top size and top size >= 2. For example, count 5
     * with 1 top participant passes the first two checks and fails the third, while count 2 with 2
     * top participants passes all three.
     */
    private static void validateJoinedHangout(JoinedHangout joinedHangout) {
        Preconditions.checkNotNull(joinedHangout.id(), "JoinedHangout id is null or empty");
        Preconditions.checkNotNull(joinedHangout.title(),
                "JoinedHangout title is null or empty, " + joinedHangout.id());
        Preconditions.checkNotNull(joinedHangout.topParticipants(),
                "JoinedHangout topParticipants is null or empty, " + joinedHangout.id());
        Preconditions.checkNotNull(joinedHangout.unreadCommentCount(),
                "JoinedHangout unreadCommentCount is null or empty, " + joinedHangout.id());
        Preconditions.checkNotNull(joinedHangout.distance(),
                "JoinedHangout distance is null or empty, " + joinedHangout.id());
        Preconditions.checkNotNull(joinedHangout.requestsCount(),
                "JoinedHangout requestsCount is null or empty, " + joinedHangout.id());
        Preconditions.checkNotNull(joinedHangout.participantsCount(),
                "JoinedHangout participantsCount is null or empty: " + joinedHangout.id());
        Preconditions.checkState(joinedHangout.participantsCount() > 1,
                "JoinedHangout participantsCount is inferior at 2, " + joinedHangout.id());
        // topParticipants was null-checked above, so size() is called on a non-null list.
        Preconditions.checkState(joinedHangout.participantsCount() >= joinedHangout.topParticipants().size(),
                "JoinedHangout participantsCount is lower than the top participant size, "
                        + joinedHangout.id());
        Preconditions.checkState(joinedHangout.topParticipants().size() >= 2,
                "JoinedHangout topParticipants list has less than 2 participants, " + joinedHangout.id());
        // A last-activity value is required only for hangouts that are over.
        if (joinedHangout.isOver()) {
            Preconditions.checkNotNull(joinedHangout.lastActivity(),
                    "JoinedHangout lastActivity is null or empty, " + joinedHangout.id());
        }
    }

    /**
     * Called only from validateHangout. A null response or items list fails the no-message checks,
     * and each comment needs id, time and text. The failure arrives as
     * HangoutCommentsDataValidationException inside HangoutDataValidationException.
     */
    private static void validateHangoutComments(HangoutCommentsResponse hangoutCommentsResponse) {
        try {
            Preconditions.checkNotNull(hangoutCommentsResponse);
            Preconditions.checkNotNull(hangoutCommentsResponse.items());
            for (HangoutComment comment : hangoutCommentsResponse.items()) {
                Preconditions.checkNotNull(comment.id(), "HangoutComment id is null or empty");
                Preconditions.checkNotNull(comment.createdAt(),
                        "HangoutComment createdAt is null or empty");
                Preconditions.checkNotNull(comment.text(), "HangoutComment text is null or empty");
            }
        } catch (Throwable t) {
            throw new HangoutCommentsDataValidationException(
                    "Error while validating hangout comments data", t);
        }
    }

    /**
     * All four fields must be present. Used alone and as the first step of a status-change check.
     */
    public static void validateHangoutRequest(HangoutRequest hangoutRequest) {
        try {
            Preconditions.checkNotNull(hangoutRequest.id(), "HangoutRequest id is null or empty");
            Preconditions.checkNotNull(hangoutRequest.status(), "HangoutRequest status is null or empty");
            Preconditions.checkNotNull(hangoutRequest.typeId(), "HangoutRequest typeId is null or empty");
            Preconditions.checkNotNull(hangoutRequest.type(), "HangoutRequest type is null or empty");
        } catch (Throwable t) {
            throw new HangoutRequestDataValidationException(
                    "Error while validating hangout comments data", t);
        }
    }

    /**
     * Validates the request, then requires its status to equal the expected one. A malformed
     * request is reported as HangoutRequestDataValidationException inside the status-change
     * wrapper.
     */
    public static void validateHangoutRequestStatusChange(HangoutRequest hangoutRequest,
            HangoutRequest.Status expectedStatus) {
        try {
            validateHangoutRequest(hangoutRequest);
            if (hangoutRequest.status() != expectedStatus) {
                // The message appends the whole request through string concatenation rather than
                // only its status, to show what was actually received.
                throw new IllegalStateException("HangoutRequest status is != than expectedStatus, "
                        + "expected:" + expectedStatus + ", actual: " + hangoutRequest);
            }
        } catch (Throwable t) {
            throw new HangoutRequestStatusChangeDataValidationException(
                    "Error while validating hangout request status change data", t);
        }
    }

    /**
     * A hangout needs id, title, input title and a comments response, which is then validated item
     * by item.
     */
    public static void validateHangout(Hangout hangout) {
        try {
            Preconditions.checkNotNull(hangout.id(), "Hangout id is null or empty");
            Preconditions.checkNotNull(hangout.title(),
                    "Hangout title is null or empty: " + hangout.id());
            Preconditions.checkNotNull(hangout.inputTitle(),
                    "Hangout inputTitle is null or empty: " + hangout.id());
            Preconditions.checkNotNull(hangout.comments(), "Hangout paging is null" + hangout.id());
            validateHangoutComments(hangout.comments());
        } catch (Throwable t) {
            throw new HangoutDataValidationException("Error while validating hangout data", t);
        }
    }

    /**
     * Only the list reference is checked. Its elements are not inspected, so an empty list passes.
     */
    public static void validateNotificationSettings(
            List<NotificationSettings> notificationSettingsList) {
        try {
            Preconditions.checkNotNull(notificationSettingsList, "NotificationsSettings list is empty");
        } catch (Throwable t) {
            throw new NotificationSettingsDataValidationException(
                    "Error while validating notification settings data", t);
        }
    }

    /**
     * Meta is validated first, then the friend list. A failure in validateFriendListMeta arrives
     * wrapped as FriendsMetaDataValidationException inside the pending-request wrapper.
     */
    public static void validatePendingRequests(PendingRequestsResponse pendingRequestsResponse) {
        try {
            validateFriendListMeta(pendingRequestsResponse.meta());
            validateFriends(pendingRequestsResponse.pendingRequests());
        } catch (Throwable e) {
            throw new PendingFriendRequestDataValidationException(
                    "Error while validating pending friend request data", e);
        }
    }

    /**
     * Same two-step check as pending requests, applied to the suggested Facebook friends list.
     */
    public static void validateSuggestedFriends(SuggestedFriendsResponse suggestedFriendsResponse) {
        try {
            validateFriendListMeta(suggestedFriendsResponse.meta());
            validateFriends(suggestedFriendsResponse.suggestedFacebookFriends());
        } catch (Throwable e) {
            throw new SuggestedFriendDataValidationException(
                    "Error while validating suggested friend data", e);
        }
    }

    /**
     * Friends responses carry no meta, so only the list is checked.
     */
    public static void validateFriendsResponse(FriendsResponse friendsResponse) {
        try {
            validateFriends(friendsResponse.friends());
        } catch (Throwable e) {
            throw new FriendsDataValidationException("Error while validating friends data", e);
        }
    }

    /**
     * No null check on the list: a null list throws from the for-each and is wrapped by whichever
     * public method called this.
     */
    private static void validateFriends(List<Friend> friends) {
        for (Friend friend : friends) {
            validateFriend(friend);
        }
    }

    /**
     * The friend itself is null-checked first, then every one of its five fields must be present.
     */
    private static void validateFriend(Friend friend) {
        Preconditions.checkNotNull(friend, "Friend object is null");
        Preconditions.checkNotNull(friend.avatarUrl(), "Friend avatar URL is null");
        Preconditions.checkNotNull(friend.id(), "Friend id is null");
        Preconditions.checkNotNull(friend.publicAddress(), "Friend public address is null");
        Preconditions.checkNotNull(friend.publicName(), "Friend public name is null");
        Preconditions.checkNotNull(friend.status(), "Friend status is null");
    }

    /**
     * Only the presence of meta is required. Its fields are not inspected.
     */
    public static void validateFriendListMeta(FriendListMeta meta) {
        try {
            Preconditions.checkNotNull(meta, "Friends list response meta is null");
        } catch (Throwable throwable) {
            throw new FriendsMetaDataValidationException(
                    "Error while validating friends meta data", throwable);
        }
    }

    /**
     * The response and its status must both be present.
     */
    public static void validateFriendStatus(FriendStatusResponse friendStatusResponse) {
        try {
            Preconditions.checkNotNull(friendStatusResponse, "FriendStatusResponse is null");
            Preconditions.checkNotNull(friendStatusResponse.status(), "FriendStatusResponse.status() is null");
        } catch (Throwable throwable) {
            throw new FriendsStatusDataValidationException(
                    "Error while validating friends status data", throwable);
        }
    }

    /**
     * The unavailable-dates list must be present. An empty list passes.
     */
    public static void validateHostAvailability(HostAvailability hostAvailability) {
        try {
            Preconditions.checkNotNull(hostAvailability, "HostAvailability is null");
            Preconditions.checkNotNull((Object) hostAvailability.unavailableDates(), "HostAvailability items is null");
        } catch (Throwable throwable) {
            throw new HostAvailabilityValidationException(
                    "Error while validating host availability data", throwable);
        }
    }

    /**
     * Each interest tag needs id, name and count. A null response or item list throws on
     * dereference and is wrapped as InterestsValidationException.
     */
    public static void validateInterests(InterestsResponse interestsResponse) {
        try {
            for (User.InterestTag tag : interestsResponse.items()) {
                Preconditions.checkNotNull(tag.id(), "Interest tag id is null");
                Preconditions.checkNotNull(tag.name(), "Interest tag name id is null");
                Preconditions.checkNotNull(tag.count(), "Interest tag count is null");
            }
        } catch (Throwable throwable) {
            throw new InterestsValidationException("Error while validating interests data", throwable);
        }
    }

    /**
     * The response must be present, and each bookmark must be non-null with an id. Other bookmark
     * fields are not checked.
     */
    public static void validateBookmarks(BookmarksResponse bookmarksResponse) {
        try {
            Preconditions.checkNotNull(bookmarksResponse, "Bookmark response object is null");

            for (Bookmark bookmark : bookmarksResponse.items()) {
                Preconditions.checkNotNull(bookmark, "Bookmark object is null");
                Preconditions.checkNotNull(bookmark.getId(), "Bookmark id is null");
            }
        } catch (Throwable throwable) {
            throw new BookmarksValidationException("Error while validating bookmarks data", throwable);
        }
    }

    /**
     * Private so the class can only be used through its static methods.
     */
    private ModelValidation() {
    }
}
