/*
 * Declares the Retrofit contract the app uses to reach the REST API. Each method maps to one HTTP
 * call. Retrofit builds the implementation at runtime: it turns the @Path, @Query, @Header and
 * @Body arguments into a request, and returns the reply as an RxJava Observable, Single or
 * Completable, or as a plain Call. Most reads come in pairs, a get method and a refresh method
 * with the same URL and parameters, where the refresh adds Cache-Control: max-age=0 so an HTTP
 * cache must check with the server instead of answering from a stored copy. Paged lists take a
 * page or cursor argument. Methods returning Response<T> give the caller status and headers; the
 * rest give only the decoded body.
 */
package com.fentevia.api.cs;

import androidx.annotation.Nullable;

import com.fentevia.api.cs.model.Album;
import com.fentevia.api.cs.model.BaseEvent;
import com.fentevia.api.cs.model.BookmarksResponse;
import com.fentevia.api.cs.model.CancelEvent;
import com.fentevia.api.cs.model.Conversation;
import com.fentevia.api.cs.model.ConversationsSync;
import com.fentevia.api.cs.model.DeviceRegistration;
import com.fentevia.api.cs.model.EventComment;
import com.fentevia.api.cs.model.EventDetails;
import com.fentevia.api.cs.model.ExploreResponse;
import com.fentevia.api.cs.model.FriendStatusRequest;
import com.fentevia.api.cs.model.FriendStatusResponse;
import com.fentevia.api.cs.model.FriendsResponse;
import com.fentevia.api.cs.model.HostAvailability;
import com.fentevia.api.cs.model.HostCalendarRequest;
import com.fentevia.api.cs.model.Hosting;
import com.fentevia.api.cs.model.InterestsResponse;
import com.fentevia.api.cs.model.LinkFacebook;
import com.fentevia.api.cs.model.ListAlbum;
import com.fentevia.api.cs.model.Message;
import com.fentevia.api.cs.model.MessageTemplate;
import com.fentevia.api.cs.model.MyEvent;
import com.fentevia.api.cs.model.NotificationRequest;
import com.fentevia.api.cs.model.NotificationSettings;
import com.fentevia.api.cs.model.IxsaFenTokenRequest;
import com.fentevia.api.cs.model.IxsaFenTokenResponse;
import com.fentevia.api.cs.model.PayVerificationRequest;
import com.fentevia.api.cs.model.PendingRequestsResponse;
import com.fentevia.api.cs.model.Photo;
import com.fentevia.api.cs.model.Reference;
import com.fentevia.api.cs.model.References;
import com.fentevia.api.cs.model.ResponseRequest;
import com.fentevia.api.cs.model.SearchEvent;
import com.fentevia.api.cs.model.SearchHostResults;
import com.fentevia.api.cs.model.SearchMember;
import com.fentevia.api.cs.model.SearchTravelerResults;
import com.fentevia.api.cs.model.Session;
import com.fentevia.api.cs.model.SuggestedFriendsResponse;
import com.fentevia.api.cs.model.User;
import com.fentevia.api.cs.model.VerifyIdRequest;
import com.fentevia.api.cs.model.Visit;
import com.fentevia.api.cs.model.dashboard.CompletedTodos;
import com.fentevia.api.cs.model.dashboard.Dashboard;
import com.fentevia.api.cs.model.hangout.Hangout;
import com.fentevia.api.cs.model.hangout.HangoutCommentsResponse;
import com.fentevia.api.cs.model.hangout.HangoutRequest;
import com.fentevia.api.cs.model.hangout.JoinedHangoutResults;
import com.fentevia.api.cs.model.hangout.NewHangoutCommentRequest;
import com.fentevia.api.cs.model.hangout.SearchHangoutResults;
import com.fentevia.api.cs.model.phone_verification.SmsCodeVerificationRequest;
import com.fentevia.api.cs.model.phone_verification.SmsRequest;
import com.fentevia.api.cs.model.places.Prediction;
import com.fentevia.api.cs.model.posttrip.PostExperience;
import com.fentevia.api.cs.model.posttrip.PostReference;
import com.fentevia.api.cs.model.posttrip.PostReport;
import com.fentevia.api.cs.model.posttrip.PostTripFeedback;
import com.fentevia.api.cs.model.posttrip.TagGroup;
import com.fentevia.api.cs.model.session.SessionRequest;
import com.fentevia.api.util.Moshi;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

@SuppressWarnings("unused")
public interface FenteviaServiceAPI {

  // Users
  // =========================

  @GET("api/v2.1/users/search?perPage=25")
  Observable<Response<List<SearchMember>>> searchMembers(
      @Query("keyword") String keyword,
      @Query("page") String page);

  /**
   * Same URL and query as searchMembers. max-age=0 makes a cache check with the server, so the
   * caller gets current results. perPage stays fixed at 25 in the URL, and page is left out of the
   * query when null.
   */
  @Headers("Cache-Control: max-age=0")
  @GET("api/v2.1/users/search?perPage=25")
  Observable<Response<List<SearchMember>>> refreshSearchMembers(
      @Query("keyword") String keyword,
      @Query("page") String page);

  /**
   * Every filter is a boxed or String type so the caller can pass null, and Retrofit then leaves
   * that key out of the query. For example, minAge=25 with maxAge=null sends &minAge=25 and no
   * maxAge key. Arguments are positional, so with 24 parameters a reordering here silently sends
   * values to the wrong keys at every call site.
   */
  @GET("api/v4/users/search?perPage=25")
  Observable<Response<SearchHostResults>> searchHosts(
      @Query("bbox") String boundingBox,
      @Query("latLng") String latLng,
      @Query("radius") String radius,
      @Query("page") String page,
      @Query("fromDate") String fromDate,
      @Query("toDate") String toDate,
      @Query("sort") String sort,
      @Query("keyword") String keyword,
      @Query("fluentLanguages") String fluentLanguages,
      @Query("minAge") Integer minAge,
      @Query("maxAge") Integer maxAge,
      @Query("gender") String gender,
      @Query("allowsSmoking") Boolean allowsSmoking,
      @Query("hasNoPets") Boolean hasNoPets,
      @Query("allowsPets") Boolean allowsPets,
      @Query("hasChildren") Boolean hasChildren,
      @Query("allowsChildren") Boolean allowsChildren,
      @Query("isVerified") Boolean isVerified,
      @Query("couchStatus") String couchStatus,
      @Query("hasReferences") Boolean hasReferences,
      @Query("lastActivity") String lastActivity,
      @Query("sleepingArrangements") String sleepingArrangements,
      @Query("minGuestsWelcome") Integer minGuestsWelcome,
      @Query("wheelchairAccessible") Boolean wheelchairAccessible
  );

  /**
   * Must keep the exact parameter list and order of searchHosts, since the two are used for the
   * same query. Only the cache header differs.
   */
  @Headers("Cache-Control: max-age=0")
  @GET("api/v4/users/search?perPage=25")
  Observable<Response<SearchHostResults>> refreshSearchHosts(
      @Query("bbox") String boundingBox,
      @Query("latLng") String latLng,
      @Query("radius") String radius,
      @Query("page") String page,
      @Query("fromDate") String fromDate,
      @Query("toDate") String toDate,
      @Query("sort") String sort,
      @Query("keyword") String keyword,
      @Query("fluentLanguages") String fluentLanguages,
      @Query("minAge") Integer minAge,
      @Query("maxAge") Integer maxAge,
      @Query("gender") String gender,
      @Query("allowsSmoking") Boolean allowsSmoking,
      @Query("hasNoPets") Boolean hasNoPets,
      @Query("allowsPets") Boolean allowsPets,
      @Query("hasChildren") Boolean hasChildren,
      @Query("allowsChildren") Boolean allowsChildren,
      @Query("isVerified") Boolean isVerified,
      @Query("couchStatus") String couchStatus,
      @Query("hasReferences") Boolean hasReferences,
      @Query("lastActivity") String lastActivity,
      @Query("sleepingArrangements") String sleepingArrangements,
      @Query("minGuestsWelcome") Integer minGuestsWelcome,
      @Query("wheelchairAccessible") Boolean wheelchairAccessible
  );

  /**
   * Searches the visits resource rather than users. radius comes after the dates here, unlike in
   * searchHosts, so the two methods cannot share an argument order. Null filters are left out of
   * the query.
   */
  @GET("api/v4/visits/search?perPage=25")
  Observable<Response<SearchTravelerResults>> searchTravelers(
      @Query("bbox") String boundingBox,
      @Query("latLng") String latLng,
      @Query("page") String page,
      @Query("fromDate") String fromDate,
      @Query("toDate") String toDate,
      @Query("radius") String radius,
      @Query("hasReferences") Boolean hasReferences,
      @Query("isVerified") Boolean isVerified,
      @Query("gender") String gender,
      @Query("fluentLanguages") String fluentLanguages,
      @Query("countries") String countries,
      @Query("minAge") Integer minAge,
      @Query("maxAge") Integer maxAge,
      @Query("keyword") String keyword
  );

  /**
   * Twin of searchTravelers that forces a server check. Both parameter lists must stay identical.
   */
  @Headers("Cache-Control: max-age=0")
  @GET("api/v4/visits/search?perPage=25")
  Observable<Response<SearchTravelerResults>> refreshSearchTravelers(
      @Query("bbox") String boundingBox,
      @Query("latLng") String latLng,
      @Query("page") String page,
      @Query("fromDate") String fromDate,
      @Query("toDate") String toDate,
      @Query("radius") String radius,
      @Query("hasReferences") Boolean hasReferences,
      @Query("isVerified") Boolean isVerified,
      @Query("gender") String gender,
      @Query("fluentLanguages") String fluentLanguages,
      @Query("countries") String countries,
      @Query("minAge") Integer minAge,
      @Query("maxAge") Integer maxAge,
      @Query("keyword") String keyword
  );

  /**
   * The autocomplete type is fixed in the URL, so the four prediction methods differ only in that
   * value. search_text is the caller's text, which Retrofit URL-encodes. A Single emits the list
   * once or fails, and gives no access to headers.
   */
  @GET("api/v4/autocomplete?type=address")
  Single<List<Prediction>> getAddressPredictions(
      @Query("search_text") String query
  );

  /**
   * Same autocomplete endpoint with type=place.
   */
  @GET("api/v4/autocomplete?type=place")
  Single<List<Prediction>> getPlacePredictions(
      @Query("search_text") String query
  );

  /**
   * Variant with type=city; results decode into the same Prediction model.
   */
  @GET("api/v4/autocomplete?type=city")
  Single<List<Prediction>> getCityPredictions(
      @Query("search_text") String query
  );

  /**
   * Variant with type=poi of the shared autocomplete call.
   */
  @GET("api/v4/autocomplete?type=poi")
  Single<List<Prediction>> getPoiPredictions(
      @Query("search_text") String query
  );

  /**
   * page is typed Object, so Retrofit sends its toString value and a number or a string both work.
   * The result is not wrapped in Response, so a non-2xx status arrives as an error.
   */
  @GET("api/v3.1/interests/search?perPage=25")
  Observable<InterestsResponse> searchInterests(
      @Query("page") Object page,
      @Query("keyword") String keyword);

  /**
   * Returns the settings list directly. updateNotificationSettings writes changes back to this
   * same path with PUT.
   */
  @GET("api/v3.1/users/{userId}/notificationSettings")
  Observable<List<NotificationSettings>> getNotificationSettings(
      @Path("userId") String userId
  );

  /**
   * Posts to the user's templates collection and decodes the reply as a MessageTemplate.
   * templateId in the update and delete calls addresses one element of this collection.
   */
  @POST("api/v2.1/users/{userId}/templates")
  Observable<MessageTemplate> createMessageTemplate(
      @Path("userId") String userId,
      @Body MessageTemplate newTemplate
  );

  /**
   * The PUT sends the body to the template at templateId. Retrofit throws before sending if either
   * path value is null.
   */
  @PUT("api/v2.1/users/{userId}/templates/{templateId}")
  Observable<MessageTemplate> updateMessageTemplate(
      @Path("userId") String userId,
      @Path("templateId") String templateId,
      @Body MessageTemplate updatedTemplate
  );

  /**
   * A Completable ignores any reply body. It completes on a 2xx status and fails otherwise.
   */
  @DELETE("api/v2.1/users/{userId}/templates/{templateId}")
  Completable deleteMessageTemplate(
      @Path("userId") String userId,
      @Path("templateId") String templateId
  );

  /**
   * page is a primitive int, so it is always sent. Response keeps the status and headers available
   * alongside the list.
   */
  @GET("api/v2.1/users/{userId}/templates?perPage=25")
  Observable<Response<List<MessageTemplate>>> getMessageTemplates(
      @Path("userId") String userId,
      @Query("page") int page
  );

  /**
   * Twin of getMessageTemplates that forces a server check.
   */
  @Headers("Cache-Control: max-age=0")
  @GET("api/v2.1/users/{userId}/templates?perPage=25")
  Observable<Response<List<MessageTemplate>>> refreshMessageTemplates(
      @Path("userId") String userId,
      @Query("page") int page
  );

  /**
   * max-stale=600 lets a cache answer with a stored dashboard up to 600 seconds past its expiry,
   * with no network round trip. refreshDashboard is the way to force fresh data. lat and lng are
   * left out of the query when null.
   */
  @Headers("Cache-Control: max-stale=600")
  @GET("api/v3.1/users/{userId}/dashboard")
  Observable<Response<Dashboard>> getDashboard(
      @Path("userId") String userId,
      @Query("lat") Double lat,
      @Query("lng") Double lng
  );

  /**
   * Replaces the max-stale policy of getDashboard with max-age=0, which forces a server check.
   */
  @Headers("Cache-Control: max-age=0")
  @GET("api/v3.1/users/{userId}/dashboard")
  Observable<Response<Dashboard>> refreshDashboard(
      @Path("userId") String userId,
      @Query("lat") Double lat,
      @Query("lng") Double lng
  );

  /**
   * No user id appears in the path; the request body is the only input.
   */
  @POST("api/v3.1/calendar/availabilityOverride")
  Completable updateHostCalendar(@Body HostCalendarRequest request);

  /**
   * References are fetched 20 per page, not 25 like most lists here. The experience and
   * relationshipType filters and includeReferenceMeta are left out when null.
   */
  @GET("api/v3/users/{userId}/references?perPage=20")
  Observable<Response<References>> getReferences(
      @Path("userId") String userId,
      @Query("experience") String experience,
      @Query("relationshipType") String relationshipType,
      @Query("includeReferenceMeta") Boolean includeReferenceMeta,
      @Query("page") String page
  );

  /**
   * Twin of getReferences that forces a server check. Keep the two parameter lists aligned.
   */
  @Headers("Cache-Control: max-age=0")
  @GET("api/v3/users/{userId}/references?perPage=20")
  Observable<Response<References>> refreshReferences(
      @Path("userId") String userId,
      @Query("experience") String experience,
      @Query("relationshipType") String relationshipType,
      @Query("includeReferenceMeta") Boolean includeReferenceMeta,
      @Query("page") String page
  );

  /**
   * perPage=25 is sent on a single-event fetch and is fixed here, not chosen by callers.
   */
  @GET("api/v3.1/events/{eventId}?perPage=25")
  Observable<Response<EventDetails>> getEvent(@Path("eventId") String eventId);

  /**
   * Same as getEvent but forces a server check.
   */
  @Headers("Cache-Control: max-age=0")
  @GET("api/v3.1/events/{eventId}?perPage=25")
  Observable<Response<EventDetails>> refreshEvent(@Path("eventId") String eventId);

  /**
   * Edits go to the v4 events path while reads use v3.1. The body is the full EventDetails, and
   * the reply decodes as EventDetails.
   */
  @PUT("api/v4/events/{id}")
  Observable<EventDetails> editEvent(@Path("id") String id, @Body EventDetails event);

  @DELETE("api/v2.1/events/{eventId}/attendees/{attendeeid}")
  Completable leaveEvent(
      @Path("eventId") String eventId,
      @Path("attendeeid") String attendeeId);

  /**
   * Posts the participant to the attendees collection. leaveEvent deletes from the same collection
   * by attendee id.
   */
  @POST("api/v2.1/events/{eventId}/attendees")
  Observable<BaseEvent.Participant> joinEvent(
      @Path("eventId") String eventId,
      @Body BaseEvent.Participant participant);

  /**
   * Cancelling is a POST with a CancelEvent body rather than a DELETE, and the reply decodes as
   * EventDetails.
   */
  @POST("api/v3.1/events/{id}/cancel")
  Observable<EventDetails> cancelEvent(
      @Path("id") String id,
      @Body CancelEvent cancelReason);

  /**
   * type is a path segment, so one method serves several participant lists under the event.
   * Retrofit URL-encodes the value, so a slash in it becomes %2F and does not add a segment.
   */
  @GET("api/v2.1/events/{eventId}/{type}?perPage=25")
  Observable<Response<List<BaseEvent.Participant>>> getParticipants(
      @Path("eventId") String eventId,
      @Path("type") String type,
      @Query("page") int page);


  /**
   * Twin of getParticipants that forces a server check.
   */
  @Headers("Cache-Control: max-age=0")
  @GET("api/v2.1/events/{eventId}/{type}?perPage=25")
  Observable<Response<List<BaseEvent.Participant>>> refreshParticipants(
      @Path("eventId") String eventId,
      @Path("type") String type,
      @Query("page") int page);


  /**
   * The caller passes Cache-Control on each call. A null value leaves the header out, and the
   * default cache policy then applies. includeMapExperience=true is fixed in the URL.
   */
  @Moshi
  @GET("api/v3/users/{id}?includeMapExperience=true")
  Observable<Response<User>> getUser(
      @Path("id") String userId,
      @Header("Cache-Control") String cacheControl);

  /**
   * max-age=0 variant of getUser. getUser with "max-age=0" as cacheControl sends the same header.
   */
  @Moshi
  @Headers("Cache-Control: max-age=0")
  @GET("api/v3/users/{userId}?includeMapExperience=true")
  Observable<Response<User>> refreshUser(@Path("userId") String userId);

  /**
   * Writes go through the v4 path while reads use v3. The reply is decoded as a User.
   */
  @Moshi
  @PUT("api/v4/users/{userId}?includeMapExperience=true")
  Observable<User> putUser(@Path("userId") String userId, @Body User user);

  @Moshi
  @POST("api/v3/users/{userId}/bookmark")
  Observable<User> bookmarkUser(@Path("userId") String userId);

  /**
   * DELETE on the same bookmark path as bookmarkUser, and it also returns a User.
   */
  @Moshi
  @DELETE("api/v3/users/{userId}/bookmark")
  Observable<User> unBookmarkUser(@Path("userId") String userId);

  /**
   * Posts the Reference under the user in the path, and the reply decodes as a Reference.
   */
  @POST("api/v3/users/{userId}/references")
  Observable<Reference> createReference(@Path("userId") String userId, @Body Reference reference);

  /**
   * Attaches a reply to an existing reference by referenceId. The request type, ResponseRequest,
   * differs from the returned Reference.Response.
   */
  @POST("api/v3/references/{referenceId}/response")
  Observable<Reference.Response> createResponse(
      @Path("referenceId") String referenceId,
      @Body ResponseRequest response);

  @Moshi
  @POST("api/v3/users/{userId}/block?includeMapExperience=true")
  Observable<User> blockUser(
      @Path("userId") String userId,
      @Body String unused);

  /**
   * Uses DELETE on the block path, and no body is sent.
   */
  @Moshi
  @DELETE("api/v3/users/{userId}/block?includeMapExperience=true")
  Observable<User> unblockUser(@Path("userId") String userId);


  // Albums
  // =========================

  @Moshi
  @GET("api/v2.1/users/{userId}/albums?perPage=25")
  Observable<Response<List<ListAlbum>>> getAlbums(
      @Path("userId") String userId,
      @Query("page") String page);

  /**
   * Takes an Album but returns a ListAlbum, the type getAlbums uses for its list entries.
   */
  @Moshi
  @POST("api/v3.1/users/{userId}/albums")
  Observable<ListAlbum> createAlbum(
      @Path("userId") String userId,
      @Body Album album);

  /**
   * Update and create use v3.1 while reads use v2.1. The reply decodes as an Album.
   */
  @Moshi
  @PUT("api/v3.1/users/{userId}/albums/{albumId}")
  Observable<Album> updateAlbum(
      @Path("userId") String userId,
      @Path("albumId") String albumId,
      @Body Album album);

  /**
   * photosPerPage=25 is fixed in the URL. getPhotos pages through the same album's photos 25 at a
   * time.
   */
  @Moshi
  @GET("api/v2.1/users/{userId}/albums/{albumId}?photosPerPage=25")
  Observable<Response<Album>> getAlbum(
      @Path("userId") String userId,
      @Path("albumId") String albumId);

  /**
   * Twin of getAlbum that forces a server check. The order of annotations does not matter to
   * Retrofit.
   */
  @Moshi
  @GET("api/v2.1/users/{userId}/albums/{albumId}?photosPerPage=25")
  @Headers("Cache-Control: max-age=0")
  Observable<Response<Album>> refreshAlbum(
      @Path("userId") String userId,
      @Path("albumId") String albumId);

  /**
   * Completes on a 2xx status, and no reply body is decoded.
   */
  @DELETE("api/v3.1/users/{userId}/albums/{albumId}")
  Completable deleteAlbum(
      @Path("userId") String userId,
      @Path("albumId") String albumId);

  // Registration
  // =========================

  @POST("api/v2.1/users/{userId}/registerDevice")
  Completable registerDevice(
      @Path("userId") String userId,
      @Body DeviceRegistration registration);


  // Hosting
  // =========================

  @GET("api/v3.2/users/{userId}/hosting")
  Observable<Hosting> getHosting(@Path("userId") String userId);

  /**
   * Twin of getHosting on the v3.2 path that forces a server check.
   */
  @GET("api/v3.2/users/{userId}/hosting")
  @Headers("Cache-Control: max-age=0")
  Observable<Hosting> refreshHosting(@Path("userId") String userId);

  // Events
  // ========================

  @GET("api/v4/events/search")
  Observable<Response<List<SearchEvent>>> searchEvents(
      @Query("bbox") String boundingBox,
      @Query("latLng") String latLng,
      @Query("page") int page,
      @Query("perPage") int perPage
  );

  /**
   * perPage is a caller argument here rather than fixed in the URL, so both methods must get the
   * same value for pages to line up. page and perPage are primitives and are always sent.
   */
  @Headers("Cache-Control: max-age=0")
  @GET("api/v4/events/search")
  Observable<Response<List<SearchEvent>>> refreshSearchEvents(
      @Query("bbox") String boundingBox,
      @Query("latLng") String latLng,
      @Query("page") int page,
      @Query("perPage") int perPage
  );

  /**
   * Lists the user's events with a page size the caller chooses. Both ints are always present in
   * the query.
   */
  @GET("api/v2.1/users/{userId}/events")
  Observable<Response<List<MyEvent>>> getEvents(
      @Path("userId") String userId,
      @Query("page") int page,
      @Query("perPage") int perPage
  );

  /**
   * Twin of getEvents that forces a server check.
   */
  @Headers("Cache-Control: max-age=0")
  @GET("api/v2.1/users/{userId}/events")
  Observable<Response<List<MyEvent>>> refreshEvents(
      @Path("userId") String userId,
      @Query("page") int page,
      @Query("perPage") int perPage
  );

  @Moshi
  @GET("api/v4/explore")
  Single<Response<ExploreResponse>> explore(
      @Query("latLng") @Nullable String latLng,
      @Query("bbox") @Nullable String boundingBox
  );

  /**
   * Posts to the v4 collection path that editEvent extends with an id. The reply decodes as
   * EventDetails.
   */
  @POST("api/v4/events")
  Observable<EventDetails> createEvent(@Body EventDetails event);

  /**
   * page is a String, and a null leaves it out of the query.
   */
  @GET("api/v3.1/events/{eventId}/comments?perPage=25")
  Observable<Response<List<EventComment>>> getEventComments(
      @Path("eventId") String eventId,
      @Query("page") String page
  );

  /**
   * The request body type is EventComment.Request, while the reply is a full EventComment.
   */
  @POST("api/v3.1/events/{eventId}/comments")
  Observable<EventComment> createEventComment(
      @Path("eventId") String eventId,
      @Body EventComment.Request commentRequest
  );

  /**
   * Both ids are needed because comments sit under their event in the path.
   */
  @DELETE("api/v3.1/events/{eventId}/comments/{commentId}")
  Completable deleteEventComment(
      @Path("eventId") String eventId,
      @Path("commentId") String commentId
  );

  /**
   * Twin of getEventComments that forces a server check.
   */
  @Headers("Cache-Control: max-age=0")
  @GET("api/v3.1/events/{eventId}/comments?perPage=25")
  Observable<Response<List<EventComment>>> refreshEventComments(
      @Path("eventId") String eventId,
      @Query("page") String page
  );

  // Hangouts
  // =========================

  @GET("api/v3.1/hangouts/joined?perPage=25&includePastHangouts=true")
  Observable<JoinedHangoutResults> getJoinedHangouts(@Query("page") String nextPageToken);

  /**
   * The cursor argument is sent as page. includePastHangouts=true is fixed in the URL, so ended
   * hangouts stay in the list.
   */
  @GET("api/v3.1/hangouts/joined?perPage=25&includePastHangouts=true")
  @Headers("Cache-Control: max-age=0")
  Observable<JoinedHangoutResults> refreshJoinedHangouts(@Query("page") String nextPageToken);

  /**
   * startDate and endDate are plain strings, so the caller sets their format. A null leaves that
   * bound out of the query.
   */
  @GET("api/v3.1/users/{id}/calendar/availability")
  Observable<HostAvailability> getHostAvailability(
      @Path("id") String userId,
      @Query("startDate") String startDate,
      @Query("endDate") String endDate);

  /**
   * Takes coordinates as separate lat and lng values rather than the single latLng string used by
   * searchHosts and searchEvents.
   */
  @GET("api/v3.1/hangouts/search?perPage=25")
  Observable<SearchHangoutResults> searchHangout(
      @Query("lat") Double latitude,
      @Query("lng") Double longitude,
      @Query("page") String page
  );

  /**
   * Twin of searchHangout that forces a server check.
   */
  @GET("api/v3.1/hangouts/search?perPage=25")
  @Headers("Cache-Control: max-age=0")
  Observable<SearchHangoutResults> refreshSearchHangout(
      @Query("lat") Double latitude,
      @Query("lng") Double longitude,
      @Query("page") String page
  );

  /**
   * Returns a plain Observable, so a non-2xx status becomes an error with no Response to inspect.
   */
  @GET("api/v3.1/hangouts/{id}")
  Observable<Hangout> getHangout(@Path("id") String id);

  /**
   * Same hangout fetch, forcing a server check.
   */
  @GET("api/v3.1/hangouts/{id}")
  @Headers("Cache-Control: max-age=0")
  Observable<Hangout> refreshHangout(@Path("id") String hangoutId);

  /**
   * Edits go through the v4 path while reads use v3.1.
   */
  @PUT("api/v4/hangouts/{id}")
  Observable<Hangout> editHangout(
      @Path("id") String id,
      @Body Hangout hangout
  );

  /**
   * Posting a comment returns a HangoutCommentsResponse page rather than the single new comment.
   * The caller's after cursor and perPage=25 select that page.
   */
  @POST("api/v3.1/hangouts/{id}/comments?perPage=25")
  Observable<HangoutCommentsResponse> sendHangoutComment(
      @Path("id") String hangoutId,
      @Query("after") String nextPageToken,
      @Body NewHangoutCommentRequest hangoutComment
  );

  /**
   * Pages with the before cursor, the counterpart of the after cursor used when sending a comment.
   */
  @GET("api/v3.1/hangouts/{id}/comments?perPage=25")
  Observable<HangoutCommentsResponse> getHangoutCommentsBefore(
      @Path("id") String hangoutId,
      @Query("before") String lastNextToken
  );

  /**
   * Requests are a separate collection from hangouts and are later addressed by requestId.
   */
  @POST("api/v3.1/hangouts/requests")
  Observable<HangoutRequest> createHangoutRequest(@Body HangoutRequest request);

  @PUT("api/v3.1/hangouts/requests/{requestId}")
  Observable<HangoutRequest> updateHangoutRequest(
      @Path("requestId") String hangoutId,
      @Body HangoutRequest request
  );

  /**
   * As in blockUser, the body is a String named unused that Retrofit still serializes and rejects
   * if null.
   */
  @POST("api/v3.1/hangouts/{hangoutId}/leave")
  Completable leaveHangout(
      @Path("hangoutId") String hangoutId,
      @Body String unused
  );

  /**
   * page is typed Object, so numbers and strings both go through toString. includeMeta is left out
   * when null.
   */
  @GET("api/v3.1/users/{userId}/friendList/suggestedFacebookFriends?perPage=25")
  Observable<Response<SuggestedFriendsResponse>> getSuggestedFriends(
      @Path("userId") String userId,
      @Query("page") Object page,
      @Query("includeMeta") Boolean includeMeta
  );

  /**
   * Twin of getSuggestedFriends that forces a server check.
   */
  @GET("api/v3.1/users/{userId}/friendList/suggestedFacebookFriends?perPage=25")
  @Headers("Cache-Control: max-age=0")
  Observable<Response<SuggestedFriendsResponse>> refreshSuggestedFriends(
      @Path("userId") String userId,
      @Query("page") Object page,
      @Query("includeMeta") Boolean includeMeta
  );

  /**
   * Same paging shape as the suggested friends call, applied to the friends list.
   */
  @GET("api/v3.1/users/{userId}/friendList/friends?perPage=25")
  Observable<Response<FriendsResponse>> getUserFriends(
      @Path("userId") String userId,
      @Query("page") Object page,
      @Query("includeMeta") Boolean includeMeta
  );

  /**
   * Twin of getUserFriends that forces a server check.
   */
  @GET("api/v3.1/users/{userId}/friendList/friends?perPage=25")
  @Headers("Cache-Control: max-age=0")
  Observable<Response<FriendsResponse>> refreshUserFriends(
      @Path("userId") String userId,
      @Query("page") Object page,
      @Query("includeMeta") Boolean includeMeta
  );

  /**
   * Always sends max-age=0 and has no separate cached variant, so every call checks with the
   * server.
   */
  @GET("api/v2.1/users/{userId}/conversations/{conversationId}")
  @Headers("Cache-Control: max-age=0")
  Observable<Conversation> getConversation(
      @Path("userId") String userId,
      @Path("conversationId") String conversationId);

  /**
   * Uses the same Object page and nullable includeMeta as the other friend lists.
   */
  @GET("api/v3.1/users/{userId}/friendList/pendingRequests?perPage=25")
  Observable<Response<PendingRequestsResponse>> getPendingRequests(
      @Path("userId") String userId,
      @Query("page") Object page,
      @Query("includeMeta") Boolean includeMeta);

  /**
   * Twin of getPendingRequests that forces a server check, under a longer name.
   */
  @GET("api/v3.1/users/{userId}/friendList/pendingRequests?perPage=25")
  @Headers("Cache-Control: max-age=0")
  Observable<Response<PendingRequestsResponse>> refreshPendingFriendsRequests(
      @Path("userId") String userId,
      @Query("page") Object page,
      @Query("includeMeta") Boolean includeMeta);

  /**
   * The target user goes in the path and the change in the body. The reply decodes as a
   * FriendStatusResponse.
   */
  @POST("api/v3.1/users/{userId}/friendStatus")
  Observable<FriendStatusResponse> updateFriendStatus(
      @Path("userId") String userId,
      @Body FriendStatusRequest request
  );

  /**
   * Pages an album's photos 25 at a time. A null page is left out of the query.
   */
  @Moshi
  @GET("api/v2.1/users/{userId}/albums/{albumId}/photos?perPage=25")
  Observable<Response<List<Photo>>> getPhotos(
      @Path("userId") String userId,
      @Path("albumId") String albumId,
      @Query("page") String page
  );

  /**
   * Uploads go to the v3.2 path. The Single emits the decoded Photo once or an error.
   */
  @Moshi
  @POST("api/v3.2/users/{userId}/albums/{albumId}/photos")
  Single<Photo> postPhoto(
      @Path("userId") String userId,
      @Path("albumId") String albumId,
      @Body Photo photo);

  /**
   * Three path ids locate one photo. Deletion uses v2.1 while upload uses v3.2.
   */
  @DELETE("api/v2.1/users/{userId}/albums/{albumId}/photos/{photoId}")
  Completable deletePhoto(
      @Path("userId") String userId,
      @Path("albumId") String albumId,
      @Path("photoId") String photoId
  );

  /**
   * Lists visits 25 per page, and Response keeps the headers for the caller.
   */
  @GET("api/v2.1/users/{userId}/visits?perPage=25")
  Observable<Response<List<Visit>>> getVisits(
      @Path("userId") String userId,
      @Query("page") String page
  );

  /**
   * Twin of getVisits that forces a server check.
   */
  @Headers("Cache-Control: max-age=0")
  @GET("api/v2.1/users/{userId}/visits?perPage=25")
  Observable<Response<List<Visit>>> refreshVisits(
      @Path("userId") String userId,
      @Query("page") String page);

  /**
   * The visit is addressed by the tripId placeholder, and both ids must be non-null.
   */
  @PUT("api/v4/users/{userId}/visits/{tripId}")
  Observable<Visit> updateVisit(
      @Path("userId") String userId,
      @Path("tripId") String tripId,
      @Body Visit visit
  );

  /**
   * Creates a visit under the user. Create and update use v4; list and delete use v2.1.
   */
  @POST("api/v4/users/{userId}/visits")
  Observable<Visit> createVisit(
      @Path("userId") String userId,
      @Body Visit visit
  );

  /**
   * Deletes one visit; the Completable reports only success or failure.
   */
  @DELETE("api/v2.1/users/{userId}/visits/{tripId}")
  Completable deleteVisit(
      @Path("userId") String userId,
      @Path("tripId") String tripId
  );

  @Streaming
  @POST("api/v2.1/users/{userId}/conversations/sync?messagesPerConversation=15&rateLimit=true")
  @Headers("Cache-Control: max-age=0")
  Call<ResponseBody> syncConversations(
      @Path("userId") String userId,
      @Query("since") String lastSyncedAt,
      @Query("oldestLastMessageSentAt") String oldestLastMessageSentAt,
      @Query("conversationsPerPage") Integer conversationsPerPage,
      @Query("excludeArchived") Boolean excludeArchived,
      @Query("filter") String filter,
      @Body ConversationsSync request);

  /**
   * until acts as the cursor. Page sizes are fixed at 25 conversations with 5 messages each, fewer
   * than the 15 per conversation in syncConversations.
   */
  @GET("api/v2.1/users/{userId}/conversations?conversationsPerPage=25&messagesPerConversation=5")
  @Headers("Cache-Control: max-age=0")
  Call<List<Conversation>> getMoreConversations(
      @Path("userId") String userId,
      @Query("filter") String filter,
      @Query("until") String until);

  /**
   * Fetches one conversation's messages 25 at a time with until as the cursor, always checking
   * with the server.
   */
  @GET("api/v2.1/users/{userId}/conversations/{conversationId}/messages?perPage=25")
  @Headers("Cache-Control: max-age=0")
  Call<List<Message>> getMoreMessages(
      @Path("userId") String userId,
      @Path("conversationId") String conversationId,
      @Query("until") String until);

  /**
   * After this call, getDashboard may still return a cached copy within its 600-second max-stale
   * window. refreshDashboard forces a fresh copy.
   */
  @POST("api/v3.1/users/{userId}/dashboard/todos/complete")
  Completable setTodosCompleted(
      @Path("userId") String userId,
      @Body CompletedTodos completedTodos);

  /**
   * max-stale=43200 accepts a cached tag list up to 43200 seconds, or 12 hours, past expiry. There
   * is no refresh twin for this call.
   */
  @GET("api/v2.1/postTripFeedback/tags/all")
  @Headers("Cache-Control: max-stale=43200")
  Observable<List<TagGroup>> getPostTripTags();

  /**
   * Posts the experience part of the feedback identified by id. postReference posts to the same
   * id, and both reply with a PostTripFeedback.
   */
  @POST("api/v2.1/postTripFeedback/{id}")
  Observable<PostTripFeedback> postExperience(
      @Path("id") String id,
      @Body PostExperience experience
  );

  /**
   * Reference step for the same feedback id.
   */
  @POST("api/v2.1/postTripFeedback/{id}/reference")
  Observable<PostTripFeedback> postReference(
      @Path("id") String id,
      @Body PostReference reference
  );

  /**
   * The report returns no body, so only success or failure reaches the caller.
   */
  @POST("api/v2.1/postTripFeedback/{id}/report")
  Completable postSafetyReport(
      @Path("id") String id,
      @Body PostReport report
  );

  /**
   * No user id appears in the path, unlike the bookmark writes under users/{userId}.
   */
  @GET("api/v3.1/bookmarks?perPage=25")
  Observable<Response<BookmarksResponse>> getBookmarks(
      @Query("page") String page
  );

  /**
   * Posts a SessionRequest, and the reply decodes as a Session.
   */
  @POST("api/v4/sessions")
  Observable<Session> postSession(@Body SessionRequest request);

  /**
   * A Completable, so the caller learns only success or failure.
   */
  @POST("api/v4/verification/verifyIdentity")
  Completable verifyId(@Body VerifyIdRequest request);

  /**
   * Links for the user in the path. The Completable discards any reply body.
   */
  @POST("api/v2.1/users/{userId}/linkFacebook")
  Completable linkToFacebook(
      @Path("userId") String userId,
      @Body LinkFacebook request
  );

  /**
   * Pay verification on the v3.2 verification path.
   */
  @POST("api/v3.2/verification/googlePay")
  Completable payVerification(@Body PayVerificationRequest request);

  /**
   * Asks for an SMS code on the v4.1 path. verifySmsCode then submits the code on the v3.1 path,
   * so this call must come first.
   */
  @POST("api/v4.1/verification/sendSmsCode")
  Completable sendSmsVerificationCode(@Body SmsRequest request);

  /**
   * Second step, following sendSmsVerificationCode.
   */
  @POST("api/v3.1/verification/verifySmsCode")
  Completable verifySmsCode(@Body SmsCodeVerificationRequest request);

  /**
   * Sends a list of changes in one PUT, to the same path that getNotificationSettings reads.
   */
  @PUT("api/v3.1/users/{userId}/notificationSettings")
  Completable updateNotificationSettings(
      @Path("userId") String userId,
      @Body List<NotificationRequest> notificationRequests
  );

  /**
   * Posts the request body on the v4 verification path, and the reply decodes as an
   * IxsaFenTokenResponse.
   */
  @POST("api/v4/verification/ixsafen_sdk_token")
  Observable<IxsaFenTokenResponse> requestIxsaFenToken(@Body IxsaFenTokenRequest request);

}
