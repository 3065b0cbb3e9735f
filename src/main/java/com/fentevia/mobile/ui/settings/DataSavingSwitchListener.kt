package com.fentevia.mobile.ui.settings

import android.content.Context
import android.os.Bundle
import android.widget.CompoundButton

/**
 * Logs the data saving choice and keeps it in the session preferences, where DataSavingView reads
 * it back when it is built.
 */
class DataSavingSwitchListener(private val view: DataSavingView) : CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
    // Sized for the single "state" entry logged below.
    val bundle = Bundle(1)
    bundle.putString("state", if (isChecked) "on" else "off")
    view.analytics.logEvent(bundle, "data_saving_select")
    view.context.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE).edit()
        .putBoolean("dataSavingEnabled", isChecked).apply()
  }
}
