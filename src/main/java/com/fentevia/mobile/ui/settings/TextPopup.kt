package com.fentevia.mobile.ui.settings

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/** A dialog that lists [options] by their text; a tap on one closes it and runs its action. */
class TextPopup(private val context: Context, private val options: List<Option>) {
    class Option(val id: Int, @StringRes val text: Int, val action: () -> Unit)

    fun showPopup(): AlertDialog = AlertDialog.Builder(context)
        .setItems(options.map { context.getString(it.text) }.toTypedArray()) { _, which -> options[which].action() }
        .show()
}
