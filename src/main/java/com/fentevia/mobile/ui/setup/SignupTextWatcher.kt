/*
 * Clears the birthday error and sets the birthday field's background tint back to a fixed navy
 * color on every text change, undoing the error tint that SignupView.showError applies.
 */
package com.fentevia.mobile.ui.setup

import android.content.res.ColorStateList

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.fentevia.mobile.util.TextChangeWatcher
import com.fentevia.ui.theme.R

class SignupTextWatcher(val view: SignupView) : TextChangeWatcher() {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        with(view.binding) {
            birthdayLayout.setError(null)

            // Restore the default tint on the birthday field
            val hintColor = ContextCompat.getColor(view.context, R.color.cs_navy_87)
            // valueOf builds a list with one color for every state, so focused and unfocused
            // fields look the same.
            val colorStates = ColorStateList.valueOf(hintColor)
            ViewCompat.setBackgroundTintList(birthdayText, colorStates)
        }
    }
}
