/*
 * Builds a share chooser for an event invite. The base target is an SMS view intent with the
 * invite message prefilled. Each OtherInviteApps package found on the device adds a plain-text
 * send intent carrying the same message, offered as an extra initial choice in the chooser.
 */
package com.fentevia.mobile.util;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.fentevia.mobile.R;

import java.util.ArrayList;

public class EventInviteHelper {
  public enum OtherInviteApps {
    WHATS_APP_PACKAGE("com.whatsapp"),
    FB_MESSENGER_PACKAG("com.facebook.orca");

    public final String packageString;

    OtherInviteApps(String packageString) {
      this.packageString = packageString;
    }
  }

  public static Intent createInviteIntent(ContextWrapper context, String inviteUrl) {
    final Intent smsIntent = new Intent(Intent.ACTION_VIEW);
    // The bare "sms:" URI has no recipient, so the messaging app opens with only the body filled
    // in.
    smsIntent.setData(Uri.parse("sms:"));
    smsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
    final String invitationText = context.getString(R.string.event_invite_message, inviteUrl);
    smsIntent.putExtra("sms_body", invitationText);

    final Intent chooser = Intent.createChooser(smsIntent,
        context.getString(R.string.events_share_dialog_title));
    final ArrayList<Intent> appSpecificIntents = new ArrayList<>();
    for (final OtherInviteApps app : OtherInviteApps.values()) {
      final String packageString = app.packageString;
      final PackageManager packageManager = context.getPackageManager();
      Intent shareIntent;

      // Only offer the app if it is installed.
      try {
        shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // Throws NameNotFoundException for an app that is not installed, which leaves shareIntent
        // null so that app is skipped.
        packageManager.getPackageInfo(packageString, PackageManager.GET_META_DATA);
        shareIntent.setPackage(packageString);
        shareIntent.putExtra(Intent.EXTRA_TEXT, invitationText);
      } catch (PackageManager.NameNotFoundException exception) {
        shareIntent = null;
      }

      if (shareIntent != null) {
        appSpecificIntents.add(shareIntent);
      }
    }

    // The extra is set only when at least one listed app is installed; otherwise the chooser
    // offers just SMS handlers.
    if (appSpecificIntents.size() > 0) {
      chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
          appSpecificIntents.toArray(new Intent[appSpecificIntents.size()]));
    }

    return chooser;
  }
}
