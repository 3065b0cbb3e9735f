/*
 * Shows a map with a marker image over it so the user can move the map until the marker rests on
 * the exact location of an address, then saves that point on the user. Dependencies are injected
 * at construction. onFinishInflate binds the child views and starts the map view, and the map then
 * arrives asynchronously in onMapReady. There it is centred on a restored target, on the address's
 * stored coordinates, or on a geocoded guess. Camera idle events keep cameraTarget current, and
 * saveLocation writes it into the address. The destroyed flag is shared by the detach path, the
 * activity callbacks and onMapReady, so the map view is destroyed at most once and a map that
 * arrives late is ignored.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.Address;
import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ScreenEditAddressLocationBinding;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.HackyViewState;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.AppBarLayout;
import com.google.auto.value.AutoValue;
import com.elladex.rxtask.MaybeTask;

import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;
import io.reactivex.functions.Consumer;

import timber.log.Timber;

public class EditAddressLocationView extends CoordinatorLayout //
        implements GoogleMap.OnCameraIdleListener, OnMapReadyCallback {

    public Analytics analytics;
    public EditAddressLocationScreen.Presenter.Args args;
    public EditAddressLocationScreen.Presenter presenter;
    public FlowPath flowPath;
    public ActivityOwner activityOwner;
    public MainActivityBlueprint.Presenter mainPresenter;

    /**
     * Assigned only in onFinishInflate; the lifecycle callbacks and every later method read it, so
     * none of them may run before inflation finishes.
     */
    public ScreenEditAddressLocationBinding binding;
    /**
     * Null until onMapReady; onCameraIdle, requestCurrentLocation and the geocoding callback all
     * dereference it.
     */
    public GoogleMap googleMap;
    /**
     * Null until the camera first settles or a saved state restores it; while it is null,
     * onMapReady falls back to the address and saveLocation leaves the address coordinates
     * unchanged.
     */
    public LatLng cameraTarget;
    public boolean destroyed = false;

    public EditAddressLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In the layout editor isInEditMode is true, so injection is skipped and the injected
        // fields stay null; the later edit-mode checks avoid touching them there.
        if (!isInEditMode()) {
            Mortar.inject(context, this);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Bind the child views, reporting the first one that is missing
        int missingId = R.id.action_done;
        Button actionDone = (Button) ViewBindings.findChildViewById(this, R.id.action_done);
        if (actionDone != null) {
            missingId = R.id.address_text;
            TextView addressText = (TextView) ViewBindings.findChildViewById(this, R.id.address_text);
            if (addressText != null) {
                missingId = R.id.appbar;
                // The app bar, content container and guideline are only checked for presence; they
                // are not kept in the binding.
                if ((AppBarLayout) ViewBindings.findChildViewById(this, R.id.appbar) != null) {
                    missingId = R.id.content_container;
                    if ((LinearLayout) ViewBindings.findChildViewById(this, R.id.content_container) != null) {
                        missingId = R.id.guideline;
                        if ((Guideline) ViewBindings.findChildViewById(this, R.id.guideline) != null) {
                            missingId = R.id.map_custom_marker;
                            ImageView mapCustomMarker =
                                    (ImageView) ViewBindings.findChildViewById(this, R.id.map_custom_marker);
                            if (mapCustomMarker != null) {
                                missingId = R.id.map_view;
                                MapView mapView = (MapView) ViewBindings.findChildViewById(this, R.id.map_view);
                                if (mapView != null) {
                                    missingId = R.id.swipeable_content;
                                    DefaultBaseLoadingView swipeableContent =
                                            (DefaultBaseLoadingView) ViewBindings.findChildViewById(this,
                                                    R.id.swipeable_content);
                                    if (swipeableContent != null) {
                                        missingId = R.id.toolbar;
                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(this, R.id.toolbar);
                                        if (toolbar != null) {
                                            // Only reached once all nine lookups have succeeded,
                                            // so every view passed in is non-null.
                                            binding = new ScreenEditAddressLocationBinding(actionDone, addressText,
                                                    mapCustomMarker, mapView, swipeableContent, toolbar);
                                            binding.toolbar.setTitle(R.string.edit_address_location_title);
                                            binding.toolbar.setNavigationIcon(
                                                    com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp);
                                            binding.toolbar.setNavigationOnClickListener(
                                                    v -> flowPath.goBack());

                                            binding.actionDone.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                                    PlatformUtils.getDrawable(binding.toolbar.getContext(),
                                                            com.fentevia.ui.theme.R.drawable.ic_check_24dp),
                                                    null, null, null);
                                            binding.actionDone.setOnClickListener(
                                                    v -> saveLocation());

                                            // The marker drawable is tinted with the theme's
                                            // accent colour before the marker image shows it.
                                            Drawable marker = ContextCompat.getDrawable(getContext(),
                                                    com.fentevia.ui.theme.R.drawable.ic_place_black_48dp);
                                            PlatformUtils.tintDrawable(marker,
                                                    PlatformUtils.getThemeColor(getContext(),
                                                            androidx.appcompat.R.attr.colorAccent));
                                            binding.mapCustomMarker.setImageDrawable(marker);

                                            // takeView runs before the map is requested, so
                                            // presenter.view is already set when the map callbacks
                                            // or requestCurrentLocation run.
                                            if (!(isInEditMode())) {
                                                presenter.takeView(EditAddressLocationView.this);
                                            }

                                            // The loading state stays until onMapReady or one of
                                            // the geocoding or location callbacks calls
                                            // showContent.
                                            binding.swipeableContent.showLoading();

                                            binding.addressText.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                                                    null, PlatformUtils.getDrawable(getContext(),
                                                            com.fentevia.ui.theme.R.drawable.ic_mode_edit_24dp),
                                                    null);
                                            // Tapping the address text goes back, the same as the
                                            // toolbar navigation button.
                                            binding.addressText.setOnClickListener(
                                                    v -> flowPath.goBack());

                                            // Resetting the flag lets a re-inflated view use a
                                            // fresh map view. The map view is created and started
                                            // here because the activity callbacks only forward
                                            // events that happen after they are registered in
                                            // onAttachedToWindow.
                                            destroyed = false;
                                            binding.mapView.onCreate(null);
                                            binding.mapView.onStart();
                                            if (!isInEditMode()) {
                                                binding.addressText.setText(getAddressText());
                                                // The map is delivered later through onMapReady on
                                                // this view, which uses the address text's source
                                                // fields again if it has to geocode.
                                                binding.mapView.getMapAsync(this);
                                            }
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds the ID of the first
        // missing view, and its resource name goes into the message.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registered on every attach and removed on detach, so the map view follows the activity
        // only while this view is in a window.
        activityOwner.registerLifecycleCallbacks(lifecycleCallbacks);
        // If the activity is already resumed, no resume event will arrive for these callbacks, so
        // the map view is resumed directly.
        if (activityOwner.resumed) {
            binding.mapView.onResume();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The presenter releases the view before the callbacks are removed and the map view is
        // torn down.
        presenter.dropView(this);
        activityOwner.unregisterLifecycleCallbacks(lifecycleCallbacks);

        // Same guard as the activity onDestroy callback: whichever comes first destroys the map
        // view and sets the flag, and the other then does nothing.
        if (!destroyed) {
            destroyed = true;
            binding.mapView.onDestroy();
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // Wraps the CoordinatorLayout state and adds the camera target, so a restored view can
        // reopen the map where the user left it.
        ViewState viewState = new ViewState((CoordinatorLayout.SavedState) super.onSaveInstanceState());
        viewState.childState =
                new AutoValue_EditAddressLocationView_DataParcel(
                        cameraTarget);

        return viewState;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // A state not built by onSaveInstanceState here goes straight to the superclass, and
        // cameraTarget keeps its current value.
        if (!(state instanceof ViewState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        ViewState viewState = (ViewState) state;
        super.onRestoreInstanceState(viewState.getSuperState());

        // If this runs before onMapReady, the map takes its first branch and moves to this target.
        cameraTarget = ((DataParcel) viewState.childState).cameraTarget();
    }

    @Override
    public final void onCameraIdle() {
        // Remember the map position currently under the marker
        cameraTarget = new LatLng(googleMap.getCameraPosition().target.latitude,
                googleMap.getCameraPosition().target.longitude);
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        // The map view has already been destroyed
        if (destroyed) {
            return;
        }

        // The map is kept for onCameraIdle, requestCurrentLocation and the geocoding callback;
        // registering this view as idle listener keeps cameraTarget in step with every camera
        // move.
        googleMap = map;
        googleMap.setOnCameraIdleListener(this);

        // Sources are tried in order, a restored target, then stored coordinates, then geocoding,
        // and each moves the camera at zoom level 17.
        if (cameraTarget != null) {
            // Restore the last camera position
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(cameraTarget, 17));
            binding.swipeableContent.showContent();
        } else if (args.address.getLat() != null
                && args.address.getLng() != null) {
            // Use the address coordinates if they are set
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(args.address.getLat(), args.address.getLng()), 17));
            binding.swipeableContent.showContent();
        } else {
            // Geocode the address text to get an approximate location
            Address address = args.address;
            // Non-empty parts are joined with single spaces. Example: street lines empty, city
            // "Lyon", country "France", postcode "69001" builds " Lyon France 69001", and trim
            // drops the leading space to give "Lyon France 69001".
            String query = "";
            if (!TextUtils.isEmpty(address.getStreetAddressOne())) {
                query = "" + address.getStreetAddressOne();
            }
            if (!TextUtils.isEmpty(address.getStreetAddressTwo())) {
                query = new StringBuilder(query).append(" ").append(address.getStreetAddressTwo()).toString();
            }
            if (!TextUtils.isEmpty(address.getCity())) {
                query = new StringBuilder(query).append(" ").append(address.getCity()).toString();
            }
            if (!TextUtils.isEmpty(address.getState())) {
                query = new StringBuilder(query).append(" ").append(address.getState()).toString();
            }
            if (!TextUtils.isEmpty(address.getCountry())) {
                query = new StringBuilder(query).append(" ").append(address.getCountry()).toString();
            }
            String trimmedQuery = (!TextUtils.isEmpty(address.getPostcode())
                    ? new StringBuilder(query).append(" ").append(address.getPostcode()).toString()
                    : query).trim();
            Maybe<List<android.location.Address>> geocoding = presenter.geoLocationManager.geocodeAddress(trimmedQuery);
            Scheduler scheduler = AndroidSchedulers.mainThread();
            // Results are observed on the main thread because every callback below touches the map
            // or the views.
            Maybe<List<android.location.Address>> maybe = geocoding.observeOn(scheduler);
            Consumer<List<android.location.Address>> onSuccess = results -> {
                // The first match is the best guess; with none the map stays where it is.
                if (!results.isEmpty()) {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(results.get(0).getLatitude(), results.get(0).getLongitude()), 17));
                }
                binding.swipeableContent.showContent();
            };
            Consumer<Throwable> onError = error -> {
                Timber.e(error, "error geocoding the address");
                binding.swipeableContent.showContent();
            };
            MaybeCallbackObserver<List<android.location.Address>> observer = new MaybeCallbackObserver<>(onSuccess, onError,
                    () -> binding.swipeableContent.showContent());
            maybe.subscribe(observer);
            // The observer is stored on the presenter, as requestCurrentLocation and saveLocation
            // also do with their own requests.
            presenter.locationObserver = observer;
        }

        // Runs after whichever branch was taken; without coarse location permission the map shows
        // neither the location layer nor its button.
        if (PlatformUtils.hasPermission(getContext(), "android.permission.ACCESS_COARSE_LOCATION")) {
            // Show the device location
            googleMap.setMyLocationEnabled(true);

            // A button to zoom to the current user location
            googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        }
    }

    /**
     * Holds the camera target for saved state; the AutoValue_EditAddressLocationView_DataParcel
     * class built in onSaveInstanceState implements it.
     */
    @AutoValue
    public abstract static class DataParcel implements Parcelable {

        public abstract LatLng cameraTarget();
    }

    /**
     * Carries the CoordinatorLayout state together with a DataParcel in childState, which
     * onSaveInstanceState fills and onRestoreInstanceState reads.
     */
    public static class ViewState extends HackyViewState<DataParcel> {

        /**
         * Android looks up this CREATOR field when it rebuilds the state from a Parcel; each call
         * returns a ViewState built from that Parcel.
         */
        public static final Parcelable.Creator<HackyViewState> CREATOR =
                new Parcelable.Creator<HackyViewState>() {

                    @Override
                    public ViewState createFromParcel(Parcel in) {
                        return new ViewState(in);
                    }

                    @Override
                    public ViewState[] newArray(int size) {
                        return new ViewState[size];
                    }
                };

        public ViewState(Parcel source) {
            super(source);
        }

        public ViewState(CoordinatorLayout.SavedState superState) {
            super(superState);
        }
    }

    // Forwards the activity lifecycle to the map view
    public final ActivityOwner.ActivityLifecycleCallbacks lifecycleCallbacks =
            new ActivityOwner.ActivityLifecycleCallbacks() {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            // The map view's own state sits in a nested bundle under "MapViewBundleKey", written
            // by onSaveInstanceState below; without a saved bundle the map view starts with null.
            binding.mapView.onCreate(savedInstanceState == null
                    ? null : savedInstanceState.getBundle("MapViewBundleKey"));
        }

        @Override
        public void onActivityStarted(Activity activity) {
            binding.mapView.onStart();
        }

        @Override
        public void onResume() {
            binding.mapView.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            binding.mapView.onPause();
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            // A nested bundle that already exists is reused so the map view writes into it;
            // otherwise a new one is put under the key first, so onCreate finds it later.
            Bundle mapViewBundle = outState.getBundle("MapViewBundleKey");
            if (mapViewBundle == null) {
                mapViewBundle = new Bundle();
                outState.putBundle("MapViewBundleKey", mapViewBundle);
            }
            binding.mapView.onSaveInstanceState(mapViewBundle);
        }

        @Override
        public void onStop() {
            binding.mapView.onStop();
        }

        @Override
        public void onLowMemory() {
            binding.mapView.onLowMemory();
        }

        @Override
        public void onDestroy() {
            // The flag keeps a destroy that already ran from detach from being repeated here.
            if (!destroyed) {
                destroyed = true;
                binding.mapView.onDestroy();
            }
        }
    };

    /**
     * Without coarse location permission the call ends at once with an error snackbar; with it,
     * the last known location is read as a Single, and success or error both end the loading
     * state.
     */
    public final void requestCurrentLocation() {
        if (PlatformUtils.hasPermission(presenter.app, "android.permission.ACCESS_COARSE_LOCATION")) {
            MaybeTask<Location> lastLocation = presenter.geoLocationManager.getLastLocation();
            presenter.userObserver = (ConsumerSingleObserver) lastLocation.toSingle()
                    .subscribe(location -> {
                        // The camera moves to the device location, which the marker then picks.
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                                new LatLng(location.getLatitude(), location.getLongitude()), 17));
                        binding.swipeableContent.showContent();
                    }, error -> {
                        // On failure the camera stays where it is and the user is told through a
                        // snackbar anchored on this view.
                        Timber.e(error, "error getting the last location");
                        binding.swipeableContent.showContent();
                        AlertNotifier.createPositionedSnackbar(this, R.string.edit_address_user_location_error, false, -1.0F);
                    });
        } else {
            // Here the snackbar is anchored on presenter.view, the view given to takeView, instead
            // of on this.
            EditAddressLocationView view = presenter.view;
            view.binding.swipeableContent.showContent();
            AlertNotifier.createPositionedSnackbar(view, R.string.edit_address_user_location_error, false, -1.0F);
        }
    }

    /**
     * The point under the marker becomes the address location, and the user is saved with that
     * address. Without a settled camera the address keeps its coordinates.
     */
    public final void saveLocation() {
        // The address object is changed in place and then set on the user.
        Address address = args.address;
        if (cameraTarget != null) {
            address.setLat(cameraTarget.latitude);
            address.setLng(cameraTarget.longitude);
        }
        User user = presenter.user;
        user.setAddress(address);
        // The progress message shows before the update starts, and the object the update helper
        // returns is kept on the presenter.
        mainPresenter.showProgress(getContext().getString(R.string.edit_address_update_user), false);
        presenter.subscription = presenter.updateUserHelper.updateUser(user);
    }

    /**
     * Built by prepending from the country toward the street, skipping empty parts. The country is
     * kept whenever set. Example: city "Lyon", empty state and streets, country "France" gives "Lyon,
     * France".
     */
    public String getAddressText() {
        String address = TextUtils.isEmpty(args.address.getCountry()) ? "" : args.address.getCountry();
        if (!TextUtils.isEmpty(args.address.getState())) {
            address = args.address.getState() + ", " + address;
        }
        if (!TextUtils.isEmpty(args.address.getCity())) {
            address = args.address.getCity() + ", " + address;
        }
        if (!TextUtils.isEmpty(args.address.getStreetAddressTwo())) {
            address = args.address.getStreetAddressTwo() + ", " + address;
        }
        if (!TextUtils.isEmpty(args.address.getStreetAddressOne())) {
            address = args.address.getStreetAddressOne() + ", " + address;
        }
        // With no country set, the string ends in ", " whenever any other part is set. Example:
        // only street one "1 Main St" gives "1 Main St, ", trimmed here to "1 Main St". With every
        // part empty the result is "".
        if (TextUtils.isEmpty(args.address.getCountry()) && address.endsWith(", ")) {
            address = address.substring(0, address.length() - 2);
        }

        return address;
    }
}
