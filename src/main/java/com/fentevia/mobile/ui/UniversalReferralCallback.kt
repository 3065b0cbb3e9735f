package com.fentevia.mobile.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.util.LinkProperties
import timber.log.Timber

/**
 * Ends a Branch session start. An error is logged; a referral link that was clicked is opened in
 * the app like any other deep link, through the main activity.
 */
class UniversalReferralCallback(
    private val presenter: MainActivityBlueprint.Presenter,
    private val activity: Activity
) : Branch.BranchUniversalReferralInitListener {

  override fun onInitFinished(branchUniversalObject: BranchUniversalObject?,
      linkProperties: LinkProperties?, error: BranchError?) {
    if (error != null) {
      Timber.e(presenter.BranchException(error.message))
      return
    }
    val link = linkProperties?.controlParams?.get("\$canonical_url") ?: branchUniversalObject?.canonicalUrl
    if (link != null) {
      activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(activity.packageName))
    }
  }
}
