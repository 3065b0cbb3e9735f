/*
 * Static helpers and constants for the Fentevia API: header names, collapse keys, web hook names,
 * upload keys and metadata, a daily internal access token, error-code extraction and Link-header
 * pagination. Pagination is a chain: getNextPageStr(Response) passes the headers to
 * getNextLinkHref, which uses parseLinks to turn the Link header into Link objects.
 * getNextLinkHref then picks the link whose rel is "next", and getNextPageStr(String) reads its
 * "page" query parameter. No state is shared between the methods.
 */
package com.fentevia.api.cs;

import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.fentevia.api.cs.model.ApiError;
import com.fentevia.api.util.Link;
import com.fentevia.api.util.Links;
import com.fentevia.mobile.util.Preconditions;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;

import okio.ByteString;

import retrofit2.Response;

public final class FenteviaApiUtils {
  public static final String HEADER_X_ACCESS_TOKEN = "X-Access-Token";
  public static final String HEADER_X_CS_URL_SIGNATURE = "X-CS-Url-Signature";
  public static final String HEADER_ACCEPT_LANGUAGE = "Accept-Language";
  public static final String HEADER_USER_AGENT = "User-Agent";
  public static final String HEADER_LINK = "Link";
  /**
   * No method here sends this as a header value; getInternalAccessTokenValue uses it as the prefix
   * of the daily token.
   */
  public static final String HEADER_X_INTERNAL_ACCESS_TOKEN_VALUE =
      "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com";
  public static final String HEADER_X_INTERNAL_ACCESS_TOKEN =
      "X-Internal-Access-Token";

  public static final String COLLAPSE_KEY_HANGOUT_REQUEST = "hangout_request";
  public static final String COLLAPSE_KEY_HANGOUT_MESSAGE = "hangout_message";
  public static final String COLLAPSE_KEY_INBOX = "inbox";
  public static final String COLLAPSE_KEY_POST_TRIP = "posttrip";

  public static final String COMPLETENESS_ACTIVITY_PARAMETER = "activity";
  public static final String COMPLETENESS_VERSION_PARAMETER = "version";

  public static final String WEB_APP_SCHEME = "csapp:";
  public static final String WEB_HOOK_SESSION_EXPIRED = "sessionExpired";
  public static final String WEB_HOOK_LAUNCH_URL = "launchUrl";
  public static final String WEB_HOOK_REQUIREMENT_COMPLETE = "requirementCompleted";
  /**
   * WEB_HOOK_MEMBERSHIP_SUCCESS and WEB_HOOK_MEMBERSHIP_NEW_COMPLETED hold the same string, so
   * either one matches a "membershipNewCompleted" hook.
   */
  public static final String WEB_HOOK_MEMBERSHIP_SUCCESS = "membershipNewCompleted";
  public static final String WEB_HOOK_MEMBERSHIP_NEW_COMPLETED = "membershipNewCompleted";
  public static final String WEB_HOOK_MEMBERSHIP_CANCELED = "settingsMembershipCanceled";
  public static final String WEB_HOOK_MEMBERSHIP_SETTINGS_UPDATED =
      "settingsMembershipUpdated";
  public static final String WEB_HOOK_MEMBERSHIP_GOOGLE_PAY =
      "membershipNewGooglepaySelected";
  public static final String WEB_HOOK_MANAGE_SUBS_IN_APP = "chooseSubscription";

  public static final String WEB_HOOK_VERIFICATION_SUCCEED = "verificationSucceeded";
  public static final String WEB_HOOK_SERVER_ERROR = "serverError";
  public static final String WEB_HOOK_ADD_PHONE_NUMBER = "addPhoneNumber";
  public static final String WEB_HOOK_GET_A_REFERENCE = "getAReference";
  public static final String WEB_HOOK_GET_MORE_REFERENCES = "getMoreReferences";
  public static final String WEB_HOOK_ADD_FRIEND = "addFriends";
  public static final String WEB_HOOK_ADD_MORE_PHOTOS = "addMorePhotos";
  public static final String WEB_HOOK_WRITE_PROFILE_ESSAY = "writeProfileEssay";
  public static final String WEB_HOOK_LINK_TO_FACEBOOK = "linkToFacebook";
  public static final String WEB_HOOK_ADD_INTEREST = "addInterests";
  public static final String WEB_HOOK_VERIFICATION_GOOGLE_PAY = "verificationGooglePay";
  public static final String WEB_HOOK_ALREADY_VERIFIED = "alreadyVerified";
  public static final String WEB_HOOK_GET_VERIFIED = "getVerified";
  public static final String WEB_HOOK_CONFIRM_EMAIL_SENT = "confirmEmailSent";
  public static final String WEB_HOOK_CONFIRM_EMAIL_FAILED = "confirmEmailFailed";
  public static final String WEB_HOOK_SETTINGS = "settings";
  public static final String WEB_HOOK_ADD_PROFILE_PHOTO = "addProfilePhoto";

  private FenteviaApiUtils() {
  }

  /**
   * Builds "u/<albumName>/<random UUID>". For example, album "photos" gives "u/photos/" followed
   * by 36 UUID characters. Because of the random part, two calls with the same album return
   * different keys.
   */
  public static String getAwsKey(String albumName) {
    return new StringBuilder().append("u/").append(albumName).append("/")
        .append(UUID.randomUUID().toString()).toString();
  }

  public static Map<String, String> getAwsUserMetadata(String userId, String albumId) {
    Map<String, String> userMetadata = new ArrayMap<>(3);
    userMetadata.put("user_id", userId);
    userMetadata.put("album_id", albumId);
    userMetadata.put("uploaded_via", "mobile");
    return userMetadata;
  }

  /**
   * Formats today's date in UTC with Locale.US digits, appends it to
   * HEADER_X_INTERNAL_ACCESS_TOKEN_VALUE, and returns the MD5 of that UTF-8 text as 32 lowercase
   * hex characters. The result stays the same all through one UTC day and changes at UTC midnight,
   * whatever the device's time zone.
   */
  public static String getInternalAccessTokenValue() {
    Date today = new Date();
    DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    String token =
        HEADER_X_INTERNAL_ACCESS_TOKEN_VALUE + format.format(today);
    return ByteString.encodeUtf8(token).md5().hex();
  }

  /**
   * Only the first error's code is returned. A null apiError fails the precondition, and a null or
   * empty errors list returns null.
   */
  public static String getMainErrorCode(ApiError apiError) {
    Preconditions.checkNotNullWithMessage(apiError, "apiError argument shouldn't be null");
    if (apiError.errors == null || apiError.errors.size() == 0) {
      return null;
    }
    return apiError.errors.get(0).code;
  }

  /**
   * Returns the href of the first link whose rel equals "next" (case-sensitive). It returns null
   * when the header is absent, empty, or has no such link; exceptions thrown by parseLinks pass
   * through.
   */
  public static String getNextLinkHref(Headers headers) {
    final Links links = parseLinks(headers);
    if (links == null) {
      return null;
    }
    Link link = null;
    for (Link l : links.links) {
      if (l.rel.equals("next")) {
        link = l;
        break;
      }
    }
    if (link == null) return null;
    return link.href;
  }

  /**
   * Null means there is no next link, or the next link has no "page" parameter.
   */
  @Nullable
  public static String getNextPageStr(Response response) {
    return getNextPageStr(getNextLinkHref(response.headers()));
  }

  public static Links parseLinks(Headers headers) {
    // An absent header returns null while a present but empty one returns Links.EMPTY, so callers
    // can tell the two apart.
    String headerContent = headers.get("Link");
    if (headerContent == null) {
      return null;
    }
    if (headerContent.isEmpty()) {
      return Links.EMPTY;
    }
    // Splits on every comma, so each segment is parsed as its own link; empty segments, such as
    // the one between two adjacent commas, are skipped.
    String[] linkHeaders = headerContent.split(",");
    List<Link> linkList = new ArrayList<>(linkHeaders.length);
    for (String linkHeader : linkHeaders) {
      if (linkHeader == null || linkHeader.isEmpty()) {
        continue;
      }
      Matcher linkMatcher = Pattern.compile("<(.*)>;(.*)").matcher(linkHeader);
      if (!linkMatcher.find()) {
        throw new IllegalArgumentException(
            String.format("Given link header %s is not RFC5988 compliant!", linkHeader));
      }
      String paramsStr = linkMatcher.group(2);
      Map<String, String> params;
      if (paramsStr != null && !paramsStr.isEmpty()) {
        Matcher paramMatcher =
            Pattern.compile("(\\w+)=\\\"(\\p{Alnum}*)\"").matcher(paramsStr);
        params = new ArrayMap<>(2);
        while (paramMatcher.find()) {
          params.put(paramMatcher.group(1), paramMatcher.group(2));
        }
      } else {
        params = Collections.emptyMap();
      }
      // A link with no parameters, or none that parse as rel, is rejected even when other
      // parameters were found.
      if (!params.containsKey("rel")) {
        throw new IllegalArgumentException("Link does not provide a rel attribute!");
      }
      String href = linkMatcher.group(1);
      String rel = params.get("rel");
      Link link = new Link();
      Preconditions.checkNotEmpty("Href must not be null or empty!", href);
      Preconditions.checkNotEmpty("Rel must not be null or empty!", rel);
      link.href = href;
      link.rel = rel;
      linkList.add(link);
    }
    return new Links(linkList);
  }

  @Nullable
  public static String getNextPageStr(String nextLinkHref) {
    String nextPageStr = null;
    if (nextLinkHref != null) {
      Uri nextLinkUri = Uri.parse(nextLinkHref);
      nextPageStr = nextLinkUri.getQueryParameter("page");
    }
    return nextPageStr;
  }
}
