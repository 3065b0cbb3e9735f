package com.ixsafen.android.sdk.capture.analytics

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat
import java.util.Locale
import java.util.UUID

/**
 * Describes the SDK user and the host app for analytics: an id that stays the same for this app
 * install, the device locale, the host package and the Google Play services version.
 */
open class IdentityInteractor(private val context: Context) {

    open fun getUserUniqueIdentifier(): String {
        val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        return preferences.getString(KEY_USER_ID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_USER_ID, it).apply() }
    }

    open fun getCurrentLocale(): String = Locale.getDefault().toString()

    open fun getAppPackageName(): String = context.packageName

    /** The installed Google Play services version, or -1 when it is not installed. */
    open fun getGooglePlayServicesVersion(): Long = try {
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0))
    } catch (notInstalled: PackageManager.NameNotFoundException) {
        -1
    }

    private companion object {
        const val PREFERENCES_NAME = "ixsafen_identity"
        const val KEY_USER_ID = "user_unique_identifier"
        const val GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms"
    }
}
