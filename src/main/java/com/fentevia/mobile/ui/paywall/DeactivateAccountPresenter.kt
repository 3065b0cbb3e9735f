/*
 * Drives the account deactivation and deletion screen: the view sends UiEvent values through
 * events into the uiEvents channel, and one coroutine started in onPresenterEnter reads them and
 * launches a network call, schedules sign-out, or clears the pending-error flag. Each call's
 * progress and outcome is written to uiState as a new UiModel copy for the view to observe. All
 * work runs in scope and is cancelled by onPresenterExit, so onPresenterEnter must run first for
 * any event to be handled.
 */
package com.fentevia.mobile.ui.paywall

import androidx.work.WorkManager
import com.fentevia.api.cs.paywall.ManageAccountService
import com.fentevia.api.util.ApiHttpException
import com.fentevia.api.util.RetrofitUtils
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.R
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.SignOutManager
import com.fentevia.mobile.ui.base.BasePresenter
import com.fentevia.mobile.ui.util.logAndGetErrorMessageRes
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import retrofit2.Retrofit

class DeactivateAccountPresenter(
  csApp: CsApp,
  val workManager: WorkManager,
  val manageAccountService: ManageAccountService,
  val retrofit: Retrofit,
  val csAccount: CsAccount
) : BasePresenter() {
  /**
   * Snapshot rendered by the view: success and failure flags are kept per action, errorMessage
   * holds a string resource id, and errorPending marks an error the view has not yet acknowledged
   * with OnErrorDisplayed.
   */
  data class UiModel(
    val isLoading: Boolean = false,
    val deactivateSuccess: Boolean = false,
    val deactivateFailure: Boolean = false,
    val errorMessage: Int? = null,
    val deleteSuccess: Boolean = false,
    val deleteFailure: Boolean = false,
    val errorPending: Boolean = false,
  )

  sealed class UiEvent {
    object OnDeactivatePressed : UiEvent()
    object OnLogout : UiEvent()
    object OnErrorDisplayed : UiEvent()
    data class OnDeletePressed(val emailAddress: String) : UiEvent()
  }

  /**
   * SupervisorJob keeps one failed launch from cancelling the others, and Main.immediate keeps
   * every uiState read-modify-write on the main thread.
   */
  val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
  val uiState = MutableStateFlow(UiModel())
  /**
   * Rendezvous channel: trySend succeeds only while handleUiEvent is suspended waiting, so events
   * sent before onPresenterEnter or after onPresenterExit are dropped.
   */
  val uiEvents = Channel<UiEvent>()

  // Forwards UI events to the channel consumed by handleUiEvent.
  val events: (UiEvent) -> Unit = DeactivateAccountPresenterEventsLambda(this)

  override fun onPresenterEnter() {
    scope.launch { handleUiEvent() }
  }

  override fun onPresenterExit() {
    scope.cancel()
  }

  /**
   * Marks loading and clears earlier deactivate results, calls the service for the current user,
   * then records success or a logged error message; a non-2xx response is turned into
   * ApiHttpException so it takes the same failure path as a network error.
   */
  private suspend fun deactivateUser() {
    uiState.value = uiState.asStateFlow().value.copy(
      isLoading = true,
      deactivateSuccess = false,
      deactivateFailure = false,
      errorMessage = null
    )

    try {
      val response = manageAccountService.deactivateUser(csAccount.userId)

      if (!response.isSuccessful) {
        throw ApiHttpException(RetrofitUtils.parseApiError(retrofit, response), response)
      }
    } catch (e: CancellationException) {
      // Rethrows if this coroutine itself was cancelled; otherwise returns without changing
      // uiState.
      coroutineContext.ensureActive()
      return
    } catch (e: Exception) {
      uiState.value = uiState.asStateFlow().value.copy(
        isLoading = false,
        deactivateFailure = true,
        errorMessage = e.logAndGetErrorMessageRes(
          "DeactivateAccountPresenter",
          R.string.manage_account_deactivating_error,
          true,
          "deactivating user"
        ),
        errorPending = true
      )
      return
    }

    uiState.value = uiState.asStateFlow().value.copy(
      isLoading = false,
      deactivateSuccess = true,
      deactivateFailure = false
    )
  }

  /**
   * Same flow as deactivateUser but for deletion, except that the typed address must first equal
   * the account email, and a mismatch skips the network call.
   */
  private suspend fun deleteUser(emailAddress: String) {
    uiState.value = uiState.asStateFlow().value.copy(
      isLoading = true,
      errorMessage = null,
      deleteSuccess = false,
      deleteFailure = false
    )

    if (emailAddress != csAccount.email) {
      // Resets every field to its default, so a mismatch also clears deactivate flags and earlier
      // delete flags before the failure is applied.
      uiState.value = UiModel(isLoading = false)
      uiState.value = uiState.asStateFlow().value.copy(
        isLoading = false,
        errorMessage = R.string.manage_account_email_does_not_match,
        deleteSuccess = false,
        deleteFailure = true,
        errorPending = true
      )
      return
    }

    try {
      val response = manageAccountService.deleteUser(csAccount.userId)

      if (!response.isSuccessful) {
        throw ApiHttpException(RetrofitUtils.parseApiError(retrofit, response), response)
      }
    } catch (e: CancellationException) {
      coroutineContext.ensureActive()
      return
    } catch (e: Exception) {
      uiState.value = uiState.asStateFlow().value.copy(
        isLoading = false,
        errorMessage = e.logAndGetErrorMessageRes(
          "DeactivateAccountPresenter",
          R.string.manage_account_deleting_error,
          true,
          "deleting user"
        ),
        deleteFailure = true,
        errorPending = true
      )
      return
    }

    uiState.value = uiState.asStateFlow().value.copy(
      isLoading = false,
      deleteSuccess = true,
      deleteFailure = false
    )
  }

  /**
   * Handles events one at a time; the network actions are launched as separate coroutines so a
   * slow call does not block later events, which also lets a delete and a deactivate run together
   * and overwrite each other's isLoading and errorMessage.
   */
  private suspend fun handleUiEvent() {
    uiEvents.consumeEach { event ->
      when (event) {
        is UiEvent.OnDeletePressed -> {
          // A dedicated test address triggers a deliberate crash
          if (event.emailAddress == "crash@test.example") {
            // The exception escapes consumeEach, which cancels uiEvents, so no later event is
            // handled.
            throw RuntimeException("Test Crash")
          }

          scope.launch {
            deleteUser(event.emailAddress)
          }
        }
        is UiEvent.OnDeactivatePressed -> {
          scope.launch {
            deactivateUser()
          }
        }
        is UiEvent.OnLogout -> {
          SignOutManager.scheduleSignOutWorker(workManager, "user_requested")
        }
        is UiEvent.OnErrorDisplayed -> {
          // Clears only the flag; errorMessage keeps its value.
          uiState.value = uiState.asStateFlow().value.copy(
            errorPending = false
          )
        }
      }
    }
  }
}
