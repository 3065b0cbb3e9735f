/*
 * Wires the data-saving settings screen to its inflated layout. The constructor finds the toolbar
 * and the switch in the source view and assigns them to fields on the target. It then attaches a
 * change listener to the switch. Each toggle logs an analytics event with the new state, then
 * stores the boolean through the target's presenter. So target.analytics and target.presenter must
 * already be set when the user first flips the switch.
 */
package com.fentevia.mobile.ui.settings

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.annotation.UiThread
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import app.util.shared.text.TextBuilder
import butterknife.Unbinder
import butterknife.internal.Utils
import com.fentevia.mobile.R

class DataSavingView_ViewBinding @UiThread constructor(target: DataSavingView, source: View) : Unbinder {
  init {
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar::class.java)
    // The switch is looked up once because it is both a field and the listener host;
    // findRequiredView throws if the layout lacks the id.
    val view = Utils.findRequiredView(source, R.id.data_saving_switch, "field 'dataSavingSwitch' and method 'onChange'")
    target.dataSavingSwitch = Utils.castView(view, R.id.data_saving_switch, "field 'dataSavingSwitch'", SwitchCompat::class.java)
    (view as CompoundButton).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
      override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val bundle = Bundle(1)
        // Checked maps to "on" and unchecked to "off", so turning the switch off logs state=off.
        bundle.putString("state", if (isChecked) "on" else "off")
        target.analytics.logEvent("data_saving_select", bundle)
        // Persist the choice in the session preferences
        TextBuilder.putPreference(target.presenter.app, "sessionPrefsV5", 0, "dataSavingEnabled", isChecked)
      }
    })
  }

  override fun unbind() {
  }
}
