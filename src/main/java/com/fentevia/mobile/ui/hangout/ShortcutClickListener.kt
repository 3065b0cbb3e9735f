package com.fentevia.mobile.ui.hangout

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Build
import android.view.MenuItem
import com.fentevia.mobile.R

/**
 * The hangouts toolbar's "add shortcut" item: asks the launcher to pin a shortcut that opens the
 * hangouts screen through the app's cs://viewHangouts link. The click is consumed either way.
 */
class ShortcutClickListener(private val view: HangoutsView) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val context = view.context
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
            if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported) {
                val shortcut = ShortcutInfo.Builder(context, "hangouts")
                    .setShortLabel(context.getString(R.string.hangouts_shortcut_label))
                    .setIntent(Intent(Intent.ACTION_VIEW, Uri.parse("cs://viewHangouts")))
                    .build()
                shortcutManager.requestPinShortcut(shortcut, null)
            }
        }
        return true
    }
}
