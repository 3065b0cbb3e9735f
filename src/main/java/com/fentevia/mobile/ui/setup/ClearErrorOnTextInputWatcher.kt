package com.fentevia.mobile.ui.setup

import com.fentevia.mobile.util.TextChangeWatcher
import com.google.android.material.textfield.TextInputLayout

/**
 * Runs on every text change of the watched field, including text set in code, and passes null to
 * the layout's setError.
 */
class ClearErrorOnTextInputWatcher(private val layout: TextInputLayout) : TextChangeWatcher() {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        layout.setError(null)
    }
}
