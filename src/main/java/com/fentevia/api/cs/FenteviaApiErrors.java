/*
 * Holds string error codes as public constants and has no methods, so callers do any comparing
 * against them. One source of such a code is FenteviaApiUtils.getMainErrorCode, which reads it
 * from the first error of an ApiError. Several values are worded differently from their constant
 * names, and two constants share a value, so match by the string, not by the name.
 */
package com.fentevia.api.cs;

public class FenteviaApiErrors {

  public static final String ACCOUNT_LOCKED = "account_locked";
  /**
   * The value is "invalid_album", with no "not found" wording, so "invalid_album" is the only code
   * this constant equals.
   */
  public static final String ALBUM_NOT_FOUND = "invalid_album";
  public static final String USER_NOT_BLOCKED = "not_blocked";
  public static final String COUCH_OFFER_ALREADY_EXISTS = "couchoffer_already_exist";
  /**
   * Same value as CANCEL_EVENT_EVENT_ENDED below, so the two constants are equal strings and a
   * received "event_ended" matches both.
   */
  public static final String EVENT_ENDED = "event_ended";
  public static final String EVENT_FULL = "event_full";
  /**
   * The value contains a space and no underscore, unlike the other codes here, so it must be
   * matched exactly, space included.
   */
  public static final String EVENT_NOT_FOUND = "not found";
  public static final String EVENT_ALREADY_JOINED = "event_already_joined";
  public static final String YOU_DEAD = "you_dead";
  public static final String YOU_NOT_MEMBER = "access_restricted_member_account";
  public static final String USER_BLOCKED = "user_blocked";
  public static final String USER_ALREADY_BLOCKED = "user_already_blocked";
  public static final String CLIENT_VERSION_TOO_OLD = "client_version_too_old";
  public static final String HANGOUT_OVER = "hangout_over";
  public static final String USER_TOO_YOUNG = "user_too_young";
  public static final String EXPIRED = "expired";
  public static final String YOU_SUSPENDED = "you_suspended";
  public static final String EMAIL_ALREADY_TAKEN = "email_has_already_been_taken";
  public static final String EMAIL_INVALID = "email_is_invalid";
  public static final String USER_DEACTIVATED = "user_deactivated";
  public static final String PASSWORD_TOO_SHORT = "password_too_short";
  public static final String BAD_CREDENTIALS = "bad_credentials";
  public static final String HANGOUT_REQUEST_RESPONDED_TO = "hangout_request_responded_to";
  public static final String HANGOUT_USER_UNAVAILABLE = "hangout_user_unavailable";
  public static final String EVENT_NOT_ATTENDING = "event_not_attending";
  public static final String MESSAGE_TEMPLATE_NAME_DUPLICATE = "message_template_name_duplicate";
  public static final String MESSAGE_TEMPLATE_ALREADY_DELETED = "message_template_already_deleted";
  /**
   * Uses a hyphen rather than an underscore and has no event prefix, so it equals any code spelled
   * exactly "not-authorized".
   */
  public static final String CANCEL_EVENT_NOT_AUTHORIZED = "not-authorized";
  public static final String CANCEL_EVENT_EVENT_ENDED = "event_ended";
  public static final String EVENT_LAST_ORGANIZER = "last_organizer";
  public static final String USER_AGREEMENT_NEEDED = "user_agreement_needed";
  public static final String REFERENCE_DELETED = "reference_deleted";
  public static final String REFERENCE_DELETED_USER = "reference_deleted_user";
  public static final String REFERENCE_ALREADY_EXISTS = "reference_already_exists";
  public static final String REFERENCE_INCOMPLETE_PROFILE = "reference_incomplete_profile";
  /**
   * The value ends in "submitted" while the name ends in "EXISTS"; a string comparison sees only
   * the value.
   */
  public static final String REFERENCE_RESPONSE_ALREADY_EXISTS =
      "reference_response_already_submitted";
  public static final String ALREADY_SUBMITTED = "already_submitted";
  public static final String SERVER_MAINTENANCE = "server_maintenance";
  /**
   * From here through SYNC_NEW_COUCH_REQUEST_ERROR_INCOMPLETE_PROFILE, every value starts with
   * "sync_". That makes them different strings from the non-sync codes for similar cases, such as
   * COUCH_OFFER_ALREADY_EXISTS.
   */
  public static final String SYNC_COUCHVISIT_HOST_NOT_AVAILABLE =
      "sync_couchvisit_host_not_available";
  public static final String SYNC_COUCHVISIT_ALREADY_EXIST = "sync_couchvisit_already_exists";
  public static final String SYNC_INVALID_COUCH_VISIT_DATES = "sync_invalid_couchvisit_dates";
  public static final String SYNC_CONVERSATIONS_UPDATE_DELETED_USER =
      "sync_conversation_update_deleted_user";
  public static final String SYNC_CONVERSATIONS_OUT_OF_SYNC = "sync_conversation_out_of_sync";
  public static final String SYNC_USER_BLOCKED = "sync_conversation_user_blocked";
  public static final String SYNC_NEW_CONVERSATIONS_ERROR_INCOMPLETE_PROFILE =
      "sync_new_conversation_error_incomplete_profile";
  public static final String SYNC_NEW_COUCH_OFFER_ERROR_INCOMPLETE_PROFILE =
      "sync_new_couch_offer_error_incomplete_profile";
  public static final String SYNC_NEW_COUCH_REQUEST_ERROR_INCOMPLETE_PROFILE =
      "sync_new_couch_request_error_incomplete_profile";
  public static final String EVENT_COMMENT_INCOMPLETE_PROFILE =
      "add_event_comment_error_incomplete_profile";
  /**
   * All four CREATE_EVENT_ constants have values that start with "update_event_error_", despite
   * the CREATE_ in their names.
   */
  public static final String CREATE_EVENT_INCOMPLETE_PROFILE =
      "update_event_error_incomplete_profile";
  public static final String CREATE_EVENT_INVALID_ADDRESS = "update_event_error_invalid_address";
  public static final String CREATE_EVENT_INVALID_TITLE = "update_event_error_invalid_title";
  public static final String CREATE_EVENT_INVALID_START_DATE =
      "update_event_error_invalid_start_date";
  public static final String PHOTO_EXCEEDS_SIZE_LIMIT = "photo_exceeds_size_limit";
  /**
   * The value is just the lower-case form of the constant's own name.
   */
  public static final String SERVER_CODE_6 = "server_code_6";
  public static final String VISIT_INCOMPLETE_PROFILE = "visit_incomplete_profile";
  public static final String VISIT_INVALID_LOCATION = "visit_invalid_location";
  public static final String VISIT_INVALID_START_DATE = "visit_invalid_start_date";
  public static final String VISIT_INVALID_END_DATE = "visit_invalid_end_date";
  public static final String VISIT_OVER_LIMIT = "visit_over_limit";
  /**
   * The name is spelled ALREDAY while the value is spelled "visit_already_deleted", so code must
   * refer to the constant by the name as written.
   */
  public static final String VISIT_ALREDAY_DELETED = "visit_already_deleted";
  public static final String INVALID_TOKEN = "invalid_token";
  public static final String NO_REFRESH_TOKEN = "no_refresh_token";
  public static final String PHONE_VERIFICATION_INVALID_CODE =
      "verification_sms_code_invalid";
  /**
   * The value "already_verified" has no phone prefix, so it equals any code with that exact text.
   */
  public static final String PHONE_VERIFICATION_ALREADY_VERIFIED = "already_verified";
  public static final String PHONE_VERIFICATION_INVALID_PHONE = "invalid_phone_number";
  public static final String EDIT_PROFILE_INVALID_PHONE = "edit_profile_invalid_phone";
  public static final String EDIT_PROFILE_INVALID_HOME = "edit_profile_invalid_home";
  public static final String EDIT_PROFILE_HOME_UNEDITABLE = "edit_profile_home_uneditable";
  public static final String EDIT_PROFILE_LAST_NAME_UNEDITABLE =
      "edit_profile_last_name_uneditable";
  /**
   * The FACEBOOK_ codes differ only in their last word. The value of FACEBOOK_LINK_TO_OTHER reads
   * "linked", not "link".
   */
  public static final String FACEBOOK_NO_GENDER = "facebook_no_gender";
  public static final String FACEBOOK_NO_EMAIL = "facebook_no_email";
  public static final String FACEBOOK_NO_LOCATION = "facebook_no_location";
  public static final String FACEBOOK_LINK_TO_OTHER = "facebook_linked_to_other";
  public static final String FACEBOOK_NO_BIRTHDAY = "facebook_no_birthday";
}
