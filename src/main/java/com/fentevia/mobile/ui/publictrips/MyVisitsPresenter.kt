/*
 * Drives the screen listing the user's own visits as a one-way loop: handleEvent turns UI events
 * into request actions that run through VisitsManager transformers, and their results land on
 * eventRelay. onEnterScope folds that relay with scan into a replayed stream of UiModel, seeded
 * from the parcelable Data, and writes every new model back into Data so the list and next-page
 * cursor survive. The view subscribes to uiModels, and the confirm popup feeds DeleteEvent back
 * into handleEvent. onEnterScope must run before uiModels is read, and onExitScope disposes the
 * requests, the scope subscription and the connection.
 */
package com.fentevia.mobile.ui.publictrips

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.fentevia.api.cs.model.Visit
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.R
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.VisitsManager
import com.fentevia.mobile.mortar.MortarScope
import com.fentevia.mobile.mortar.PopupPresenter
import com.fentevia.mobile.ui.AlertDisplayedResult
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.fentevia.mobile.ui.UiEvent
import com.fentevia.mobile.ui.base.BaseViewPresenter
import com.fentevia.mobile.ui.util.logAndGetErrorMessageRes
import com.fentevia.mobile.ui.util.LoadMoreHelper
import com.fentevia.mobile.ui.view.ConfirmerPopup
import com.fentevia.mobile.util.bufferPool
import com.fentevia.mobile.util.throwOnThrowable
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableAutoConnect
import javax.inject.Singleton
import kotlinx.parcelize.Parcelize

@Singleton
class MyVisitsPresenter(
  private val app: CsApp,
  mainPresenter: MainActivityBlueprint.Presenter,
  private val data: Data,
  private val csAccount: CsAccount,
  private val visitsManager: VisitsManager,
) : BaseViewPresenter<MyVisitsView>(app, mainPresenter) {

  @Parcelize
  data class Data(var uiModelparcel: UiModelParcel) : Parcelable

  @Parcelize
  data class UiModelParcel(
    val nextPage: String?,
    val visits: List<Visit>,
  ) : Parcelable

  /**
   * visitsId is a counter, not a visit id; for example, a first page of 20 yields visitsId 1, and
   * a next page of 10 appends to give 30 visits at visitsId 2.
   */
  data class UiModel(
    val loadInProgress: Boolean,
    val loadError: String?,
    val nextPage: String?,
    val visits: List<Visit>,
    val loadMoreState: LoadMoreHelper.StateChangeEvent,
    val visitsId: Int,
    val deleteInProgress: Boolean,
    val alertMessage: AlertMessage?
  )

  data class AlertMessage(
    val message: String,
    val duration: Int,
    val action: Int?,
    val actionListener: View.OnClickListener?
  )

  internal class GetEvent(val reload: Boolean) : UiEvent()
  internal class LoadMoreEvent(val nextPage: String?) : UiEvent()
  internal class DeleteEvent(val visitId: String) : UiEvent()

  /**
   * Created in onEnterScope; reading uiModels before that throws, because the lateinit is still
   * unset.
   */
  private lateinit var autoConnect: ObservableAutoConnect<UiModel>
  val uiModels: Observable<UiModel> get() = autoConnect
  /**
   * Each disposable starts as a no-op so dispose() can be called before any request has been made.
   */
  private var getDisposable: Disposable = Disposables.fromRunnable(Functions.EMPTY_RUNNABLE)
  private var loadMoreDisposable: Disposable = Disposables.fromRunnable(Functions.EMPTY_RUNNABLE)
  private var deleteDisposable: Disposable = Disposables.fromRunnable(Functions.EMPTY_RUNNABLE)
  private var scopeDisposable: Disposable = Disposables.fromRunnable(Functions.EMPTY_RUNNABLE)
  private var connectionDisposable: Disposable = Disposables.fromRunnable(Functions.EMPTY_RUNNABLE)

  /**
   * Serves both as the sink for manager results and as the source folded by scan; handleEvent also
   * pushes AlertDisplayedResult here directly.
   */
  val eventRelay: PublishRelay<Any> = PublishRelay.create()

  class VisitsChange(val visit: Visit, val changeType: ChangeType) {
    enum class ChangeType {
      INSERT, EDIT, DELETE
    }
  }

  val confirmPopupPresenter = object : PopupPresenter<ConfirmerPopup.Confirmation, Boolean>() {
    override fun onPopupResult(result: Boolean?) {
      val view = this@MyVisitsPresenter.view
      // Only a true confirmation with an attached view deletes; a null or false result does
      // nothing, and the id is read from view.idToDelete when the result arrives.
      if (result != null && view != null && result) {
        view.presenter.handleEvent(DeleteEvent(view.idToDelete))
      }
    }
  }

  fun handleEvent(event: UiEvent) {
    when (event) {
      is UiEvent.OnAttachedEvent -> {
        // Skips the fetch when Data already holds cached visits, so a refresh then needs an
        // explicit GetEvent.
        if (data.uiModelparcel.visits.isEmpty())
          handleEvent(GetEvent(false))
      }

      // Transformer 0 fetches visits, 1 deletes one
      is GetEvent -> {
        // Cancels any pending next-page load so an old page cannot be appended after a fresh first
        // page replaces the list.
        loadMoreDisposable.dispose()
        // Whatever the transformer emits goes into eventRelay and reaches reduce through the scan.
        getDisposable = Observable.just(VisitsManager.GetVisitsAction(csAccount.userId, event.reload, null))
          .compose(
            visitsManager.getVisits()
          )
          .subscribe(eventRelay, bufferPool)
      }

      is LoadMoreEvent -> {
        // Always passes true for the reload flag, together with the cursor carried by the event.
        loadMoreDisposable =
          Observable.just(VisitsManager.GetVisitsAction(csAccount.userId, true, event.nextPage))
            .compose(
              visitsManager.getVisits()
            )
            .subscribe(eventRelay, bufferPool)
      }
      
      is DeleteEvent -> {
        // Cancels an in-flight list fetch so a fetch started before the delete does not replace
        // the list afterwards.
        getDisposable.dispose()
        deleteDisposable =
          Observable.just(VisitsManager.DeleteVisitsAction(csAccount.userId, event.visitId))
            .compose(
              visitsManager.deleteVisit()
            )
            .subscribe(eventRelay, bufferPool)
      }

      is UiEvent.OnAlertDisplayedEvent -> {
        eventRelay.accept(AlertDisplayedResult())
      }

      else -> {
        // Any other event type fails fast.
        throw IllegalStateException("Unsupported UiEvent: $event")
      }
    }
  }

  override fun onEnterScope(scope: MortarScope) {
    super.onEnterScope(scope)
    // Cache data from last activity run to display it before
    // the call returns.
    val uiModel = UiModel(
      false,
      null,
      data.uiModelparcel.nextPage,
      data.uiModelparcel.visits,
      LoadMoreHelper.StateChangeEvent.idleEvent(),
      0,
      false,
      null
    )

    // Folds each result into the current UiModel
    val seedFunction = BiFunction<UiModel, Any, UiModel> { model, result -> reduce(model, result) }

    // replay(1) keeps the latest model, so a view that subscribes later receives the current state
    // at once instead of the seed.
    val reducedResults =
      eventRelay.scan(uiModel, seedFunction)
        .replay(1)

    // Connects upstream on the first subscriber and keeps the connection handle so onExitScope can
    // cut it.
    autoConnect = ObservableAutoConnect(reducedResults, 1, Consumer<Disposable> { connectionDisposable = it })

    // This scope subscription is that first subscriber, so the fold runs before any view attaches.
    scopeDisposable = autoConnect.subscribe(
      {
        // Persists only the cursor and the list; the flags, errors and alerts are rebuilt fresh in
        // the next scope.
        data.uiModelparcel = UiModelParcel(it.nextPage, it.visits)
      },
      throwOnThrowable()
    )
  }

  /**
   * Folds one result of the visits requests (or an acknowledged alert) into the model. Each change
   * of the list bumps visitsId, which tells the view to diff the items.
   */
  private fun reduce(model: UiModel, result: Any): UiModel = when (result) {
    is VisitsManager.GetVisitsResult.InFlight ->
      if (result.isFirstPage) model.copy(loadInProgress = true, loadError = null)
      else model.copy(loadMoreState = LoadMoreHelper.StateChangeEvent(LoadMoreHelper.State.LOADING, null))
    is VisitsManager.GetVisitsResult.Success ->
      model.copy(
        loadInProgress = false,
        loadError = null,
        nextPage = result.nextPage,
        visits = if (result.isFirstPage) result.visits else model.visits + result.visits,
        loadMoreState = LoadMoreHelper.StateChangeEvent.idleEvent(),
        visitsId = model.visitsId + 1
      )
    is VisitsManager.GetVisitsResult.Failure -> {
      val errorRes = result.error.logAndGetErrorMessageRes(
        "MyVisitsPresenter", R.string.my_public_trips_error_loading, true, "loading visits")
      // A first-page failure shows the error text in place of the list, while a failure on a later
      // page keeps the loaded visits and only marks load-more as ERROR.
      if (result.isFirstPage) model.copy(loadInProgress = false, loadError = app.getString(errorRes))
      else model.copy(loadMoreState = LoadMoreHelper.StateChangeEvent(LoadMoreHelper.State.ERROR, result.error))
    }
    is VisitsManager.DeleteVisitsResult.InFlight -> model.copy(deleteInProgress = true, loadInProgress = false)
    is VisitsManager.DeleteVisitsResult.Success -> {
      // Copies the list so the previous model is not mutated; if the id is absent, the list stays
      // the same but visitsId still rises.
      val visits = ArrayList(model.visits)
      removeVisitById(result.visitId, visits)
      // Example: 30 visits at visitsId 2 become 29 visits at visitsId 3 after one delete succeeds.
      model.copy(deleteInProgress = false, visits = visits, visitsId = model.visitsId + 1)
    }
    is VisitsManager.DeleteVisitsResult.Failure -> {
      val errorRes = result.error.logAndGetErrorMessageRes(
        "MyVisitsPresenter", R.string.public_trip_delete_failed_message, true, "deleting visit")
      // The alert stays in the model until the view reports it displayed, which clears it through
      // AlertDisplayedResult.
      model.copy(
        deleteInProgress = false,
        alertMessage = AlertMessage(app.getString(errorRes), 0, null, null)
      )
    }
    is AlertDisplayedResult -> model.copy(alertMessage = null)
    else -> throw IllegalStateException("Unsupported result: $result")
  }

  /**
   * All of them are disposed so that no request result reaches the relay after the scope ends.
   */
  override fun onExitScope() {
    super.onExitScope()
    getDisposable.dispose()
    loadMoreDisposable.dispose()
    deleteDisposable.dispose()
    scopeDisposable.dispose()
    connectionDisposable.dispose()
  }

  override fun onLoad(savedInstanceState: Bundle?) {
    val view = view
    val popupView = view.confirmerPopup
    // Hands the popup view to the popup presenter so confirmation results come back to
    // onPopupResult.
    confirmPopupPresenter.takeView(popupView)
  }

  override fun takeView(view: MyVisitsView) {
    super.takeView(view)
    val confirmerPopup = view.confirmerPopup
    // Binds the popup again whenever a view is taken, because each view brings its own
    // confirmerPopup.
    confirmPopupPresenter.takeView(confirmerPopup)
  }

  companion object {
    private fun removeVisitById(visitId: String, visits: ArrayList<Visit>) {
      // Stops after the first match, so only one entry is removed and the loop never indexes past
      // the shrunk list.
      for (i in 0 until visits.size) {
        if (visitId == visits[i].id) {
          visits.removeAt(i)
          break
        }
      }
    }
  }
}
