/*
 * Static checks for API model objects that reject any object whose required fields are missing or
 * break simple count rules. Each public validate method walks one object and its nested parts and
 * stops at the first broken rule, throwing ModelValidationException with a message that names the
 * field and usually the owning id. Composite checks reuse smaller ones: validateSession calls
 * validateMyProfile, which calls validateUser, which calls validateBaseUser and
 * validateListAlbums. A few checks go through Preconditions instead of the local asserts. No state
 * is kept, so the methods can be called in any order.
 */
package com.fentevia.mobile.data.api;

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

import java.util.Collection;
import java.util.List;

/**
 * These checks stop bad models from getting into the system.
 */
public final class ModelValidation {
    /**
     * Asserts that the object argument is not null.
     */
    private static void assertNotNull(Object obj, String message) {
        // Accepts any non-null value, so a Boolean false or a number zero passes; only a missing
        // value fails.
        if (obj == null) {
            throw new ModelValidationException(message);
        }
    }

    /**
     * Only null fails here, so an empty list passes; callers that need at least one element use
     * assertCollectionNotEmpty instead.
     */
    private static void assertCollectionNotNull(Collection obj, String message) {
        if (obj == null) {
            throw new ModelValidationException(message);
        }
    }

    /**
     * Both null and zero-size collections fail, with the same message for either case.
     */
    private static void assertCollectionNotEmpty(Collection obj, String message) {
        if (obj == null || obj.isEmpty()) {
            throw new ModelValidationException(message);
        }
    }

    /**
     * String.isEmpty only tests for zero length, so a value of one space passes while "" and null
     * both fail.
     */
    private static void assertStringNotEmpty(String obj, String message) {
        if (obj == null || obj.isEmpty()) {
            throw new ModelValidationException(message);
        }
    }

    /**
     * The session user is passed to validateMyProfile, so it gets the full profile checks on top
     * of the access-token check made here.
     */
    public static void validateSession(Session session) {
        assertStringNotEmpty(session.getActionType(), "Session actionType is null");
        assertNotNull(session.isUserCreated(), "Session isUserCreated is null");

        // The null check runs before getSessionUser is dereferenced, so a missing user produces
        // this message rather than failing later on the access-token read.
        assertNotNull(session.getSessionUser(), "Session SessionUser is null");
        Session.SessionUser sessionUser = session.getSessionUser();
        assertStringNotEmpty(sessionUser.getAccessToken(), "SessionUser AccessToken is null");

        validateMyProfile(sessionUser);
    }

    /**
     * Shared base check for every user-like model: conversation partners, visit authors, reference
     * authors, search hosts and the user checks themselves.
     */
    public static void validateBaseUser(BaseUser rawUser) throws ModelValidationException {
        assertStringNotEmpty(rawUser.getId(), "User id is null or Empty");

        assertNotNull(rawUser.isVerified(), "User isVerified is null or Empty - id: " +
                rawUser.getId());

        // Public name is only checked for null, so an empty name passes, while the public address
        // below must be non-empty.
        Preconditions.checkNotNull(rawUser.getPublicName(), "User public name is null - id: " +
                rawUser.getId());

        assertStringNotEmpty(rawUser.getPublicAddress(), "User public address is null or Empty - id: " +
                rawUser.getId());
    }

    /**
     * A null list fails but an empty list passes; each member must carry the same identity fields
     * as validateBaseUser plus its status, activity, response rate and the three reference counts.
     */
    public static void validateSearchMembers(List<SearchMember> members) {
        assertCollectionNotNull(members, "SearchMemberResults list is null");

        for (SearchMember searchMember : members) {
            assertStringNotEmpty(searchMember.id(), "User id is null or Empty");

            assertNotNull(searchMember.isVerified(), "User isVerified is null or Empty - id: " +
                    searchMember.id());

            Preconditions.checkNotNull(searchMember.publicName(), "User public name is null - id: " +
                    searchMember.id());

            assertStringNotEmpty(searchMember.publicAddress(), "User public address is null or Empty - id: " +
                    searchMember.id());

            assertNotNull(searchMember.status(), "User status is null or Empty - id: " +
                    searchMember.id());

            assertNotNull(searchMember.daysSinceLastActivity(), "User status is null or Empty - id: " +
                    searchMember.id());

            assertNotNull(searchMember.responseRate(), "User ResponseRate is null - id: " +
                    searchMember.id());

            assertNotNull(searchMember.positiveReferenceCount(), "User PositiveReferenceCount is null - id: " +
                    searchMember.id());

            assertNotNull(searchMember.neutralReferenceCount(), "User NeutralReferenceCount is null - id: " +
                    searchMember.id());

            assertNotNull(searchMember.negativeReferenceCount(), "User getNegativeReferenceCount is null - id: " +
                    searchMember.id());
        }
    }

    /**
     * Deleted users return early with no checks at all, so a deleted user with missing fields
     * still passes.
     */
    public static void validateUser(User rawUser) throws ModelValidationException {
        if (rawUser.isDeleted()) {
            return;
        }
        validateBaseUser(rawUser);

        assertNotNull(rawUser.getMemberSince(), "User MemberSince is null or Empty - id: " +
                rawUser.getId());

        assertNotNull(rawUser.getDaysSinceLastActivity(), "User DaysSinceLastActivity is null or Empty - id: " +
                rawUser.getId());

        assertNotNull(rawUser.getReferenceCount(), "User ReferenceCount is null or Empty - id: " +
                rawUser.getId());

        assertNotNull(rawUser.getCouch(), "User couch is null or Empty - id: " +
                rawUser.getId());

        // Album list and couch are checked here before the album list is dereferenced below.
        assertNotNull(rawUser.getAlbumList(), "User album list is null or Empty - id: " +
                rawUser.getId());

        assertNotNull(rawUser.getHasActiveCouchVisit(), "User hasActiveCouchVisit is null or Empty - id: " +
                rawUser.getId());

        User.AlbumList albumList = rawUser.getAlbumList();

        assertCollectionNotNull(albumList.albums(), "User albums are null");

        assertNotNull(albumList.count(), "Album list count is null or Empty");

        // Each album is validated before the size rule, so a bad album is reported first; a list
        // holding one valid album passes this call and then fails the size check below.
        validateListAlbums(albumList.albums());

        // Example: zero or one album throws; two or more pass.
        if (albumList.albums().size() < 2) {
            throw new ModelValidationException("There must be at least 2 albums in an AlbumList");
        }
        assertNotNull(rawUser.isFacebookLinked(), "MyProfile isFacebookLinked is null");

        // Verification must exist and each of its four state fields must be non-null; their values
        // are not checked.
        assertNotNull(rawUser.getVerification(), "Profile Verification is null or empty id: " + rawUser.getId());

        Verification verification = rawUser.getVerification();
        assertNotNull(verification.getState(), " Verification state is null");
        assertNotNull(verification.getAddressStatus(), " Verification addressStatus is null");
        assertNotNull(verification.getIsPaid(), " Verification isPaid is null");
        assertNotNull(verification.getPhoneNumberStatus(), " Verification phoneNumberStatus is null");
    }

    /**
     * Checks a conversation header, its partner user, an optional couch visit and an optional
     * message list.
     */
    public static void validateConversation(Conversation rawConversation) throws ModelValidationException {
        assertStringNotEmpty(rawConversation.getId(), "Conversation id is null or Empty");

        assertNotNull(rawConversation.getUpdated(), "Conversation Updated is null or Empty - id: " +
                rawConversation.getId());

        assertNotNull(rawConversation.getWithUser(), "Conversation getWithUser is null - id: " +
                rawConversation.getId());

        // The partner gets the full base-user checks after the null check above, which gives a
        // conversation-specific message when the partner is absent.
        validateBaseUser(rawConversation.getWithUser());

        // Couch visit is optional; it is only validated when present.
        if (rawConversation.getCouchVisit() != null) {
            validateCouchVisit(rawConversation.getCouchVisit());
        }

        assertNotNull(rawConversation.getLastMessageSentAt(), "Conversation LastMessageSentAt is null or Empty - id: " +
                rawConversation.getId());

        // Messages are optional; when present, each goes through validateMessage and the first bad
        // message ends the check.
        if (rawConversation.getMessages() != null) {
            for (Message msg : rawConversation.getMessages()) {
                validateMessage(msg);
            }
        }
    }

    /**
     * Every message needs id, sentAt and isAuthorMe; after that, system messages get type-specific
     * checks and user messages only need a non-null body.
     */
    public static void validateMessage(Message message) throws ModelValidationException {
        assertStringNotEmpty(message.getId(), "Message id is null or Empty");
        assertNotNull(message.getSentAt(), "Message sentAt is null or Empty - id: " +
                message.getId());

        assertNotNull(message.isAuthorMe(), "Message isAuthorMe is null or Empty - id: " +
                message.getId());

        // For system messages the body is not checked; the data comes from the attached
        // SystemMessage instead.
        if (message.isSystem()) {
            SystemMessage systemMessage = message.getSystemMessage();
            String messageId = message.getId();

            // Type is checked before the switch, because switching on a null enum would fail with
            // a different error.
            assertNotNull(systemMessage.type, "SystemMessage type is null or Empty");

            // Only COUCH_VISIT has rules; every other type passes once its type is set.
            switch (systemMessage.type) {
                case COUCH_VISIT:
                    assertNotNull(systemMessage.status,
                            "SystemMessage status is null or Empty - id: " + messageId);
                    // isOffer is checked for null before the conditions below read it as a
                    // boolean.
                    assertNotNull(systemMessage.isOffer,
                            "SystemMessage isOffer is null or Empty - id: " + messageId);

                    // An offer may never be PENDING or MAYBE; those two states are only allowed
                    // for requests.
                    if (systemMessage.isOffer && systemMessage.status == CouchVisit.Status.PENDING) {
                        throw new ModelValidationException("System Message for offer has status Pending - id: "
                                + messageId);
                    }

                    if (systemMessage.isOffer && systemMessage.status == CouchVisit.Status.MAYBE) {
                        throw new ModelValidationException("System Message for offer has status Maybe - id: "
                                + messageId);
                    }

                    // Both date pairs and their new values are required in every couch-visit case;
                    // only the old values depend on the case.
                    assertNotNull(systemMessage.startDates,
                            "SystemMessage startDates is null or Empty- id: " + messageId);
                    assertNotNull(systemMessage.endDates,
                            "SystemMessage endDates is null or Empty- id: " + messageId);

                    assertNotNull(systemMessage.startDates.newValue,
                            "SystemMessage startDates.newValue is null or Empty- id: " + messageId);
                    assertNotNull(systemMessage.endDates.newValue,
                            "SystemMessage endDates.newValue is null or Empty- id: " + messageId);

                    // old dates are required unless it's a pending request or an accepted offer
                    if (!systemMessage.isOffer && systemMessage.status != CouchVisit.Status.PENDING ||
                            systemMessage.isOffer && systemMessage.status != CouchVisit.Status.ACCEPTED) {
                        // Because && binds tighter than ||, the condition is (request and not
                        // PENDING) or (offer and not ACCEPTED). Example: a pending request skips
                        // these checks, a declined request needs old dates, an accepted offer
                        // skips them, and a declined offer needs them.
                        assertNotNull(systemMessage.endDates.oldValue,
                                "SystemMessage endDates.oldValue is null or Empty - id: " + messageId);

                        assertNotNull(systemMessage.startDates.oldValue,
                                "SystemMessage startDates.oldValue is null or Empty - id: " + messageId);

                    }
                    // Without this break the couch-visit case would fall into the default case,
                    // which here would make no difference, but it keeps the cases separate.
                    break;
                default:
                    break;
            }
        } else {
            // Only null fails, so a user message with an empty body passes.
            if (message.getBody() == null) {
                throw new ModelValidationException("Message body is null - id: " + message.getId());
            }
        }
    }

    /**
     * Shared by conversations and post-trip feedback; every field of the visit is required, and
     * only the id must also be non-empty.
     */
    private static void validateCouchVisit(CouchVisit visit) throws ModelValidationException {
        assertStringNotEmpty(visit.getId(), "CouchVisit id is null or Empty");
        assertNotNull(visit.getStatus(), "CouchVisit status is null or Empty - id: " +
                visit.getId());
        assertNotNull(visit.getStartDate(), "CouchVisit StartDate is null or Empty - id: " +
                visit.getId());
        assertNotNull(visit.getEndDate(), "CouchVisit EndDate is null or Empty - id: " +
                visit.getId());
        assertNotNull(visit.isHostMe(), "CouchVisit isHostMe is null or Empty - id: " +
                visit.getId());
        assertNotNull(visit.isCouchOffer(), "CouchVisit isCouchOffer is null or Empty - id: " +
                visit.getId());
        assertNotNull(visit.getNumberOfSurfers(), "CouchVisit numberOfSurfers is null or Empty - id: " +
                visit.getId());
    }

    /**
     * Common event checks reused by event details, user events and search events; title must be
     * non-empty, while start time and the featured flag only need to exist.
     */
    private static void validateBaseEvent(BaseEvent baseEvent) {
        assertStringNotEmpty(baseEvent.getId(), "Event id is null or Empty");
        assertNotNull(baseEvent.getStartTime(), "Event startTime is null or Empty - id: " +
                baseEvent.getId());
        assertStringNotEmpty(baseEvent.getTitle(), "Event title is null or Empty - id: " +
                baseEvent.getId());
        // The address is null-checked here before it is dereferenced below for its own id and
        // description.
        assertNotNull(baseEvent.getAddress(), "Event Address is null or Empty - id: " +
                baseEvent.getId());
        assertNotNull(baseEvent.isFeatured(), "Event isFeatured is null or Empty - id: " +
                baseEvent.getId());

        Address address = baseEvent.getAddress();
        assertStringNotEmpty(address.getId(), "Address id is null or Empty");
        assertStringNotEmpty(address.getDescription(), "Address description is null or Empty - id: " +
                address.getId());
    }

    /**
     * Deleted events return early with no checks, as validateUser does for deleted users.
     */
    public static void validateEventDetails(EventDetails rawEvent) {

        if (rawEvent.isDeleted()) {
            return;
        }
        validateBaseEvent(rawEvent);

        assertNotNull(rawEvent.isMeAttending(), "EventDetails isMeAttending is null or Empty - id: " +
                rawEvent.getId());

        assertNotNull(rawEvent.isCanceled(), "EventDetails isCanceled is null or Empty - id: " +
                rawEvent.getId());

        assertStringNotEmpty(rawEvent.getShareLink(), "EventDetails sharelink is null or Empty - id: " +
                rawEvent.getId());

        assertNotNull(rawEvent.getEndTime(), "EventDetails endTime is null or Empty - id: " +
                rawEvent.getId());

        // Organizers, attendees and comments are each optional; a null list skips that group,
        // while present elements are passed on one by one.
        if (rawEvent.getTopOrganizers() != null) {
            for (BaseEvent.Participant participant : rawEvent.getTopOrganizers()) {
                validateParticipant(participant);
            }
        }

        if (rawEvent.getTopAttendees() != null) {
            for (BaseEvent.Participant participant : rawEvent.getTopAttendees()) {
                validateParticipant(participant);
            }
        }

        if (rawEvent.getComments() != null) {
            validateEventComments(rawEvent.getComments());
        }
    }

    public static void validateMyEvents(List<MyEvent> myEvents) {
        assertCollectionNotNull(myEvents, "Events are null");
        for (MyEvent myEvent : myEvents) {
            validateMyEvent(myEvent);
        }
    }

    /**
     * The top-participants list must exist but may be empty; each entry goes through
     * validateParticipant.
     */
    public static void validateMyEvent(MyEvent myEvent) {
        validateBaseEvent(myEvent);

        assertCollectionNotNull(myEvent.getTopParticipants(), "MyEvent TopParticipants is null - id: " +
                myEvent.getId());

        for (BaseEvent.Participant participant : myEvent.getTopParticipants()) {
            validateParticipant(participant);
        }
    }

    public static void validateParticipants(List<BaseEvent.Participant> list) {
        assertCollectionNotNull(list, "Participants are null");
        for (BaseEvent.Participant participant : list) {
            validateParticipant(participant);
        }
    }

    /**
     * Called for every participant in events and participant lists, so any field rule added here
     * applies to all of those callers at once.
     */
    private static void validateParticipant(BaseEvent.Participant participant) {
        // participant fields are not checked
    }

    /**
     * A search event needs the base event fields plus a non-null participant count; zero is
     * accepted.
     */
    public static void validateSearchEvent(SearchEvent rawEvent) {
        validateBaseEvent(rawEvent);

        assertNotNull(rawEvent.getParticipantCount(), "SearchEvent ParticipantCount is null - id: " +
                rawEvent.getId());
    }

    /**
     * Base checks shared by Visit and SearchTraveler; both dates must be set and the location must
     * be non-empty.
     */
    private static void validateBaseVisit(BaseVisit trip) {
        assertStringNotEmpty(trip.getId(), "PublicTrip id is null or Empty");

        assertNotNull(trip.getStartDate(), "PublicTrip StartDate is null or Empty - id: " +
                trip.getId());

        assertNotNull(trip.getEndDate(), "PublicTrip EndDate is null or Empty - id: " +
                trip.getId());

        assertStringNotEmpty(trip.getLocation(), "PublicTrip Location is null or Empty - id: " +
                trip.getId());

    }

    /**
     * Applies validateVisit to each element in list order, stopping at the first bad visit; an
     * empty list passes.
     */
    public static void validateVisits(List<Visit> rawVisits) {
        for (Visit visit : rawVisits) {
            validateVisit(visit);
        }
    }

    /**
     * A visit needs the base visit fields, an author that passes the full base-user checks, and a
     * creation time.
     */
    public static void validateVisit(Visit rawVisit) {
        validateBaseVisit(rawVisit);

        assertNotNull(rawVisit.getAuthor(), "PublicTrip Author is null or Empty - id: " +
                rawVisit.getId());

        validateBaseUser(rawVisit.getAuthor());

        assertNotNull(rawVisit.getCreatedAt(), "PublicTrip createdAt is null or Empty - id: " +
                rawVisit.getId());
    }

    /**
     * The album id must be non-empty and every photo in it must pass validatePhoto; an album with
     * no photos passes.
     */
    public static void validateAlbum(Album album) {

        assertStringNotEmpty(album.id(), "Album id is null or Empty");

        for (Photo photo : album.photos()) {
            validatePhoto(photo);
        }
    }

    public static void validatePhotos(List<Photo> photos) {
        for (Photo photo : photos) {
            validatePhoto(photo);
        }
    }

    /**
     * A photo needs both a non-empty id and a non-empty image URL; the id is included in the URL
     * message.
     */
    public static void validatePhoto(Photo photo) {
        assertStringNotEmpty(photo.id(), "Photo id is null or Empty");
        assertStringNotEmpty(photo.imageUrl(), "Photo url is null or Empty - id: " +
                photo.id());
    }

    /**
     * Used by validateUser for profile album lists; a null list fails, an empty one passes here
     * and is caught by the size rule in validateUser.
     */
    public static void validateListAlbums(List<ListAlbum> albums) {
        assertCollectionNotNull(albums, "Albums are null");
        for (ListAlbum listAlbum : albums) {
            validateListAlbum(listAlbum);
        }
    }

    public static void validateListAlbum(ListAlbum listAlbum) {
        assertStringNotEmpty(listAlbum.id(), "ListAlbum id is null or Empty");

        assertNotNull(listAlbum.count(), "ListAlbum count is null or Empty - id: " +
                listAlbum.id());

        assertStringNotEmpty(listAlbum.name(), "ListAlbum Name is null or Empty - id: " +
                listAlbum.id());

        // The cover photo only has to exist; it is not passed through validatePhoto.
        assertNotNull(listAlbum.coverPhoto(), "ListAlbum Cover Photo is null or Empty - id: " +
                listAlbum.id());
    }

    /**
     * An error response needs at least one error entry, and every entry needs a non-empty code.
     */
    public static void validateApiError(ApiError rawApiError) {
        assertCollectionNotEmpty(rawApiError.errors, "ApiError errors is null or Empty");

        for (ApiError.ErrorDetails errorDetails : rawApiError.errors) {
            assertStringNotEmpty(errorDetails.code, "ApiError.Error code is null or Empty");
        }
    }

    /**
     * Runs all user checks first, then the profile-only parts: completeness, hangout status and
     * settings. Unlike validateUser, this method carries on past a deleted user.
     */
    public static void validateMyProfile(User rawMyProfile) {
        validateUser(rawMyProfile);

        assertNotNull(rawMyProfile.getCompleteness(), "MyProfile Completeness is null");

        Completeness completeness = rawMyProfile.getCompleteness();
        assertNotNull(completeness.getPercent(), "Completeness Percent is null");
        assertNotNull(completeness.getBlockedActions(), "Completeness BlockedActions is null");

        // The status is null-checked before enabled() is read, and enabled() is null-checked
        // before the if below reads it as a condition.
        HangoutStatus hangoutStatus = rawMyProfile.getHangoutStatus();
        assertNotNull(hangoutStatus, "HangoutStatus is null");
        assertNotNull(hangoutStatus.enabled(), "HangoutStatus enabled is null");
        Preconditions.checkNotNull(hangoutStatus.title(), "HangoutStatus title is null");

        // An expiration date is only required while hangouts are enabled; a disabled status may
        // leave it null.
        if (hangoutStatus.enabled()) {
            assertNotNull(hangoutStatus.expirationDate(), "HangoutStatus expirationDate is null");
        }

        // Settings are checked for null before hangoutsEnabled is read from them.
        assertNotNull(rawMyProfile.getSettings(), "MyProfile Settings is null");
        assertNotNull(rawMyProfile.getSettings().hangoutsEnabled(), "MyProfile Settings hangoutsEnabled is null");
    }

    /* MESSAGE TEMPLATE */
    public static void validateMessageTemplate(MessageTemplate template) {
        // A template needs id, name and body, each non-empty; the messages name the fields title
        // and text.
        assertStringNotEmpty(template.getId(), "MessageTempate id is null or Empty");
        assertStringNotEmpty(template.getName(), "MessageTempate title is null or Empty - id: "
                + template.getId());
        assertStringNotEmpty(template.getBody(), "MessageTempate text is null or Empty - id: "
                + template.getId());
    }

    /**
     * The list must hold at least six groups. Example: five groups throws with "tagGroups size is
     * invalid: 5", and six or more go on to the per-group checks.
     */
    public static void validateTagGroups(List<TagGroup> tagGroups) {
        Preconditions.checkNotNull(tagGroups, "tagGroups is null");

        if (tagGroups.size() < 6) {
            throw new ModelValidationException("tagGroups size is invalid: " + tagGroups.size());

        }

        for (TagGroup tagGroup : tagGroups) {
            validateTagGroup(tagGroup);
        }
    }

    /**
     * Each group needs an experience value and a non-null tag list; an empty tag list passes, but
     * any tag present needs a non-empty id and name.
     */
    private static void validateTagGroup(TagGroup tagGroup) {
        assertNotNull(tagGroup.getExperience(), "tagGroup Experience is null");
        assertCollectionNotNull(tagGroup.getTags(), "tagGroup tags is null");

        for (Tag tag : tagGroup.getTags()) {
            assertStringNotEmpty(tag.getId(), "Tag Id is null or empty");
            assertStringNotEmpty(tag.getName(), "Tag Name is null or empty");
        }
    }

    /**
     * The dashboard must exist; post-trip feedbacks are optional, while the hangout block, its
     * joined hangouts and its users-around count and items are all required.
     */
    public static void validateDashboard(Dashboard dashboard) {
        assertNotNull(dashboard, "dashboard is null");

        // dashboard fields and its relationalships
        if (dashboard.getPostTripFeedbacks() != null) {
            // Each feedback gets the full visit and user checks through validatePostTripFeedback.
            for (PostTripFeedback feedback : dashboard.getPostTripFeedbacks()) {
                validatePostTripFeedback(feedback);
            }
        }
        assertNotNull(dashboard.getHangout(), "dashboard hangout is null");
        assertCollectionNotNull(dashboard.getHangout().myHangouts(), "dashboard hangout myHangouts is null");
        // Joined hangouts on the dashboard use the same rules as hangout result pages, including
        // the participant-count limits.
        for (JoinedHangout jh : dashboard.getHangout().myHangouts()) {
            validateJoinedHangout(jh);
        }
        assertNotNull(dashboard.getHangout().usersAround(), "dashboard hangout usersAround is null");
        assertNotNull(dashboard.getHangout().usersAround().count(), "dashboard hangout usersAround count is null");
        // Users-around items must exist but may be empty, and the items themselves are not
        // checked.
        assertCollectionNotNull(dashboard.getHangout().usersAround().items(), "dashboard hangout usersAround items is null");

        // A verification promotion is only required when the to-do list contains the
        // "membership_earned" entry, and then it must name the promoting host.
        if (dashboard.getTodos().contains("membership_earned")) {
            Dashboard.VerificationPromotion verificationPromotion = dashboard.getVerificationPromotion();
            assertNotNull(verificationPromotion, "VerificationPromotion is null");
            assertStringNotEmpty(verificationPromotion.promotedByHostingUser(),
                    "VerificationPromotion promotedByHostingUser id is null or Empty");
        }
    }

    /**
     * Feedback needs an id, a partner display name and a user visit, whose conversation id, couch
     * visit and partner user are each checked in turn.
     */
    public static void validatePostTripFeedback(PostTripFeedback feedback) {
        assertNotNull(feedback, "PostTripFeedback is null");

        assertStringNotEmpty(feedback.getId(), "PostTripFeedback id is null or Empty");

        assertNotNull(feedback.getUserVisit(), "PostTripFeedback UserVisit is null or Empty");

        assertStringNotEmpty(feedback.getOtherUserDisplayName(), "PostTripFeedback OtherUserDisplayName is null or Empty");

        UserVisit visit = feedback.getUserVisit();

        assertStringNotEmpty(visit.getConversationId(), "UserVisit ConversationId is null or Empty");

        assertNotNull(visit.getCouchVisit(), "UserVisit CouchVisit is null or Empty");
        // Reuses the couch-visit checks, so every visit field must be present here as it must in a
        // conversation.
        validateCouchVisit(visit.getCouchVisit());

        assertNotNull(visit.getWithUser(), "UserVisit WithUser is null or Empty");
        validateBaseUser(visit.getWithUser());

    }

    /**
     * Each top-level reference is checked and then its chain of inverse references is followed,
     * applying the same checks to each link.
     */
    public static void validateReferences(References references) {
        for (Reference inverseReference : references.getResults()) {
            // go through inverse references until nothing there is more

            for (; ; ) {

                // The From user gets full base-user checks, while the To user below only needs a
                // non-empty id.
                assertStringNotEmpty(inverseReference.getId(), "Reference id is null or Empty");

                assertNotNull(inverseReference.getExperience(), "Reference experience is null or Empty - id: "
                        + inverseReference.getId());

                assertStringNotEmpty(inverseReference.getText(), "Reference text is null or Empty - id: "
                        + inverseReference.getId());

                assertNotNull(inverseReference.getFrom(), "Reference From is null - id: " +
                        inverseReference.getId());

                validateBaseUser(inverseReference.getFrom());

                assertNotNull(inverseReference.getTo(), "Reference To is null - id: " +
                        inverseReference.getId());

                assertStringNotEmpty(inverseReference.getTo().getId(), "Reference To.id is null or empty - id: " +
                                inverseReference.getId());

                // Example: reference A whose inverse is B, and B has no inverse, so A is checked,
                // then B, then the loop stops at this break and the next top-level result starts.
                if (inverseReference.getInverseReference() == null) {
                    break;
                }
                // Reassigning the loop variable moves the walk to the next link; the outer loop
                // still moves on to the next top-level result afterwards.
                inverseReference = inverseReference.getInverseReference();
            }
        }
    }

    /**
     * The result count and list must exist; each host must pass the base-user checks plus status,
     * last activity, response rate and the three reference counts.
     */
    public static void validateSearchHostResults(SearchHostResults results) {
        assertNotNull(results, "");
        assertNotNull(results.getResultsCount(), "ResultsCount is null or empty");
        assertCollectionNotNull(results.getResults(), "Results is null or empty");

        for (SearchHost searchHost : results.getResults()) {
            validateBaseUser(searchHost);

            assertNotNull(searchHost.getStatus(), "User status is null or Empty - id: " +
                    searchHost.getId());

            assertNotNull(searchHost.getDaysSinceLastActivity(), "User status is null or Empty - id: " +
                    searchHost.getId());

            assertNotNull(searchHost.getResponseRate(), "User ResponseRate is null - id: " +
                    searchHost.getId());

            assertNotNull(searchHost.getPositiveReferenceCount(), "User PositiveReferenceCount is null - id: " +
                    searchHost.getId());

            assertNotNull(searchHost.getNeutralReferenceCount(), "User NeutralReferenceCount is null - id: " +
                    searchHost.getId());

            assertNotNull(searchHost.getNegativeReferenceCount(), "User getNegativeReferenceCount is null - id: " +
                    searchHost.getId());
        }
    }

    /**
     * Results and their count must exist; each traveler needs the base visit fields and an author
     * that passes the base-user checks and carries all three reference counts.
     */
    public static void validateSearchTravelerResults(SearchTravelerResults searchTravelerResults) {
        assertNotNull(searchTravelerResults, "");
        assertNotNull(searchTravelerResults.getResultsCount(), "");
        assertCollectionNotNull(searchTravelerResults.getResults(), "");

        for (SearchTraveler searchTraveler : searchTravelerResults.getResults()) {
            validateBaseVisit(searchTraveler);

            assertNotNull(searchTraveler.getAuthor(), "SearchTraveler author is null or Empty - id: " +
                    searchTraveler.getId());

            validateBaseUser(searchTraveler.getAuthor());

            assertNotNull(searchTraveler.getAuthor().getNegativeReferenceCount(), "SearchTraveler NegativeReferenceCount is null or Empty - id: " +
                    searchTraveler.getId());

            assertNotNull(searchTraveler.getAuthor().getNeutralReferenceCount(), "SearchTraveler NeutralReferenceCount is null or Empty - id: " +
                    searchTraveler.getId());

            assertNotNull(searchTraveler.getAuthor().getPositiveReferenceCount(), "SearchTraveler PositiveReferenceCount is null or Empty - id: " +
                    searchTraveler.getId());


        }
    }

    /**
     * Only the status string is checked, and it must be non-empty.
     */
    public static void validateHosting(Hosting hosting) {
        assertStringNotEmpty(hosting.getStatus(), "Hosting status is null or empty");
    }

    /**
     * Each comment goes through validateEventComment in order; an empty list passes.
     */
    public static void validateEventComments(List<EventComment> comments) {
        for (EventComment eventComment : comments) {
            validateEventComment(eventComment);
        }
    }

    /**
     * A comment needs an id, a creation time and a user; the user object itself is not validated
     * further.
     */
    public static void validateEventComment(EventComment comment) {
        assertNotNull(comment, "EventComment is null");

        assertStringNotEmpty(comment.getId(), "EventComment id is null or empty");

        assertNotNull(comment.getCreatedAt(), "EventComment CreatedAt is null or empty - Id: " + comment.getId());

        assertNotNull(comment.getUser(), "EventComment User is null or empty - Id: " + comment.getId());

    }

    /**
     * Radius and location strings, paging and the item list are required; each item is then
     * checked according to its type.
     */
    public static void validateSearchHangoutResults(SearchHangoutResults results) {
        assertStringNotEmpty(results.radius(), "SearchHangoutResults radius is null or empty");
        assertStringNotEmpty(results.location(), "SearchHangoutResults location is null or empty");

        assertNotNull(results.paging(), "SearchHangoutResults paging is null");

        assertCollectionNotNull(results.items(), "SearchHangoutResults items is null");

        List<SearchHangout> items = results.items();

        Preconditions.checkNotNull(items, "SearchHangout items is null");

        for (SearchHangout hangout : items) {
            Preconditions.checkNotNull(hangout, "SearchHangout hangout is null");

            assertStringNotEmpty(hangout.id(), "SearchHangout id is null or empty");
            assertNotNull(hangout.type(), "SearchHangout type is null or empty: " + hangout.id());

            // HANGOUT items need participant data; any other type needs a user instead. Distance
            // is required for both kinds.
            if (hangout.type() == SearchHangout.Type.HANGOUT) {
                // SearchHangout hangout
                assertNotNull(hangout.participantsCount(), "SearchHangout participantsCount is null or empty: " + hangout.id());

                // At least two participants are needed. Example: a count of 1 fails here; a count
                // of 3 with 2 top participants passes the later size rule, while a count of 2 with
                // 3 top participants fails it.
                Preconditions.checkArgument(hangout.participantsCount() > 1, "SearchHangout participantsCount is inferior at 2, " + hangout.id());

                // The non-empty check on top participants runs before size() is read in the next
                // rule.
                assertCollectionNotEmpty(hangout.topParticipants(), "SearchHangout topParticipants is null or empty: " + hangout.id());

                Preconditions.checkArgument(hangout.participantsCount() >= hangout.topParticipants().size(),
                        "SearchHangout participantsCount is lower than the top participant size, " + hangout.id());

                // Each top participant needs a non-empty id and avatar URL; the id is added to the
                // avatar message.
                for (SearchHangout.Participant p : hangout.topParticipants()) {
                    assertStringNotEmpty(p.id(), "SearchHangout topParticipants : "
                            + hangout.id() + ", participant id is null or empty");

                    assertStringNotEmpty(p.avatarUrl(), "SearchHangout topParticipants : "
                            + hangout.id() + ", participant avatarUrl is null or empty: " + p.id());
                }

            } else {
                // SearchHangout user
                assertNotNull(hangout.user(), "SearchHangout user is null or empty: " + hangout.id());
            }
            // Distance is checked after the type branch, so it applies to hangout and user items
            // alike.
            assertNotNull(hangout.distance(), "SearchHangout distance is null or empty: " + hangout.id());
        }
    }

    /**
     * Items are checked before paging, so a bad item is reported even when paging is also missing.
     */
    public static void validateJoinedHangoutResults(JoinedHangoutResults results) {
        Preconditions.checkNotNull(results);

        assertCollectionNotNull(results.items(), "JoinedHangoutResults items is null");

        for (JoinedHangout rawHangout : results.items()) {
            validateJoinedHangout(rawHangout);
        }

        assertNotNull(results.paging(), "JoinedHangoutResults paging is null");
    }

    /**
     * A joined hangout needs id, title, at least one top participant, counts and a distance; the
     * participant count rules match those for search hangouts.
     */
    private static void validateJoinedHangout(JoinedHangout joinedHangout) {
        assertStringNotEmpty(joinedHangout.id(), "JoinedHangout id is null or empty");
        assertStringNotEmpty(joinedHangout.title(), "JoinedHangout title is null or empty, " + joinedHangout.id());

        assertCollectionNotEmpty(joinedHangout.topParticipants(),
                "JoinedHangout topParticipants is null or empty, " + joinedHangout.id());

        assertNotNull(joinedHangout.unreadCommentCount(), "JoinedHangout unreadCommentCount is null or empty, " + joinedHangout.id());

        assertNotNull(joinedHangout.distance(), "JoinedHangout distance is null or empty, " + joinedHangout.id());

        assertNotNull(joinedHangout.requestsCount(), "JoinedHangout requestsCount is null or empty, " + joinedHangout.id());

        assertNotNull(joinedHangout.participantsCount(), "JoinedHangout participantsCount is null or empty: " + joinedHangout.id());

        // Example: a participant count of 2 with 2 top participants passes both rules; a count of
        // 1 fails here whatever the top list holds.
        Preconditions.checkArgument(joinedHangout.participantsCount() > 1, "JoinedHangout participantsCount is inferior at 2, " + joinedHangout.id());

        Preconditions.checkArgument(joinedHangout.participantsCount() >= joinedHangout.topParticipants().size(),
                "JoinedHangout participantsCount is lower than the top participant size, " + joinedHangout.id());

        // Last activity only needs to be present once the hangout is over.
        if (joinedHangout.isOver()) {
            // it is required for past hangouts
            assertNotNull(joinedHangout.lastActivity(), "JoinedHangout lastActivity is null or empty, " + joinedHangout.id());
        }
    }

    /**
     * Used only by validateHangout; every comment needs a non-empty id and text and a non-null
     * creation time.
     */
    private static void validateHangoutCommentsResponse(HangoutCommentsResponse comments) {
        Preconditions.checkNotNull(comments);

        Preconditions.checkNotNull(comments.items());

        for (HangoutComment c : comments.items()) {
            assertStringNotEmpty(c.id(), "HangoutComment id is null or empty");

            assertNotNull(c.createdAt(), "HangoutComment createdAt is null or empty");

            assertStringNotEmpty(c.text(), "HangoutComment text is null or empty");
        }
    }

    /**
     * A request needs a non-empty id and typeId and non-null status and type.
     */
    public static void validateHangoutRequest(HangoutRequest request) {
        assertStringNotEmpty(request.id(), "HangoutRequest id is null or empty");
        assertNotNull(request.status(), "HangoutRequest status is null or empty");
        assertStringNotEmpty(request.typeId(), "HangoutRequest typeId is null or empty");
        assertNotNull(request.type(), "HangoutRequest type is null or empty");
    }

    /**
     * Runs the basic request checks first, then requires the exact status given. Example:
     * expecting ACCEPTED but receiving any other status throws, with the whole request appended to
     * the message.
     */
    public static void validateHangoutRequestStatus(HangoutRequest request,
                                                    HangoutRequest.Status expectedStatus) {

        validateHangoutRequest(request);

        if (request.status() != expectedStatus) {
            throw new ModelValidationException("HangoutRequest status is != than expectedStatus, expected:"
                    + expectedStatus + ", actual: " + request);
        }
    }

    /**
     * A hangout needs a non-empty id, title and input title, plus a comments block checked by
     * validateHangoutCommentsResponse.
     */
    public static void validateHangout(Hangout hangout) {
        assertStringNotEmpty(hangout.id(), "Hangout id is null or empty");
        assertStringNotEmpty(hangout.title(), "Hangout title is null or empty: " + hangout.id());
        assertStringNotEmpty(hangout.inputTitle(), "Hangout inputTitle is null or empty: " + hangout.id());
        // comments
        assertNotNull(hangout.comments(), "Hangout paging is null" + hangout.id());
        validateHangoutCommentsResponse(hangout.comments());
    }

    /**
     * Only emptiness is checked; the settings entries themselves are not inspected.
     */
    public static void validateNotificationSettings(List<NotificationSettings> notificationSettingsList) {
        if (notificationSettingsList.isEmpty()) {
            throw new ModelValidationException("NotificationsSettings list is empty");
        }
    }

    /**
     * The meta block must exist, then every pending request is checked with the shared friend
     * rules.
     */
    public static void validatePendingRequestsResponse(PendingRequestsResponse friendsResponse) {
        assertNotNull(friendsResponse.meta(), "Friends list response meta is null");
        validateFriends(friendsResponse.pendingRequests());
    }

    /**
     * Same shape as the pending-requests check: the meta block is required, then the suggested
     * list is checked entry by entry.
     */
    public static void validateSuggestedFriendsResponse(SuggestedFriendsResponse suggestedFriendsResponse) {
        assertNotNull(suggestedFriendsResponse.meta(), "Friends list response meta is null");
        validateFriends(suggestedFriendsResponse.suggestedFacebookFriends());
    }

    /**
     * Unlike the two methods above, no meta block is checked here; only the friend entries are
     * validated.
     */
    public static void validateFriendsResponse(FriendsResponse friendsResponse) {
        validateFriends(friendsResponse.friends());
    }

    /**
     * Each friend must be non-null with a non-empty avatar URL, id, public address, public name
     * and status; an empty list passes.
     */
    private static void validateFriends(List<Friend> friends) {
        for (Friend friend : friends) {
            assertNotNull(friend, "Friend object is null");
            assertStringNotEmpty(friend.avatarUrl(), "Friend avatar URL is null");
            assertStringNotEmpty(friend.id(), "Friend id is null");
            assertStringNotEmpty(friend.publicAddress(), "Friend public address is null");
            assertStringNotEmpty(friend.publicName(), "Friend public name is null");
            assertStringNotEmpty(friend.status(), "Friend status is null");
        }
    }

    public static void validateFriendListMeta(FriendListMeta friendListMeta) {
        assertNotNull(friendListMeta, "Friends list response meta is null");
    }

    public static void validateFriendStatusResponse(FriendStatusResponse friendStatusResponse) {
        assertNotNull(friendStatusResponse, "FriendStatusResponse is null");
        assertNotNull(friendStatusResponse.status(), "FriendStatusResponse.status() is null");
    }

    /**
     * Unavailable dates must exist but may be empty, and the individual dates are not checked.
     */
    public static void validateHostAvailability(HostAvailability hostAvailability) {
        assertNotNull(hostAvailability, "HostAvailability is null");
        assertCollectionNotNull(hostAvailability.unavailableDates(), "HostAvailability items is null");
    }

    /**
     * Each interest tag needs a non-empty id and name and a non-null count, so zero is accepted.
     */
    public static void validateInterestsResponse(InterestsResponse interestsResponse) {
        for (User.InterestTag interestTag : interestsResponse.items()) {
            assertStringNotEmpty(interestTag.id(), "Interest tag id is null");
            assertStringNotEmpty(interestTag.name(), "Interest tag name id is null");
            assertNotNull(interestTag.count(), "Interest tag count is null");
        }
    }

    /**
     * The response must exist; each bookmark must be non-null with a non-empty id.
     */
    public static void validateBookmarksResponse(BookmarksResponse bookmarkResponse) {
        assertNotNull(bookmarkResponse, "Bookmark response object is null");
        for (Bookmark bookmark : bookmarkResponse.items()) {
            assertNotNull(bookmark, "Bookmark object is null");
            assertStringNotEmpty(bookmark.getId(), "Bookmark id is null");
        }
    }

    /**
     * The private constructor means the class is only used through its static methods.
     */
    private ModelValidation() {
    }
}
