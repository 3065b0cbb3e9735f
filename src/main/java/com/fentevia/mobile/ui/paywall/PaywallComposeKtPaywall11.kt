/*
 * Lays out the paywall screen: a Scaffold with a transparent background, a bottom bar for log out
 * and retry, and a PaywallBody fed from the model and the callbacks. On top of it, the first
 * pending error of a HasSubscriptions model is shown as a snackbar, and a progress dialog appears
 * while that model is loading. All inputs are fixed constructor fields that invoke reads on each
 * recomposition. onRetry goes to both the bottom bar and the body's onCompatibleStores, while
 * onRetryAction goes to the body's onRetry and to the snackbar action.
 */
package com.fentevia.mobile.ui.paywall

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties

import com.fentevia.mobile.Analytics
import com.fentevia.mobile.base.R as BaseR
import com.fentevia.mobile.paywall.R
import com.fentevia.mobile.ui.ProgressDialog
import com.fentevia.mobile.ui.commonsubscriptions.OfferUi

internal class PaywallComposeKtPaywall11(
  private val model: PaywallPresenter.UiModel,
  private val onRetryAction: () -> Unit,
  private val onSnackbarDismissed: (randomBits: Long) -> Unit,
  private val onLogOut: () -> Unit,
  private val onRetry: () -> Unit,
  private val analytics: Analytics,
  private val onOfferSelected: (offer: OfferUi) -> Unit,
  private val onGoToWebsite: () -> Unit,
  private val onRedirectToPlayStore: () -> Unit,
  private val onFeatureUnsupportedDismissRequest: () -> Unit,
  private val onFeatureUnsupportedDismiss: () -> Unit,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    Box {
      // Created once inside the Box, so the Scaffold and the snackbar effect below share the same
      // state.
      val scaffoldState = rememberScaffoldState()
      Scaffold(
        scaffoldState = scaffoldState,
        bottomBar = { PaywallBottomBar(onLogOut = onLogOut, onRetry = onRetry) },
        backgroundColor = Color.Transparent
      ) {
        PaywallBody(
          model = model,
          analytics = analytics,
          onOfferSelected = onOfferSelected,
          onRetry = onRetryAction,
          onCompatibleStores = onRetry,
          onGoToWebsite = onGoToWebsite,
          onRedirectToPlayStore = onRedirectToPlayStore,
          onFeatureUnsupportedDismissRequest = onFeatureUnsupportedDismissRequest,
          onFeatureUnsupportedDismiss = onFeatureUnsupportedDismiss
        )
      }

      // Only HasSubscriptions carries errorMessages, and this check smart-casts model for the
      // lines inside.
      if (model is PaywallPresenter.UiModel.HasSubscriptions && model.errorMessages.isNotEmpty()) {
        // Keyed on model, so the shown error stays fixed until a new model instance arrives and
        // the first entry is read again.
        val errorMessage = remember(model) { model.errorMessages.first() }
        val message = stringResource(errorMessage.messageId)
        val actionLabel = stringResource(BaseR.string.action_retry)
        // rememberUpdatedState lets the running effect call the latest lambdas without restarting
        // when they change.
        val currentOnRetry = rememberUpdatedState(onRetryAction)
        val currentOnSnackbarDismissed = rememberUpdatedState(onSnackbarDismissed)

        // Shows the first pending error; the retry action is only offered for retryable errors.
        LaunchedEffect(errorMessage.id, message, actionLabel, scaffoldState) {
          // The effect restarts whenever its keys change, which cancels any snackbar still
          // waiting. showSnackbar suspends until the snackbar times out, is dismissed, or its
          // action is clicked.
          val result = scaffoldState.snackbarHostState.showSnackbar(
            message = message,
            actionLabel = if (errorMessage.retryable) actionLabel else null,
            duration = SnackbarDuration.Short
          )
          // On an action click, retry runs before the dismissal callback. The dismissal callback
          // runs with the error id for both results, but not if the coroutine is cancelled while
          // the snackbar is showing.
          if (result == SnackbarResult.ActionPerformed) {
            currentOnRetry.value()
          }
          currentOnSnackbarDismissed.value(errorMessage.id)
        }
      }

      if (model is PaywallPresenter.UiModel.HasSubscriptions && model.isLoading) {
        // An empty onDismissRequest and both dismiss flags set to false mean the user can't close
        // the dialog; it goes away only when isLoading becomes false.
        ProgressDialog(
          onDismissRequest = {},
          properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
          message = stringResource(R.string.paywall_subscribing_in_progress)
        )
      }
    }
  }
}
