package com.fentevia.mobile.ui

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import timber.log.Timber

/**
 * Ends a dynamic link look-up for the main presenter. A link that was found is opened in the app
 * like any other deep link; a failure is logged and dismissed.
 */
class DismissListener(
    private val presenter: MainActivityBlueprint.Presenter,
    private val context: Context
) : OnSuccessListener<PendingDynamicLinkData?>, OnFailureListener {

  override fun onSuccess(data: PendingDynamicLinkData?) {
    val link = data?.link ?: return
    val activity = presenter.findActivity() ?: return
    activity.startActivity(Intent(Intent.ACTION_VIEW, link).setPackage(context.packageName))
  }

  override fun onFailure(e: Exception) {
    Timber.w(e, "Dynamic link look-up failed")
  }
}
