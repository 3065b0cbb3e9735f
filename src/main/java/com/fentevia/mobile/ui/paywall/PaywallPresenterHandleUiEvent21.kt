/*
 * Handles an offer click by the type of the selected offer. A free offer goes straight to the
 * presenter's purchase processing. A Google Play offer launches the billing flow. Any other offer
 * type is ignored. When the launch fails, the failure is logged and an error state is written into
 * the presenter state; when it succeeds, only a log line is written.
 */
package com.fentevia.mobile.ui.paywall

import com.fentevia.mobile.playbilling.BillingManager
import com.fentevia.mobile.ui.commonsubscriptions.CsFreeOfferUi
import com.fentevia.mobile.ui.commonsubscriptions.CsSelectedProduct
import com.fentevia.mobile.ui.commonsubscriptions.GoogleOfferUi
import kotlinx.coroutines.flow.update
import timber.log.Timber

class PaywallPresenterHandleUiEvent21(
  private val event: PaywallPresenter.UiEvent,
  private val presenter: PaywallPresenter,
) {
  suspend operator fun invoke() {
    // The caller must pass an OnOfferClick event; any other event makes this cast throw a
    // ClassCastException.
    val clickEvent = event as PaywallPresenter.UiEvent.OnOfferClick
    val selectedOffer = clickEvent.selectedOffer
    when (selectedOffer) {
      is CsFreeOfferUi -> {
        presenter.processPurchase(
          CsSelectedProduct(productId = selectedOffer.title),
          shouldCallBy = true,
          reconciliation = false,
        )
        return
      }
      is GoogleOfferUi -> {}
      else -> return
    }
    // Only a GoogleOfferUi reaches this point, because the other branches return, so the smart
    // cast gives access to sourceProduct and offerToken.
    val launchBillingFlowResult: BillingManager.LaunchBillingFlowResult = presenter.billingManager
      .launchBillingFlow(
        activity = presenter.activityOwner.getActivity(),
        product = selectedOffer.sourceProduct,
        offerToken = selectedOffer.offerToken,
        currentPurchaseToken = presenter.state.value.activePurchaseToken,
        userId = presenter.currentUserId,
      )
    when (launchBillingFlowResult) {
      is BillingManager.LaunchBillingFlowResult.Failure -> launchBillingFlowResult.billingIssue.let { billingIssue ->
        presenter.logPaymentFailure(
          productId = selectedOffer.title,
          billingIssue = billingIssue,
        )
        // When the issue has no message resource, this is null and errorMessageState becomes null,
        // which clears any earlier error message.
        val errorStringId = billingIssue.messageResId()
        presenter.state.update { current: PaywallPresenter.PaywallPresenterState ->
          current.copy(
            isSubscriptionSupported = billingIssue != BillingManager.BillingIssue.Unsupported,
            errorMessageState = errorStringId?.let { labelId ->
              PaywallPresenter.ErrorMessageState(
                errorMessage = labelId,
                retryable = true,
              )
            },
          )
        }
      }
      // Any result other than Failure or Success throws an IllegalStateException.
      com.fentevia.mobile.playbilling.BillingManager.LaunchBillingFlowResult.Success -> Timber.i("Starting billing flow")
      else -> error("Unsupported state: $launchBillingFlowResult")
    }
  }
}
