/*
 * Drives the create and edit event screen. It saves an event through the API, queues a picked
 * photo for background upload, maps API error codes to message resources and sends debounced
 * address searches to the view's suggestion list. Results reach the view through relays, or
 * through direct calls that first check that view is not null. onEnterScope registers the photo
 * picker. onExitScope unregisters it and disposes the create, update, cancel, title and
 * cancel-observer subscriptions, so pickImage works only between those two calls. onLoad starts
 * the pipeline that carries searchQueryRelay text into searchLocation.
 */
package com.fentevia.mobile.ui.events.create;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.work.WorkManager;

import com.fentevia.api.cs.FenteviaApiUtils;
import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.CancelEvent;
import com.fentevia.api.cs.model.EventDetails;
import com.fentevia.api.cs.model.EventRecurrence;
import com.fentevia.api.cs.model.places.Prediction;
import com.fentevia.api.util.ApiHttpException;
import com.fentevia.mobile.ComputationScheduler;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ThrowableUtilsKt;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.fentevia.mobile.data.HttpUserCache;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.image_upload.ImageQueueProvider;
import com.fentevia.mobile.image_upload.ImageToUpload;
import com.fentevia.mobile.image_upload.ImageUploadQueueExtKt;
import com.fentevia.mobile.service.upload.ImageUploadWorkerKt;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.mortar.MortarScope;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocation;
import com.fentevia.mobile.util.PlatformUtils;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class CreateEditEventPresenter extends BaseViewPresenter<CreateEventView> {

  public final CsAccount account;
  public final ImageQueueProvider imageQueue;
  public final WorkManager workManager;
  public final FenteviaServiceAPI api;
  public final HttpCacheHolder httpCacheHolder;
  public final com.fentevia.mobile.ui.KeyboardOwner keyboardOwner;

  /**
   * Set by the picker callback. uploadEventPhoto queues nothing while this is null, and
   * onPermissionsResult loads it into the view again.
   */
  @Nullable public Uri photoUri = null;
  /**
   * Read only when the photo is queued in uploadEventPhoto, where it is passed into the EventPhoto
   * unchanged.
   */
  public boolean isCoverPhoto = false;
  public Disposable createSubscription;
  public Disposable updateSubscription;
  public Disposable cancelSubscription;

  /**
   * BehaviorRelays keep their latest value and replay it to each new subscriber, so a view that
   * attaches in the middle of a save still sees the current loading state; PublishRelays reach
   * only the subscribers present when a value is sent.
   */
  public final BehaviorRelay addressRelay = BehaviorRelay.create();
  public final BehaviorRelay dateRelay = BehaviorRelay.create();
  /**
   * Both carry string resource ids: errorRelay for save and general errors, cancelErrorRelay only
   * for refused cancellations.
   */
  public final PublishRelay<Integer> errorRelay = PublishRelay.create();
  public final BehaviorRelay loadingRelay = BehaviorRelay.create();
  public final PublishRelay<Integer> cancelErrorRelay = PublishRelay.create();

  /**
   * Read once from an integer resource; debounced queries shorter than this are never passed to
   * searchLocation.
   */
  public final Integer minInputSize;
  public final PublishRelay<String> searchQueryRelay = PublishRelay.create();
  public final Scheduler computationScheduler;

  public ActivityResultLauncher<String> photoPickerLauncher;

  @Inject
  public CreateEditEventPresenter(CsApp app, CsAccount account,
      MainActivityBlueprint.Presenter activityPresenter, WorkManager workManager,
      ImageQueueProvider imageQueue, FenteviaServiceAPI api,
      @HttpUserCache HttpCacheHolder httpCacheHolder,
      com.fentevia.mobile.ui.KeyboardOwner keyboardOwner,
      @ComputationScheduler Scheduler computationScheduler) {
    super(app, activityPresenter);
    this.account = account;
    this.imageQueue = imageQueue;
    this.workManager = workManager;
    this.api = api;
    this.httpCacheHolder = httpCacheHolder;
    this.keyboardOwner = keyboardOwner;
    this.minInputSize =
        app.getResources().getInteger(R.integer.auto_complete_predictions_min_input_size);
    this.computationScheduler = computationScheduler;
  }

  @Override
  public final void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    // Registering under a fresh random key gives each scope entry its own slot in the activity's
    // result registry, and onExitScope unregisters the launcher again.
    photoPickerLauncher = activityPresenter.getActivity()
        .getActivityResultRegistry()
        .register(
            UUID.randomUUID().toString(),
            new ActivityResultContracts.GetContent(),
            uri -> {
              // No uri means the picker was closed without a choice.
              if (uri != null) {
                // Stored even when no view is attached, so a later save still uploads the chosen
                // photo.
                photoUri = uri;
                if (view != null) view.loadImage(uri);
              }
            }
        );
  }

  @Override
  public final void onExitScope() {
    super.onExitScope();
    // onEnterScope must have run first, because that is the only place the launcher is created.
    photoPickerLauncher.unregister();
    if (createSubscription != null) createSubscription.dispose();
    if (updateSubscription != null) updateSubscription.dispose();
    if (cancelSubscription != null) cancelSubscription.dispose();
    if (titleSubscription != null) titleSubscription.dispose();
    if (cancelObserver != null) DisposableHelper.dispose(cancelObserver);
  }

  public final void handleError(int errorMessageId, String listMessage, Throwable throwable) {
    // The shared logger supplies the default resource; -1 means there is no message to show, as
    // checked at the end.
    int errorRes = ThrowableUiKt.logAndGetErrorMessageRes(throwable, "CreateEditEventPresenter",
        errorMessageId, false, listMessage);

    // Only an ApiHttpException found anywhere in the cause chain, and only one that carries an API
    // error, can change the outcome.
    if (ThrowableUtilsKt.hasCause(ApiHttpException.class, throwable)) {
      final ApiHttpException apiException =
          (ApiHttpException) ThrowableUtilsKt.findCause(ApiHttpException.class, throwable);
      if (apiException != null && apiException.hasApiError()) {
        final String code =
            FenteviaApiUtils.getMainErrorCode(apiException.apiError);
        // Cancel errors go to their own relay; the others replace the default message
        switch (code) {
          // Returning here skips errorRelay, so a refused cancellation produces only the cancel
          // message.
          case "not-authorized":
            cancelErrorRelay.accept(R.string.edit_event_cancel_event_not_authorized);
            return;
          case "event_ended":
            cancelErrorRelay.accept(R.string.edit_event_cancel_event_ended);
            return;
          case "update_event_error_invalid_address":
            errorRes = R.string.create_event_invalid_address;
            break;
          case "update_event_error_invalid_start_date":
            errorRes = R.string.create_event_invalid_start_date;
            break;
          // Example: main code update_event_error_invalid_title sets errorRes to
          // create_event_invalid_title, and that resource is sent even if the logger had returned
          // -1.
          case "update_event_error_invalid_title":
            errorRes = R.string.create_event_invalid_title;
            break;
          case "update_event_error_incomplete_profile":
            errorRes = R.string.create_event_incomplete_profile_error;
            break;
          // Unknown codes keep the resource the logger returned.
          default:
            break;
        }
      }
    }
    if (errorRes != -1) {
      errorRelay.accept(errorRes);
    }
  }

  public final void uploadEventPhoto(final EventDetails event) {
    if (photoUri != null) {
      final String userUuid = account.userId;
      // Any period other than NONE marks the photo as belonging to a recurring event.
      final boolean isRecurring =
          event.getRepeat().getPeriod() != EventRecurrence.PeriodType.NONE;
      final ImageToUpload imageToUpload =
          new ImageToUpload.EventPhoto(photoUri.toString(),
              null, isCoverPhoto, userUuid, false, event.getId(), isRecurring);
      // The upload worker is scheduled only after the image is in the queue, so it finds the item
      // when it runs. If queuing fails, the error is logged and no upload is scheduled.
      ImageUploadQueueExtKt.addAsFuture(imageQueue, imageToUpload).handle((unit, error) -> {
        if (error != null) {
          Timber.e(error, "Unable to queue the event photo for upload");
        } else {
          ImageUploadWorkerKt.scheduleImageUpload(workManager);
        }
        return null;
      });
    }
  }

  /**
   * Opens the system photo picker for images; the result arrives in the callback registered in
   * onEnterScope.
   */
  public final void pickImage() {
    photoPickerLauncher.launch("image/*");
  }

  /**
   * Creates the event when it has no id yet, otherwise saves the edit. On success the picked photo
   * is queued for upload and the change goes back to the previous screen.
   */
  public final void saveEvent(final EventDetails details) {
    // A null id means the event does not exist on the server yet, so it is created rather than
    // edited.
    final boolean creating = details.getId() == null;
    loadingRelay.accept(true);
    // The request runs on the IO scheduler, and its result is handled on the main thread, where
    // the relays are updated and navigation happens.
    Disposable subscription = (creating ? api.createEvent(details) : api.editEvent(details.getId(), details))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(saved -> {
          // Loading is cleared on both the success path and the error path before anything else
          // runs.
          loadingRelay.accept(false);
          // This uses the event returned by the server rather than details, because a newly
          // created event gets its id only in the response.
          uploadEventPhoto(saved);
          goBackWithResult(new EventChange(
              creating ? EventChange.ChangeType.CREATE : EventChange.ChangeType.EDIT));
        }, throwable -> {
          loadingRelay.accept(false);
          // The list message tells the log which operation failed: creating or updating.
          handleError(R.string.create_event_error_saving,
              creating ? "creating event" : "updating event", throwable);
        });
    // Kept separately for each operation so that onExitScope can dispose a request still in
    // flight.
    if (creating) {
      createSubscription = subscription;
    } else {
      updateSubscription = subscription;
    }
  }

  /**
   * The cancellation went through: the previous screen learns whether one event or the whole
   * series was canceled.
   */
  public final void onEventCanceled(CancelEvent cancelEvent) {
    activityPresenter.hideProgress();
    // Boolean.TRUE.equals treats a null cancelAll as false, so a missing flag is reported as a
    // single CANCEL.
    goBackWithResult(new EventChange(Boolean.TRUE.equals(cancelEvent.getCancelAll())
        ? EventChange.ChangeType.CANCEL_ALL : EventChange.ChangeType.CANCEL));
  }

  public final void onCancelEventError(Throwable throwable) {
    // The progress indicator is hidden before the error is mapped; refusal codes then go to
    // cancelErrorRelay through handleError.
    activityPresenter.hideProgress();
    handleError(R.string.create_event_error_canceling, "canceling event", throwable);
  }

  /**
   * When this is set, onExitScope disposes it with DisposableHelper.
   */
  public ConsumerSingleObserver<EventChange> cancelObserver = null;

  @Override
  public final void onLoad(Bundle savedInstanceState) {
    // Disposing the previous pipeline stops repeated onLoad calls from running two searches for
    // each query.
    if (titleSubscription != null) titleSubscription.dispose();
    // Example: if the minimum is 3 and the user types P, Pa and Par in quick succession, only Par
    // outlasts the 500 ms pause, and it passes the length check. The same text coming out of the
    // debounce twice in a row is sent only once.
    titleSubscription = searchQueryRelay.debounce(500L,
        TimeUnit.MILLISECONDS, computationScheduler)
        .distinctUntilChanged()
        .filter(query -> query.length() >= minInputSize)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::searchLocation, RxUtils.createEmptyAction());
  }

  public List predictions;
  public Disposable titleSubscription = null;

  /**
   * The query of the last location search; CreateEventView clears it when the text is emptied.
   */
  public String locationQuery;

  /**
   * The prediction request in flight. CreateEventView disposes it when the text changes again.
   */
  public ConsumerSingleObserver<List<Prediction>> locationSearchObserver;

  /**
   * Asks for address predictions and hands them to the view's suggestion list.
   */
  public final void searchLocation(String query) {
    locationQuery = query;
    locationSearchObserver = (ConsumerSingleObserver<List<Prediction>>) api.getAddressPredictions(query)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> {
          // The raw predictions are stored even if the view has detached; only the list update
          // below needs a view.
          predictions = result;
          if (view == null) return;
          // Each Prediction becomes one AutoCompleteLocation in the same order, and the finished
          // list is handed to the adapter in a single call.
          List<AutoCompleteLocation> locations = new ArrayList<>();
          for (Prediction prediction : result) {
            locations.add(AutoCompleteLocation.fromPrediction(prediction));
          }
          view.locationAdapter.replaceWith(locations);
        }, error -> Timber.w(error, "Location search failed for %s", query));
  }

  @Override
  public final void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Results with any other request code are ignored.
    if (requestCode == 14) {
      if (PlatformUtils.isPermissionGranted(permissions, grantResults,
          Manifest.permission.READ_EXTERNAL_STORAGE)) {
        // Once read access is granted, the photo that was already picked is loaded again.
        view.loadImage(photoUri);
      }
    }
  }

  /**
   * The result handed back to the previous screen, telling it which kind of change took place.
   */
  public static class EventChange {
    public final ChangeType type;

    public EventChange(ChangeType type) {
      this.type = type;
    }

    public enum ChangeType {
      CREATE,
      EDIT,
      CANCEL,
      CANCEL_ALL
    }
  }

  /**
   * Screen arguments: details holds the event being edited, or null when CreateEventScreen
   * provides the arguments.
   */
  public static class Args {
    public final EventDetails details;

    public Args(EventDetails details) {
      this.details = details;
    }
  }
}
