/*
 * Binds the help screen. The constructor sets the target's toolbar, then gives the help button a
 * click listener. That listener builds a VIEW intent from a URL held in string resources and
 * starts it with the presenter's context.
 */
package com.fentevia.mobile.ui.settings

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.annotation.UiThread
import androidx.appcompat.widget.Toolbar
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import com.fentevia.mobile.R
import com.fentevia.mobile.util.Intents

class HelpView_ViewBinding @UiThread constructor(target: HelpView, source: View) : Unbinder {
  init {
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar::class.java)
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // starts the activity once.
    Utils.findRequiredView(source, R.id.go_to_zendesk, "method 'onZenDeskClicked'").setOnClickListener(object : DebouncingOnClickListener() {
      override fun doClick(view: View) {
        val presenter = target.presenter
        val intent = Intent("android.intent.action.VIEW")
        intent.data = Uri.parse(presenter.getString(R.string.link_zen_desk_help))
        Intents.startActivity(presenter.getContext(), intent)
      }
    })
  }

  override fun unbind() {
  }
}
