/*
 * Static helpers shared by screens: one opens the system share chooser with the invite text, one
 * turns a sync error code or a thrown error into a string resource id, and one tints
 * pull-to-refresh spinners from the theme. The error helper prefers the server code and looks at
 * the throwable only when no code is given.
 */
package com.fentevia.mobile.ui.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentevia.mobile.R;
import com.fentevia.mobile.util.PlatformUtils;

public class UiUtils {

  /**
   * Opens the share sheet with the app invite message, followed by inviteLink when one is given.
   */
  public static void startInviteFriends(Context context, String inviteLink) {
    String text = context.getString(R.string.friends_app_invite_message);
    if (!TextUtils.isEmpty(inviteLink)) {
      text = text + " " + inviteLink;
    }
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_TEXT, text);
    // The chooser itself always resolves, even when no app can share text.
    context.startActivity(Intent.createChooser(intent, null));
  }

  /**
   * Picks the message in a fixed order. A non-empty sync code wins and maps to its string; a code
   * that matches no case keeps defaultError and logs nothing. With no code, a non-null error is
   * logged and mapped through logAndGetErrorMessageRes, with defaultError as the fallback. With
   * neither, defaultError comes back unchanged. For example, the code
   * "sync_conversation_user_blocked" returns conversation_error_user_blocked even when error is
   * also set.
   */
  public static int getSyncErrorRes(String syncErrorCode, String sourceClass, Throwable error,
      int defaultError, String logMessage) {
    int errorResMessage = defaultError;
    if (!TextUtils.isEmpty(syncErrorCode)) {
      switch (syncErrorCode) {
        case "sync_conversation_out_of_sync":
          errorResMessage = R.string.conversation_error_out_of_sync;
          break;
        case "sync_couchvisit_host_not_available":
          errorResMessage = R.string.conversation_error_sending_couchrequest_couch_not_available;
          break;
        case "sync_couchvisit_already_exists":
          errorResMessage = R.string.conversation_error_sending_couchrequest_already_exists;
          break;
        case "sync_invalid_couchvisit_dates":
          errorResMessage = R.string.conversation_error_invalid_couvh_visit_dates;
          break;
        case "sync_conversation_user_blocked":
          errorResMessage = R.string.conversation_error_user_blocked;
          break;
        case "sync_new_conversation_error_incomplete_profile":
          errorResMessage = R.string.conversation_error_incomplete_profile;
          break;
        case "sync_conversation_update_deleted_user":
          errorResMessage = R.string.user_no_longer_member;
          break;
      }
    } else {
      if (error != null) {
        errorResMessage
            = ThrowableUiKt.logAndGetErrorMessageRes(error, sourceClass, defaultError, true,
            logMessage);
      }
    }
    return errorResMessage;
  }

  /**
   * The spinner colour comes from textColorHint, resolved against the theme of the layout's own
   * context.
   */
  public static void styleRefreshLayout(SwipeRefreshLayout refreshLayout) {
    refreshLayout.setColorSchemeColors(PlatformUtils.getThemeColor(refreshLayout.getContext(),
        android.R.attr.textColorHint));
  }

}
