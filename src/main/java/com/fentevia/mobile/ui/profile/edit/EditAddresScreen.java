/*
 * Defines a parcelable screen for editing a user's address together with the presenter that drives
 * its view. The screen holds the original address, the user and a shared Data object that carries
 * the working copy, the autocomplete text and location, and an edited flag; DaggerModule hands all
 * three to the presenter. In onLoad the presenter fills the view from Data. Typed queries reach
 * fetchPredictions, which requests predictions from the service API and delivers them to a
 * PlacesObserver on the main thread. A back press goes through confirmDiscard, which asks for
 * confirmation only when an address text field differs from the original.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.Address;
import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.CsTextUtils;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocation;
import com.fentevia.mobile.util.PersistentScreen;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.Collections;
import java.util.List;

import javax.inject.Singleton;

@Layout(R.layout.screen_edit_address)
public class EditAddresScreen extends PersistentScreen implements Blueprint {

    /**
     * Unparceling goes through the EditAddresScreen(Parcel) constructor, which reads fields in the
     * order writeToParcel writes them.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override public final EditAddresScreen createFromParcel(Parcel in) {
            return new EditAddresScreen(in);
        }

        @Override public final EditAddresScreen[] newArray(int size) {
            return new EditAddresScreen[size];
        }
    };
    /**
     * The address passed in is kept as the baseline that confirmDiscard compares against; edits go
     * to data.address.
     */
    public final Address address;
    public final User user;
    public final Data data;

    /**
     * data.address starts as Address.clone(existingAddress), while data.text and data.location
     * start null and data.edited starts false.
     */
    public EditAddresScreen(Address existingAddress, User user) {

        this.data = new Data();
        data.address = Address.clone(existingAddress);
        this.address = existingAddress;
        this.user = user;
    }

    @Override public final String getMortarScopeName() {
        return getClass().getName();
    }

    @Override
    public final Object getDaggerModule() {
        return new DaggerModule();
    }

    /**
     * DaggerModule is an inner class, so its methods read the fields of the EditAddresScreen that
     * created it in getDaggerModule.
     */
    @com.fentevia.mobile.dagger.Module
    public class DaggerModule {

        Address providesExistingAddress() {
            return address;
        }

        User providesWorkingUser() {
            return user;
        }


        Data providesData() {
            return data;
        }
    }

    /**
     * The order is view state, address, user, data. It must stay in step with the reads in
     * EditAddresScreen(Parcel), or the fields will be read back into the wrong places. Only data
     * receives the caller's flags; address and user are written with 0.
     */
    @Override public final void writeToParcel(Parcel dest, int flags) {
        dest.writeSparseArray(viewState);
        dest.writeParcelable(address, 0);
        dest.writeParcelable(user, 0);
        dest.writeParcelable(data, flags);
    }

    /**
     * After super(in), address, user and data are read in the same order writeToParcel writes
     * them.
     */
    public EditAddresScreen(Parcel in) {
        super(in);
        address = in.readParcelable(Address.class.getClassLoader());
        user = in.readParcelable(User.class.getClassLoader());
        data = in.readParcelable(Data.class.getClassLoader());
    }

    /**
     * Mutable working state for the screen. One instance is shared by the screen, the DaggerModule
     * and the Presenter, and it is saved with the screen's parcel.
     */
    public static class Data implements Parcelable {

        /**
         * Reads follow writeToParcel's order: location, text, address, then edited as a byte where
         * any nonzero value means true.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override public final Data createFromParcel(Parcel in) {
                Data data = new Data();
                data.location = in.readParcelable(AutoCompleteLocation.class.getClassLoader());
                data.text = in.readString();
                data.address = in.readParcelable(Address.class.getClassLoader());
                data.edited = in.readByte() != 0;
                return data;
            }

            @Override public final Data[] newArray(int size) {
                return new Data[size];
            }
        };
        public AutoCompleteLocation location;
        public String text;
        public Address address;
        /**
         * Whether the manual address fields are shown. onLoad forces it to true once street, state
         * or postcode holds text.
         */
        public boolean edited;

        @Override public final int describeContents() {
            return 0;
        }

        @Override public final void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(location, 0);
            dest.writeString(text);
            dest.writeParcelable(address, 0);
            dest.writeByte(edited ? (byte) 1 : (byte) 0);
        }
    }

    @Singleton
    public static class Presenter extends BaseViewPresenter<EditAddressView> {
        public final Data data;




        public final FenteviaServiceAPI serviceApi;
        public final Address address;
        /**
         * Read from an integer resource. fetchPredictions ignores shorter queries: with a value of
         * 3, "ab" sends nothing and "abc" sends a request.
         */
        public final int minInputSize;
        public final KeyboardOwner keyboardOwner;
        public final User user;
        /**
         * Latest list delivered by PlacesObserver.onNext.
         */
        public List places;

        public final Handler handler;
        /**
         * Replaced on every fetch. onExitScope deactivates whichever observer is current at that
         * moment.
         */
        public PlacesObserver placesObserver;
        public Disposable predictionsSubscription;
        /** The debounced lookup queued by the view's location watcher; replaced on each keystroke. */
        public Runnable searchRunnable;
        /** Set to null by the view when the location text is emptied. */
        public String pendingQuery;

        /**
         * Shows the discard popup. It gets the popup view in onLoad and releases it in dropView.
         */
        public final PopupPresenter<ConfirmerPopup.Confirmation, Boolean> confirmerPresenter =
                new EditAddresScreen$Presenter$1(this);
        public boolean bound;


        public Presenter(MainActivityBlueprint.Presenter activityPresenter, CsApp app
                , FenteviaServiceAPI serviceApi, KeyboardOwner keyboardOwner, Address address, Data data, User user) {
            super(app, activityPresenter);
            this.serviceApi = serviceApi;
            this.address = address;
            this.keyboardOwner = keyboardOwner;
            this.user =user;
            this.minInputSize = app.getResources().getInteger(R.integer.auto_complete_predictions_min_input_size);
            this.data = data;
            handler = new Handler();
            placesObserver = new PlacesObserver();

        }

        @Override
        public final void onLoad(Bundle savedInstanceState) {
            EditAddressView view = this.view;
            if(view == null) {
                return;
            }

            if (!bound) {
                bound = true;
            }

            Data data = this.data;
            view.populateAddress(data.address);

            // The stored flag is applied first; the check below can only raise it to true, never
            // lower it.
            view.setManualEditing(data.edited);

            // Any detail beyond city and country needs the manual fields.
            if (!TextUtils.isEmpty(data.address.getStreetAddressOne()) || !TextUtils.isEmpty(data.address.getStreetAddressTwo())
                    || !TextUtils.isEmpty(data.address.getState()) || !TextUtils.isEmpty(data.address.getPostcode())) {
                view.setManualEditing(true);
                data.edited = true;
            }

            String text = data.text;
            AutoCompleteLocation location = data.location;
            boolean hasValidLocation = location != null;
            // The flag is true only while setText runs, and only when a location is stored; it is
            // reset to false right after.
            view.ignoreLocationChanges = hasValidLocation;
            view.binding.locationText.setText(text);
            if(text != null) {
                // Puts the cursor after the restored text. This is skipped when the text is null.
                view.binding.locationText.setSelection(text.length());
            }
            view.ignoreLocationChanges = false;
            // The location field is marked valid only when a chosen location is stored in Data.
            view.binding.locationText.setLocationValid(hasValidLocation);

            confirmerPresenter.takeView(view.getConfirmerPopup());
            view.binding.progress.setVisibility(View.GONE);
            // Hides the progress bar and re-enables each direct child of the root. Views nested
            // deeper are left unchanged by this loop.
            for (int i = 0, size = ((ViewGroup) view.binding.getRoot()).getChildCount(); i < size; i++) {
                View child = ((ViewGroup) view.binding.getRoot()).getChildAt(i);
                child.setEnabled(true);
            }
        }


        /**
         * The back press is always consumed; leaving the screen happens in confirmDiscard or in
         * the popup's result handler.
         */
        @Override public final boolean handlesBackPress() {
            confirmDiscard();
            return true;
        }

        /**
         * Compares six text fields of the baseline address with the working copy using
         * CsTextUtils.areEqual. Latitude and longitude are not part of the check, so a change that
         * only clears coordinates still goes straight back without asking.
         */
        public final void confirmDiscard() {

            Address contents = data.address;

            Address existing = address;
            if (!(
                    CsTextUtils.areEqual(existing.getStreetAddressOne(), contents.getStreetAddressOne())
                            && CsTextUtils.areEqual(existing.getStreetAddressTwo(), contents.getStreetAddressTwo())
                            && CsTextUtils.areEqual(existing.getCity(), contents.getCity())
                            && CsTextUtils.areEqual(existing.getState(), contents.getState())
                            && CsTextUtils.areEqual(existing.getCountry(), contents.getCountry())
                            && CsTextUtils.areEqual(existing.getPostcode(), contents.getPostcode()))) {
                // The keyboard is hidden before the popup shows.
                keyboardOwner.hideKeyboard();
                confirmerPresenter.show(new ConfirmerPopup.Confirmation(null,
                        application.getString(R.string.edit_address_confirmer_discard_message),
                        application.getString(R.string.edit_address_confirmer_discard_confirm)));
            } else {
                // Nothing differs, so the screen is left immediately without a prompt.
                activityPresenter.flowPath.goBack();
            }
        }


        @Override public final void dropView(EditAddressView view) {
            // The popup is released before the base presenter drops the view.
            confirmerPresenter.dropView(view.getConfirmerPopup());
            super.dropView(view);
        }

        @Override
        public final void onExitScope() {
            super.onExitScope();
            // Disposing the pending request stops it from delivering after the scope ends.
            if (predictionsSubscription != null) {
                predictionsSubscription.dispose();
                predictionsSubscription = null;
            }
            // Results arriving after this point are ignored.
            placesObserver.active = false;
        }

        /**
         * A typed change to an address field means the stored coordinates may no longer match the
         * address, so both are dropped; the location screen then places the map from the text.
         */
        public final void onAddressFieldChanged() {
            clearCoordinates();
        }

        /**
         * Only the working copy loses its coordinates; the baseline address keeps them.
         */
        public final void clearCoordinates() {
            Data data = this.data;
            data.address.setLng(null);
            data.address.setLat(null);
        }



        // Requests address predictions once the query is long enough, cancelling the previous request.
        public static void fetchPredictions(Presenter presenter, String queryString) {
            // Queries shorter than minInputSize are ignored, and any earlier request keeps
            // running.
            if (queryString.length() >= presenter.minInputSize) {
                // A fresh observer is created for each request, and the previous subscription is
                // disposed first, so only the latest query's results reach the view.
                presenter.placesObserver = presenter.new PlacesObserver();
                if (presenter.predictionsSubscription != null) {
                    presenter.predictionsSubscription.dispose();
                }
                // The single response is flattened into predictions, each is mapped with
                // AutoCompleteLocation.fromPrediction, and the results are collected into one
                // unmodifiable list delivered on the main thread. An empty response yields an
                // empty list.
                presenter.predictionsSubscription = presenter.serviceApi
                        .getAddressPredictions(queryString)
                        .flatMapObservable(response -> Observable.fromIterable(response))
                        .map(AutoCompleteLocation::fromPrediction)
                        .toList()
                        .toObservable()
                        .map(Collections::unmodifiableList)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(presenter.placesObserver);
            }
        }

        public class PlacesObserver extends DisposableObserver<List<AutoCompleteLocation>> {
            /**
             * Cleared after the first onNext, on error and on scope exit. Results that arrive
             * after that are dropped.
             */
            public boolean active = true;

            @Override public final void onNext(List<AutoCompleteLocation> places) {

                if (!active) {
                    return;
                }

                EditAddressView view = Presenter.this.view;
                if (view == null) {
                    return;
                }
                if (places != null) {
                    Presenter.this.places = places;
                } else {
                    Presenter.this.places = null;
                }
                places = Presenter.this.places;
                // The adapter's contents are replaced even for an empty list, which clears any old
                // suggestions.
                view.locationAdapter.replaceWith(places);
                view.locationAdapter.setEnabled(true);
                // The dropdown opens only when there is at least one suggestion.
                if (places != null && places.size() > 0) {
                    view.binding.locationText.showDropDown();
                }
                // Each observer handles at most one delivery.
                active = false;

            }

            @Override public final void onError(Throwable e) {
                // The observer is deactivated before the view check, so it stays inactive even
                // when no view is attached.
                active = false;
                String message = "error getting places autocomplete.";
                int errorMessageRes =
                        ThrowableUiKt.logAndGetErrorMessageRes(e, PlacesObserver.class.getSimpleName(),
                                R.string.edit_public_trip_places_api_error, true, message);
                EditAddressView view = Presenter.this.view;
                if (view == null) {
                    return;
                }
                // A result of -1 means no message is shown and the adapter keeps its current
                // contents.
                if (errorMessageRes != -1) {
                    AlertNotifier.showSnackbar(view, errorMessageRes);
                    view.locationAdapter.replaceWith(null);
                    view
                            .locationAdapter
                    .setEnabled(true);
                }
            }

            /**
             * toList emits a single list, so onNext runs at most once before this, and nothing
             * more is needed on completion.
             */
            @Override
            public final void onComplete() {

            }
        }





    }


}
