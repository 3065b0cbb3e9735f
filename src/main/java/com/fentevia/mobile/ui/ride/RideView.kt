/*
 * A BaseViewActivity subtype that turns off its screenMaestro at construction. After inflation it
 * binds the screen container and prepares the presenter's activity, and it forwards activity
 * results to the presenter.
 */
package com.fentevia.mobile.ui.ride

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.FrameLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.fentevia.mobile.android.R
import com.fentevia.mobile.ui.base.BaseViewActivity
import com.fentevia.mobile.ui.util.UiUtils
import javax.inject.Inject

class RideView(
    context: Context,
    attrs: AttributeSet
) : BaseViewActivity(context, attrs) {
  @Inject lateinit var presenter: RideActivityBlueprint.Presenter
  @BindView(R.id.screen_container) lateinit var screenContainer: FrameLayout

  init {
    screenMaestro.enabled = false
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    ButterKnife.bind(this)
    // The presenter must already be injected here, or the lateinit access throws. The cast fails
    // if presenter.activity is not an Activity.
    UiUtils.prepareActivity(presenter.activity as Activity)
  }

  override fun onActivityResult(
      requestCode: Int,
      resultCode: Int,
      data: Intent?
  ) {
    presenter.onActivityResult(requestCode, resultCode, data)
  }
}
