/*
 * Drives a screen where the user picks a profile photo from the gallery, confirms it, and then
 * uploads it or skips before the ride is finished through the main presenter. User actions come in
 * through onUiEvent. Gallery and permission callbacks come in through the main presenter's result
 * streams, which onLoad subscribes to. Each outcome is pushed as a Result into a relay, and
 * uiModels folds those results into a UiModel. data.photo is the shared state: null means nothing
 * chosen yet, Uri.EMPTY means skipped, and any other Uri is a picked image. onDestroy disposes the
 * three subscriptions.
 */
package com.fentevia.mobile.ui.ride

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Parcelable
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.android.R
import com.fentevia.mobile.data.CsAccount
import com.fentevia.mobile.data.upload.ImageUploadManager
import com.fentevia.mobile.data.upload.ImageUploadTask
import com.fentevia.mobile.ui.ActivityOwner
import com.fentevia.mobile.ui.base.BasePresenter
import com.fentevia.mobile.ui.util.UiUtils
import com.fentevia.mobile.ui.util.genderStringRes
import com.fentevia.mobile.util.Intents
import com.fentevia.mobile.util.PlatformUtils
import com.fentevia.mobile.util.exhaustive
import com.fentevia.mobile.util.throwOnThrowable
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import kotlinx.android.parcel.Parcelize
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RidePhotoPresenter @Inject constructor(
    private val app: CsApp,
    private val mainPresenter: RideActivityBlueprint.Presenter,
    private val activityOwner: ActivityOwner,
    private val analytics: Analytics,
    private val csAccount: CsAccount,
    private val data: RidePhotoScreen.Data,
    private val uploadTaskFactory: ImageUploadTask.Factory,
    private val queue: ImageUploadManager
) : BasePresenter() {

    /**
     * A BehaviorRelay replays only its latest Result, so a new subscriber to uiModels gets the
     * seed model with just that one result folded onto it, not the full history.
     */
    private val results = BehaviorRelay.create<Result>()
    /**
     * All three start as empty disposables, so onDestroy can dispose them even if onLoad or an
     * upload never ran.
     */
    private var permissionSubscription = Disposables.empty()
    private var activityResultSubscription = Disposables.empty()
    private var uploadSubscription = Disposables.empty()

    /**
     * uiModels is cold, so each subscriber runs its own scan. The seed is built once, when the
     * property is initialised, from data.photo as it is at that moment; with a null photo the seed
     * shows the ride_upload button and isEditable is false.
     */
    internal val uiModels: Observable<UiModel> =
        results.doOnNext { Timber.d("Result: $it") }
            .scan(buildUiModel(data.photo)) { uiModel, result ->
                when (result) {
                    is Result.PermissionCheck -> reducePermissionCheck(uiModel, result)
                    is Result.PhotoSelection -> reducePhotoSelection(uiModel, result)
                    is Result.PhotoUpload -> reducePhotoUpload(uiModel, result)
                    is Result.ErrorMessageDisplayedResult -> {
                        // Clearing the message once the view has shown it stops later emissions
                        // from carrying the same error again.
                        uiModel.copy(errorMessage = "")
                    }
                }
            }

    override fun onLoad() {
        // A null photo means the picking view is shown; any other value means the confirmation
        // view.
        if (data.photo == null) {
            analytics.logEvent("photo_screen_view")
        } else {
            analytics.logEvent("photo_confirmation_view")
        }
        // Every activity result from the main presenter arrives here, so results are filtered by
        // the request code that startGalleryIntent uses.
        activityResultSubscription =
                mainPresenter.onActivityResults
                    .subscribe({ event ->
                        // 8645: gallery picker request code
                        if (event.requestCode == 8645) {
                            // event.data is the returned Intent, and its data is the picked image
                            // Uri.
                            val selectedPhoto = event.data?.data
                            Timber.d("Got photo: $selectedPhoto")
                            // A cancelled picker and a missing Uri both become a selection
                            // failure, which sets errorMessage and clears inProgress.
                            if (event.resultCode == Activity.RESULT_OK && selectedPhoto != null) {
                                applySelectedPhoto(selectedPhoto)
                            } else {
                                results.accept(Result.PhotoSelection.Failure)
                            }
                        }
                    }, throwOnThrowable)
        permissionSubscription =
                mainPresenter.onPermissionsResults
                    .subscribe({ event ->
                        // 13: storage permission request code
                        if (event.requestCode == 13) {
                            // Only the first grant result is checked, which matches the single
                            // permission requested in requestStoragePermission; an empty array
                            // gives null and counts as denied.
                            if (event.grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                                activityOwner.getActivity()?.let { startGalleryIntent(it) }
                            } else {
                                results.accept(Result.PermissionCheck.Failure)
                            }
                        }
                    }, throwOnThrowable)
    }

    override fun onDestroy() {
        permissionSubscription.dispose()
        activityResultSubscription.dispose()
        uploadSubscription.dispose()
    }

    /**
     * The when is used as an expression with exhaustive, so a new UiEvent subtype must get a
     * branch here.
     */
    internal fun onUiEvent(uiEvent: UiEvent) = when (uiEvent) {
        is UiEvent.OnUploadClicked -> {
            // The same button has two roles: before a photo exists it opens the picker, and
            // afterwards it confirms and continues.
            if (data.photo == null) {
                val attributes = bundleOf("type" to "upload_button")
                analytics.logEvent("photo_screen_select", attributes)
                choosePhoto()
            } else {
                val attributes = bundleOf("type" to "continue")
                analytics.logEvent("photo_confirmation_select", attributes)
                when {
                    // Uri.EMPTY is the marker stored by OnSkipClicked, so the ride finishes
                    // without any upload.
                    data.photo == Uri.EMPTY -> completeUpload()
                    else -> when {
                        // If the chosen Uri string equals the current avatar URL, the photo is
                        // already the avatar and nothing is queued.
                        csAccount.avatarUrl != null
                                && csAccount.avatarUrl == data.photo.toString() -> completeUpload()
                        else -> {
                            // Emitting InFlight before the async work starts shows progress while
                            // the task is added on the io thread.
                            results.accept(Result.PhotoUpload.InFlight)
                            // userId is read on the calling thread, before the work switches to
                            // the io scheduler.
                            val userId = csAccount.userId
                            // The Completable completes when the add call returns. The observeOn
                            // step makes completeUpload and the failure emission run on the main
                            // thread.
                            uploadSubscription = Completable.fromAction {
                                this.queue.get().add(
                                    this.uploadTaskFactory.create(
                                        data.photo,
                                        userId,
                                        "profile",
                                        ""
                                    )
                                )
                            }.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ completeUpload() }, { throwable ->
                                    results.accept(Result.PhotoUpload.Failure(throwable))
                                })
                        }
                    }
                }
            }
        }
        is UiEvent.OnEditClicked -> {
            val attributes = bundleOf("type" to "edit_photo")
            analytics.logEvent("photo_confirmation_select", attributes)
            choosePhoto()
        }
        is UiEvent.OnAvatarClicked -> {
            // The same avatar tap is logged under the screen event name or the confirmation event
            // name, depending on whether a photo exists yet.
            val eventName = if (data.photo == null) {
                "photo_screen_select"
            } else {
                "photo_confirmation_select"
            }
            val attributes = bundleOf("type" to "upload_avatar")
            analytics.logEvent(eventName, attributes)
            choosePhoto()
        }
        is UiEvent.OnSkipClicked -> {
            val attributes = bundleOf("type" to "skip")
            analytics.logEvent("photo_screen_select", attributes)
            // Skipping stores Uri.EMPTY as the photo, so the model shows ride_hint and ride_done,
            // and a later upload click takes the completeUpload branch.
            applySelectedPhoto(Uri.EMPTY)
        }
        is UiEvent.OnErrorMessageDisplayed -> {
            // Clean up the displayed message
            results.accept(Result.ErrorMessageDisplayedResult)
        }
    }.exhaustive

    /**
     * If the permission is already held, the gallery opens at once; otherwise the permission
     * request's answer arrives through onPermissionsResults in onLoad. Without an activity, the
     * failure is reported as PermissionCheck.Failure in the first case and as
     * PhotoSelection.Failure in the second.
     */
    private fun choosePhoto() {
        val activity = activityOwner.getActivity()
        if (PlatformUtils.hasPermission(app, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            activity?.let {
                results.accept(Result.PermissionCheck.InFlight)
                startGalleryIntent(it)
            }
                ?: results.accept(Result.PermissionCheck.Failure)
        } else {
            activity?.let {
                results.accept(Result.PhotoSelection.InFlight)
                requestStoragePermission(it)
            }
                ?: results.accept(Result.PhotoSelection.Failure)
        }
    }

    /**
     * finishRide is called before Success is emitted; Success then rebuilds the model from
     * data.photo.
     */
    private fun completeUpload() {
        mainPresenter.finishRide()
        results.accept(Result.PhotoUpload.Success)
    }

    /**
     * data.photo is written before the emission, so a later upload click sees the new value.
     */
    private fun applySelectedPhoto(photo: Uri) {
        data.photo = photo
        results.accept(Result.PhotoSelection.Success(photo))
    }

    /**
     * Request code 8645 must match the check in onLoad's activity-result handler.
     */
    private fun startGalleryIntent(activity: Activity) {
        Intents.startChooserForResult(
            activity, Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ), 8645, activity.getString(R.string.gallery_choose_picture)
        )
    }

    /**
     * Request code 13 must match the check in onLoad's permission-result handler.
     */
    private fun requestStoragePermission(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            13
        )
    }

    /**
     * Everything is derived from photo and the account, so a rebuilt model always has errorMessage
     * empty and inProgress false.
     */
    private fun buildUiModel(photo: Uri?): UiModel {
        val message = when {
            photo == null -> app.getString(R.string.ride_hi, csAccount.user?.firstName ?: "")
            photo == Uri.EMPTY -> app.getString(R.string.ride_hint)
            else -> app.getString(R.string.ride_compliment)
        }
        with(csAccount) {
            val fullName = user?.publicName ?: ""
            val info = StringBuilder(user?.publicAddress?.description ?: "")
            val age = user?.publicAge ?: ""
            val gender = user?.gender?.let { app.getString(genderStringRes(it)) } ?: ""
            when {
                // The newline is added only when the address description is not blank, so a blank
                // description never leaves a leading line break.
                info.isNotBlank() -> info.append("\n")
            }
            when {
                // With description D, age 30 and gender G, info becomes "D\n30, G". If the gender
                // is empty it becomes "D\n30", and with no description and both values it becomes
                // "30, G".
                age.isNotBlank() && gender.isNotBlank() -> {
                    info.append(age).append(", ").append(gender)
                }
                else -> info.append(age).append(gender)
            }
            val infoString = info.toString()
            val buttonText = app.getString(
                when {
                    photo == null -> R.string.ride_upload
                    else -> R.string.ride_done
                }
            )
            // isEditable is true for any non-null photo, including Uri.EMPTY after a skip.
            return UiModel(
                text = message,
                publicName = fullName,
                publicInfo = infoString,
                buttonText = buttonText,
                photo = photo,
                isEditable = photo != null,
                errorMessage = "",
                inProgress = false
            )
        }
    }

    /**
     * In-flight and failure results patch the current model with copy, so the text and name fields
     * stay as they were.
     */
    private fun reducePermissionCheck(uiModel: UiModel, result: Result.PermissionCheck): UiModel =
        when (result) {
            is Result.PermissionCheck.InFlight -> uiModel.copy(inProgress = true)
            is Result.PermissionCheck.Failure -> uiModel.copy(
                inProgress = false,
                errorMessage = app.getString(R.string.ride_error_permission)
            )
        }

    private fun reducePhotoSelection(uiModel: UiModel, result: Result.PhotoSelection): UiModel =
        when (result) {
            is Result.PhotoSelection.InFlight -> uiModel.copy(inProgress = true)
            is Result.PhotoSelection.Success -> {
                // This rebuilds from scratch, which clears any error. The view event is logged
                // once per subscriber, because each subscriber runs its own scan.
                val newModel = buildUiModel(result.photo)
                analytics.logEvent("photo_confirmation_view")
                newModel
            }
            is Result.PhotoSelection.Failure -> uiModel.copy(
                inProgress = false,
                errorMessage = app.getString(R.string.ride_error_photo_selection)
            )
        }

    private fun reducePhotoUpload(uiModel: UiModel, result: Result.PhotoUpload): UiModel =
        when (result) {
            is Result.PhotoUpload.InFlight -> uiModel.copy(inProgress = true)
            is Result.PhotoUpload.Success -> buildUiModel(data.photo)
            is Result.PhotoUpload.Failure -> uiModel.copy(
                inProgress = false,
                errorMessage = app.getString(
                    UiUtils.getErrorMessageRes(
                        "RidePhoto",
                        result.throwable,
                        R.string.ride_error_photo_upload,
                        "Error while adding pictures to the queue",
                        true
                    )
                )
            )
        }

    /**
     * Parcelize makes the model Parcelable, so it can be stored in a Bundle.
     */
    @Parcelize
    data class UiModel(
        val text: String,
        val publicName: String,
        val publicInfo: String,
        val buttonText: String,
        val photo: Uri?,
        val isEditable: Boolean,
        val inProgress: Boolean,
        val errorMessage: String
    ) : Parcelable

    /**
     * These are the user actions the view sends to onUiEvent.
     */
    sealed class UiEvent {
        object OnUploadClicked : UiEvent()
        object OnEditClicked : UiEvent()
        object OnAvatarClicked : UiEvent()
        object OnSkipClicked : UiEvent()
        object OnErrorMessageDisplayed : UiEvent()
    }

    /**
     * Each subtype is pushed into the relay and has a matching branch in the uiModels reducer.
     */
    internal sealed class Result {

        internal sealed class PhotoSelection : Result() {
            internal object InFlight : PhotoSelection()
            /**
             * The Uri is carried here so the reducer can rebuild the model without reading
             * data.photo.
             */
            data class Success(val photo: Uri) : PhotoSelection()
            object Failure : PhotoSelection()
        }

        internal sealed class PhotoUpload : Result() {
            internal object InFlight : PhotoUpload()
            internal object Success : PhotoUpload()
            internal data class Failure(
                val throwable: Throwable
            ) : PhotoUpload()
        }

        /**
         * There is no Success case: a granted permission goes straight to opening the gallery.
         */
        internal sealed class PermissionCheck : Result() {
            internal object Failure : PermissionCheck()
            internal object InFlight : PermissionCheck()
        }

        /**
         * This is emitted after the view has shown an error, so the reducer can clear
         * errorMessage.
         */
        internal object ErrorMessageDisplayedResult : Result()
    }
}
