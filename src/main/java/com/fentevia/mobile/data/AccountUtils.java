package com.fentevia.mobile.data;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.fentevia.mobile.CsApp;
import com.google.gson.Gson;

import timber.log.Timber;

public final class AccountUtils {
    private static final String KILLED_VERSION = "killedVersion";
    private static final int KILLED_VERSIONCODE = 50384;

    /**
     * Loads the backed up notification preferences, all enabled when none are stored.
     */
    public static NotificationPrefs loadNotificationPrefs(Context context, Gson gson) {
        String generalPreferencesJson =
                context.getSharedPreferences("sessionPrefsV5Backup", Context.MODE_PRIVATE)
                        .getString("notifications", null);
        // A stored object is returned as parsed, so saved flags win even when they are false.
        if (generalPreferencesJson != null) {
            NotificationPrefs notificationPrefs =
                    gson.fromJson(generalPreferencesJson, NotificationPrefs.class);
            return notificationPrefs;
        }
        NotificationPrefs notificationPrefs = new NotificationPrefs();
        notificationPrefs.messagesEnabled = true;
        notificationPrefs.hangoutsEnabled = true;
        notificationPrefs.eventsEnabled = true;
        return notificationPrefs;
    }

    public static boolean hasValidSession(Context context) {
        final String accessToken =
                context.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                        .getString("access_token", null);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing KILLED_VERSION reads as -1, which never equals KILLED_VERSIONCODE, so with no
        // marker only an empty token fails. A stored value equal to the code invalidates even a
        // present token.
        return !TextUtils.isEmpty(accessToken) && prefs.getInt(KILLED_VERSION, -1) != KILLED_VERSIONCODE;
    }

    public static String getUserId(Context context) {
        // Returns null when no user id has been stored.
        return context.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                .getString("user_id", null);
    }

    /**
     * True when a signed-in user's id is stored.
     */
    public static boolean hasAccount(Context context) {
        return !TextUtils.isEmpty(getUserId(context));
    }

    public static void removeExistingAccounts(final AccountManager accountManager) {
        // Looks up every account of this one type; an empty result leaves nothing to do.
        Account[] accounts = accountManager.getAccountsByType("com.fentevia");
        if (accounts.length > 0) {
            for (final Account account : accounts) {
                Timber.w("Remove existing user account: %s", account.name);
                // Removal is requested without a callback or handler, so the method returns
                // without waiting for the accounts to be removed.
                accountManager.removeAccount(account, null, null);
            }
        }
    }

    public static void saveNotificationPrefs(final ContextWrapper contextWrapper, final Gson gson,
                                             final NotificationPrefs notificationPrefs) {
        final SharedPreferences.Editor editor = contextWrapper.getSharedPreferences("sessionPrefsV5Backup",
                Context.MODE_PRIVATE).edit();
        // Uses the same file and key that loadNotificationPrefs reads, so the two must change
        // together.
        editor.putString("notifications", gson.toJson(notificationPrefs));
        editor.apply();
    }

    public static void saveDashboardLocal(final CsApp csApp, final Gson gson,
                                          final DashboardLocal dashboardLocal) {
        final SharedPreferences.Editor editor = csApp.getSharedPreferences("sessionPrefsV5",
                Context.MODE_PRIVATE).edit();
        // The dashboard JSON goes to the main session file, not the backup file.
        editor.putString("dashboardLocal", gson.toJson(dashboardLocal));
        editor.apply();
    }

    public static void setTodoVerifiedNeedSync(Context context, boolean needSync) {
        final SharedPreferences.Editor editor = context.getSharedPreferences("sessionPrefsV5",
                Context.MODE_PRIVATE).edit();
        editor.putBoolean("todoVerifiedNeedSync", needSync);
        editor.apply();
    }

    /**
     * The inbox paging state as JSON, or null before ConversationPagingManager has stored one.
     */
    public static String getConversationPagingState(Context context) {
        return context.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
                .getString("conversationPagingState", null);
    }

    public static void setConversationPagingState(Context context, String state) {
        // Passing null removes the stored value, so getConversationPagingState returns null again.
        context.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE).edit()
                .putString("conversationPagingState", state).apply();
    }

    /**
     * Where the signed-up user stands in onboarding.
     */
    public enum OnboardingStatus { FINISHED }

    public static void setOnboardingStatus(Context context, OnboardingStatus status) {
        // The constant's name is what gets stored, so the stored text changes if a constant is
        // renamed.
        context.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE).edit()
                .putString("onboardingStatus", status.name()).apply();
    }

}
