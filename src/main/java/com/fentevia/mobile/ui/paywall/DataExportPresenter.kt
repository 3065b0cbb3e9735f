/*
 * Runs a data-export screen. UI events go through events into a channel, and the loop that
 * onPresenterEnter starts reads them. Each export press launches requestExportData, which calls
 * the service with the account's user id. Every outcome is written to uiState as a copy of
 * UiModel: loading, then either success with a pending dialog or failure with an error string
 * resource and a pending error. The UI clears the pending flags by sending the matching displayed
 * events, and onPresenterExit cancels the scope, which ends the loop and any running export.
 */
package com.fentevia.mobile.ui.paywall

import com.fentevia.api.cs.paywall.ManageAccountService
import com.fentevia.api.util.ApiHttpException
import com.fentevia.api.util.RetrofitUtils
import com.fentevia.mobile.R
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.ui.base.BasePresenter
import com.fentevia.mobile.ui.util.logAndGetErrorMessageRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import java.util.concurrent.CancellationException

class DataExportPresenter(
  private val service: ManageAccountService,
  private val retrofit: Retrofit,
  private val csAccount: CsAccount,
) : BasePresenter() {
  /**
   * SupervisorJob keeps one failed child from cancelling the event loop or other exports;
   * Main.immediate runs state writes on the main thread without re-dispatching when already there.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

  val uiState = MutableStateFlow(
    UiModel(
      isLoading = false,
      exportSuccess = false,
      exportFailure = false,
      errorMessage = null,
      errorPending = false,
      dialogPending = false
    )
  )

  /**
   * The default channel capacity is zero, so trySend from events hands off an event only while
   * handleUiEvent is suspended waiting for one, which means after onPresenterEnter.
   */
  private val eventChannel = Channel<UiEvent>()

  // Forwards UI events to the channel consumed by handleUiEvent.
  val events: (UiEvent) -> Unit
    get() = { eventChannel.trySend(it) }

  private suspend fun handleUiEvent() {
    // Each export runs in its own child coroutine, so this loop keeps receiving dismissal events
    // while a request is in flight.
    eventChannel.consumeEach { event ->
      when (event) {
        is UiEvent.OnExportPressed -> scope.launch { requestExportData() }
        is UiEvent.OnErrorDisplayed -> uiState.value = uiState.asStateFlow().value.copy(errorPending = false)
        is UiEvent.OnDialogDisplayed -> uiState.value = uiState.asStateFlow().value.copy(dialogPending = false)
      }
    }
  }

  /**
   * Clears the earlier result and error before the call; dialogPending and errorPending are left
   * as they are until the UI reports them displayed.
   */
  suspend fun requestExportData() {
    uiState.value = uiState.asStateFlow().value.copy(
      isLoading = true,
      exportSuccess = false,
      exportFailure = false,
      errorMessage = null
    )
    try {
      val response = service.exportData(csAccount.userId)
      if (!response.isSuccessful) {
        // A non-2xx response is turned into ApiHttpException so the catch clauses below handle it
        // the same way as other failures.
        throw ApiHttpException(RetrofitUtils.parseApiError(retrofit, response), response)
      }

      uiState.value = uiState.asStateFlow().value.copy(
        isLoading = false,
        exportSuccess = true,
        exportFailure = false,
        dialogPending = true
      )
    } catch (e: CancellationException) {
      // ensureActive rethrows if this coroutine was cancelled; otherwise execution falls through
      // and the state is left as it is.
      currentCoroutineContext().ensureActive()
    } catch (e: ApiHttpException) {
      val error = e.apiError
      // An API error tagged limit_exceeded gets its own message resource and passes false as the
      // flag; every other HTTP error uses the generic message and true.
      if (error != null && error.hasError("limit_exceeded")) {
        val currentState = uiState.asStateFlow().value
        val messageRes = e.logAndGetErrorMessageRes(
          TAG,
          R.string.manage_account_export_data_error_limit,
          false,
          "exporting user data"
        )
        uiState.value = currentState.copy(
          isLoading = false,
          exportFailure = true,
          errorMessage = messageRes,
          errorPending = true
        )
      } else {
        val currentState = uiState.asStateFlow().value
        val messageRes = e.logAndGetErrorMessageRes(
          TAG,
          R.string.manage_account_export_data_error,
          true,
          "exporting user data"
        )
        uiState.value = currentState.copy(
          isLoading = false,
          exportFailure = true,
          errorMessage = messageRes,
          errorPending = true
        )
      }
    } catch (e: Exception) {
      // Any other exception, such as a network failure, produces the same failure state as a
      // generic HTTP error.
      val currentState = uiState.asStateFlow().value
      val messageRes = e.logAndGetErrorMessageRes(
        TAG,
        R.string.manage_account_export_data_error,
        true,
        "exporting user data"
      )
      uiState.value = currentState.copy(
        isLoading = false,
        exportFailure = true,
        errorMessage = messageRes,
        errorPending = true
      )
    }
  }

  override fun onPresenterEnter() {
    scope.launch { handleUiEvent() }
  }

  override fun onPresenterExit() {
    // Cancelling the scope closes the consumeEach loop and any export still running, so the
    // presenter cannot be restarted with the same scope.
    scope.cancel()
  }

  /**
   * Snapshot of the screen, replaced as a whole on each change; errorMessage holds a string
   * resource id, or null when no error is shown.
   */
  data class UiModel(
    val isLoading: Boolean,
    val exportSuccess: Boolean,
    val exportFailure: Boolean,
    val errorMessage: Int?,
    val errorPending: Boolean,
    val dialogPending: Boolean,
  )

  sealed class UiEvent {
    object OnDialogDisplayed : UiEvent()
    object OnExportPressed : UiEvent()
    object OnErrorDisplayed : UiEvent()
  }

  companion object {
    private const val TAG = "DataExportPresenter"
  }
}
