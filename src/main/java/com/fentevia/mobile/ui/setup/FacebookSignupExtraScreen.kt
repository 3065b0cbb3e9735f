/*
 * Defines a signup step screen that can be parcelled and carries a Data holder with the pending
 * session request, the API error and profile fields such as location, email, birthdate, name and
 * gender. The screen and its Data are written to and read from a Parcel in a fixed field order. A
 * DaggerModule exposes the screen, so the same Data object reaches the presenter. The singleton
 * Presenter puts the saved location text into the view on load, copies it back into Data on save,
 * and attaches or drops the confirmation popup in step with those two calls. Location predictions
 * arrive through PlacesObserver, and exiting the scope disposes the places and confirm
 * subscriptions and the observer.
 */
package com.fentevia.mobile.ui.setup

import android.accounts.AccountManager
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import com.fentevia.api.cs.FenteviaServiceAPI
import com.fentevia.api.cs.model.ApiError
import com.fentevia.api.cs.model.User
import com.fentevia.api.cs.model.session.SessionRequest
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.R
import com.fentevia.mobile.flow.Layout
import com.fentevia.mobile.manager.AuthManager
import com.fentevia.mobile.mortar.Blueprint
import com.fentevia.mobile.mortar.PopupPresenter
import com.fentevia.mobile.ui.KeyboardOwner
import com.fentevia.mobile.ui.Orientation
import com.fentevia.mobile.ui.annotation.KeyboardOptions
import com.fentevia.mobile.ui.base.BaseViewPresenter
import com.fentevia.mobile.ui.util.AlertNotifier
import com.fentevia.mobile.ui.util.logAndGetErrorMessageRes
import com.fentevia.mobile.ui.view.ConfirmerPopup
import com.fentevia.mobile.ui.view.places.AutoCompleteLocation
import com.fentevia.mobile.util.PersistentScreen

import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver

import javax.inject.Singleton

@Layout(R.layout.screen_facebook_signup_extra)
@Orientation(1)
@KeyboardOptions(adjustPan = true)
class FacebookSignupExtraScreen : PersistentScreen, Blueprint {

  /**
   * This is one instance shared with the presenter through the module adapter's provider, so
   * writes such as locationText in onSave are parcelled with the screen.
   */
  val data: Data

  /**
   * Builds a fresh step; every Data field other than the session request and the error starts
   * null.
   */
  constructor(
      sessionRequest: SessionRequest?,
      error: ApiError?
  ) : super() {
    this.data = Data()
    data.sessionRequest = sessionRequest
    data.apiError = error
  }

  override fun getDaggerModule(): Any? {
    return DaggerModule(this)
  }

  /**
   * Every instance returns the same name, the class name.
   */
  override fun getMortarScopeName(): String {
    return javaClass.name
  }

  /**
   * writeToParcel writes viewState before data, so this read relies on the superclass constructor
   * having consumed what precedes it; the !! throws if the stored value is null.
   */
  constructor(parcel: Parcel) : super(parcel) {
    data = parcel.readParcelable<Data>(Data::class.java.classLoader)!!
  }

  /**
   * Hold all necessary facebook info for this signup step.
   */
  class Data : Parcelable {
    var sessionRequest: SessionRequest? = null
    var locationText: String? = null
    var email: String? = null
    var birthdate: String? = null
    var location: AutoCompleteLocation? = null
    var firstName: String? = null
    var lastName: String? = null
    var gender: User.Gender? = null
    var apiError: ApiError? = null

    /**
     * The write order is the wire format: sessionRequest, locationText, location, firstName,
     * lastName, apiError, email, birthdate, gender. CREATOR must read in exactly this order, which
     * is not the declaration order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeParcelable(sessionRequest, 0)
      parcel.writeString(locationText)
      parcel.writeParcelable(location, 0)
      parcel.writeString(firstName)
      parcel.writeString(lastName)
      parcel.writeParcelable(apiError, flags)
      parcel.writeString(email)
      parcel.writeString(birthdate)
      // -1 stands for no gender
      parcel.writeInt(gender?.ordinal ?: -1)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
          val data = Data()
          val classLoader = Data::class.java.classLoader
          data.sessionRequest = parcel.readParcelable(classLoader)
          data.locationText = parcel.readString()
          data.location = parcel.readParcelable(classLoader)
          data.firstName = parcel.readString()
          data.lastName = parcel.readString()
          data.apiError = parcel.readParcelable(classLoader)
          data.email = parcel.readString()
          data.birthdate = parcel.readString()
          val genderOrdinal = parcel.readInt()
          // The ordinal indexes the current enum: -1 gives null, 0 gives the first constant, and
          // any other value must be in range or values() throws.
          data.gender = if (genderOrdinal == -1) null else User.Gender.values()[genderOrdinal]
          return data
        }

        override fun newArray(size: Int): Array<Data?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  /**
   * viewState goes first and data second; the Parcel constructor reads them back in that same
   * order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeSparseArray(viewState)
    dest.writeParcelable(data, 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  @Singleton class Presenter(
      val setupPresenter: SetupActivityBlueprint.Presenter,
      app: CsApp,
      val api: FenteviaServiceAPI,
      val authManager: AuthManager,
      val keyboardOwner: KeyboardOwner,
      val data: FacebookSignupExtraScreen.Data,
      val analytics: Analytics,
      val accountManager: AccountManager
  ) : BaseViewPresenter<FacebookSignupExtraView>(app, setupPresenter) {

    /**
     * Holds the last list PlacesObserver received, stored even when no view is attached.
     */
    var predictions: List<AutoCompleteLocation>? = null
    var placesObserver: PlacesObserver? = null
    var placesDisposable: Disposable? = null
    /**
     * Read once at construction from an integer resource.
     */
    val minInputSize: Int
    /**
     * Written by EmailsObserver on each list it receives.
     */
    var emails: List<String>? = null
    var emailsDisposable: Disposable? = null
    var confirmDisposable: Disposable? = null

    val confirmerPresenter: PopupPresenter<ConfirmerPopup.Confirmation, Boolean> =
        object : PopupPresenter<ConfirmerPopup.Confirmation, Boolean>() {
          // Only an explicit true navigates back; null or false leaves the screen in place.
          override fun onPopupResult(confirmed: Boolean?) {
            if (confirmed != null && confirmed) {
              activityPresenter.flowPath.goBack()
            }
          }
        }


    init {
      minInputSize = app.resources.getInteger(R.integer.auto_complete_predictions_min_input_size)
    }

    fun showLocationProgress(enabled: Boolean) {
      if (enabled) {
        // The keyboard is hidden before the progress message is shown; passing false hides the
        // progress again.
        keyboardOwner.hideKeyboard()
        setupPresenter.showProgress(
            application.getString(R.string.signup_location_creating_progress), false)
      } else {
        setupPresenter.hideProgress()
      }
    }

    /**
     * Each field is disposed and then nulled, so a second call does nothing and a later
     * subscription starts from null.
     */
    override fun onExitScope() {
      super.onExitScope()
      if (placesDisposable != null) {
        placesDisposable!!.dispose()
        placesDisposable = null
      }
      if (confirmDisposable != null) {
        confirmDisposable!!.dispose()
        confirmDisposable = null
      }
      if (placesObserver != null) {
        placesObserver!!.dispose()
        placesObserver = null
      }
    }

    override fun onLoad(savedInstanceState: Bundle?) {
      val view = view ?: return
      val locationText = data.locationText
      // The location counts as valid only when a chosen AutoCompleteLocation exists, not merely
      // typed text.
      val isLocationValid = data.location != null

      view.binding.locationText.setText(locationText)
      if (locationText != null) {
        // Move cursor to end
        view.binding.locationText.setSelection(locationText.length)
      }
      view.setLocationValid(isLocationValid)

      // Paired with the dropView in onSave, so the popup is attached only while a view is loaded.
      confirmerPresenter.takeView(view.confirmerPopup)
    }

    override fun onSave(outState: Bundle?) {
      // With no view, the current text cannot be read, so Data keeps its previous locationText.
      val view = view ?: return super.onSave(outState)
      val locationText = view.getLocationText()
      data.locationText = locationText

      confirmerPresenter.dropView(view.confirmerPopup)

      super.onSave(outState)
    }

    inner class PlacesObserver :
        DisposableObserver<List<AutoCompleteLocation>>() {

      /**
       * The isDisposed check discards lists delivered after disposal. Predictions are stored
       * before the view check, so they survive a missing view. The dropdown opens only when the
       * view is attached to a window and the list has entries.
       */
      override fun onNext(locations: List<AutoCompleteLocation>) {
        if (isDisposed) {
          return
        }
        predictions = locations
        val view = view ?: return
        view.autocompleteLocationAdapter.replaceWith(locations)
        view.autocompleteLocationAdapter.setEnabled(true)
        if (view.isAttachedToWindow && !locations.isEmpty()) {
          view.binding.locationText.showDropDown()
        }
      }

      override fun onComplete() {
        // Do nothing
      }

      override fun onError(e: Throwable) {
        if (isDisposed) return
        val errorMsgId =
            e.logAndGetErrorMessageRes(
                PlacesObserver::class.java.simpleName,
                R.string.signup_location_places_api_error,
                true,
                "error getting places autocomplete.")
        val view = view ?: return
        // An id of -1 means no message to show, so the adapter is left untouched; otherwise the
        // snackbar is shown, the suggestions are cleared with null and the adapter is enabled
        // again.
        if (errorMsgId != -1) {
          AlertNotifier.showSnackbar(view, errorMsgId)
          view.autocompleteLocationAdapter.replaceWith(null)
          view.autocompleteLocationAdapter.setEnabled(true)
        }
      }
    }
  }

  @com.fentevia.mobile.dagger.Module
  class DaggerModule(val screen: FacebookSignupExtraScreen)

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<FacebookSignupExtraScreen> =
        object : Parcelable.Creator<FacebookSignupExtraScreen> {
          override fun createFromParcel(parcel: Parcel): FacebookSignupExtraScreen {
            return FacebookSignupExtraScreen(parcel)
          }

          override fun newArray(size: Int): Array<FacebookSignupExtraScreen?> {
            return arrayOfNulls(size)
          }
        }
  }
}
