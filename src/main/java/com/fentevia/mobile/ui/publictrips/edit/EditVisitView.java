/*
 * CoordinatorLayout that hosts the visit-edit screen. Mortar injection sets the presenter in the
 * constructor, and onFinishInflate builds the view binding, wires every control to presenter calls
 * and then hands itself to the presenter. The two text watchers and selectLocation write into the
 * presenter's shared data. The view leaves the presenter again on detach. The three popups are
 * created once per view and exposed through getters.
 */
package com.fentevia.mobile.ui.publictrips.edit;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ScreenEditVisitBinding;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.mortar.Popup;
import com.fentevia.mobile.ui.messaging.ArrivalDeparturePickerPopup;
import com.fentevia.mobile.ui.profile.completeness.CompletenessPopup;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocation;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocationAdapter;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocationTextView;
import com.fentevia.mobile.ui.view.places.AutoCompletePredictionLocation;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.android.material.appbar.AppBarLayout;

public class EditVisitView extends CoordinatorLayout {

  public static final int DEFAULT_VALUE = 0;

  /**
   * Created in onFinishInflate. The location watcher and selectLocation read it.
   */
  public AutoCompleteLocationAdapter locationAdapter;
  /**
   * Stays null until onFinishInflate, so getLocationText and getDescription fail if they are
   * called before inflation finishes.
   */
  public ScreenEditVisitBinding binding;

  /**
   * Set through EditVisitView$$InjectAdapter during Mortar.inject. onFinishInflate calls it
   * without a null check.
   */
  public BaseEditVisitScreen.Presenter presenter;

  public final ConfirmerPopup confirmerPopup;
  public final ArrivalDeparturePickerPopup datePicker;
  public final CompletenessPopup completenessPopup;

  /**
   * While true, EditVisitView$1 ignores location text changes, so text set in that window keeps
   * the current prediction and its validity.
   */
  public boolean suppressLocationWatcher;

  public EditVisitView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection has to come first, because everything later uses presenter.
    Mortar.inject(context, this);

    datePicker = new ArrivalDeparturePickerPopup(context);
    confirmerPopup = new ConfirmerPopup(context);
    completenessPopup = new CompletenessPopup(context);
  }

  public String getLocationText() {
    return binding.locationText.getText().toString();
  }

  public String getDescription() {
    return binding.tripDescription.getText().toString();
  }

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();
    // Each required child is looked up, and a missing one aborts inflation with a
    // NullPointerException that names the resource.
    Button actionAdd = ViewBindings.findChildViewById(this, R.id.action_add);
    if (actionAdd == null) {
      throw missingView(R.id.action_add);
    }
    ImageView addTravelerButton = ViewBindings.findChildViewById(this, R.id.add_traveler_button);
    if (addTravelerButton == null) {
      throw missingView(R.id.add_traveler_button);
    }
    // The app bar is only checked for presence and is not kept in the binding.
    if (ViewBindings.<AppBarLayout>findChildViewById(this, R.id.appbar) == null) {
      throw missingView(R.id.appbar);
    }
    TextView createTripDescriptionText =
        ViewBindings.findChildViewById(this, R.id.create_trip_description_text);
    if (createTripDescriptionText == null) {
      throw missingView(R.id.create_trip_description_text);
    }
    TextView dateRangeText = ViewBindings.findChildViewById(this, R.id.date_range_text);
    if (dateRangeText == null) {
      throw missingView(R.id.date_range_text);
    }
    AutoCompleteLocationTextView locationText = ViewBindings.findChildViewById(this, R.id.location_text);
    if (locationText == null) {
      throw missingView(R.id.location_text);
    }
    ImageView subtractTravelerButton = ViewBindings.findChildViewById(this, R.id.subtract_traveler_button);
    if (subtractTravelerButton == null) {
      throw missingView(R.id.subtract_traveler_button);
    }
    Toolbar toolbar = ViewBindings.findChildViewById(this, R.id.toolbar);
    if (toolbar == null) {
      throw missingView(R.id.toolbar);
    }
    TextView travelersCountText = ViewBindings.findChildViewById(this, R.id.travelers_count_text);
    if (travelersCountText == null) {
      throw missingView(R.id.travelers_count_text);
    }
    EditText tripDescription = ViewBindings.findChildViewById(this, R.id.trip_description);
    if (tripDescription == null) {
      throw missingView(R.id.trip_description);
    }
    // The binding is built only after every required view has been found.
    binding = new ScreenEditVisitBinding(actionAdd, addTravelerButton, createTripDescriptionText,
        dateRangeText, locationText, subtractTravelerButton, toolbar, travelersCountText, tripDescription);

    PlatformUtils.tintImageButton(getContext(), binding.subtractTravelerButton);
    PlatformUtils.tintImageButton(getContext(), binding.addTravelerButton);
    // The intro text is shown only for a new visit. Otherwise it keeps the visibility set in the
    // layout.
    if (presenter.isNewVisit()) {
      binding.createTripDescriptionText.setVisibility(VISIBLE);
    }

    binding.toolbar.setTitle(presenter.isNewVisit() ? R.string.edit_public_trip_title_create
        : R.string.edit_public_trip_title_edit);
    binding.toolbar.setNavigationIcon(
        com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp);
    // Back navigation asks the presenter to confirm discarding the changes instead of leaving
    // directly.
    binding.toolbar.setNavigationOnClickListener(v -> presenter.confirmDiscard());
    // A new visit gets the "add" label with a plus icon, and an existing visit gets "done" with a
    // check icon.
    if (presenter.isNewVisit()) {
      binding.actionAdd.setText(R.string.action_add);
      binding.actionAdd.setCompoundDrawablesRelativeWithIntrinsicBounds(
          PlatformUtils.getDrawable(binding.toolbar.getContext(),
              com.fentevia.ui.theme.R.drawable.ic_add_24dp), null, null, null);
    } else {
      binding.actionAdd.setText(R.string.action_done);
      binding.actionAdd.setCompoundDrawablesRelativeWithIntrinsicBounds(
          PlatformUtils.getDrawable(binding.toolbar.getContext(),
              com.fentevia.ui.theme.R.drawable.ic_check_24dp), null, null, null);
    }

    binding.actionAdd.setOnClickListener(v -> presenter.submit());

    locationAdapter = new AutoCompleteLocationAdapter(getContext());
    binding.locationText.setAdapter(locationAdapter);
    // Picking a suggestion goes through selectLocation. The text change caused by that pick is
    // skipped by EditVisitView$1.
    binding.locationText.setOnItemClickListener((parent, v, position, id) -> selectLocation(this, position));
    binding.locationText.setOnFocusChangeListener((v, hasFocus) -> {
      // Coming back to the field reopens the suggestions it still holds.
      if (hasFocus && locationAdapter.getCount() > 0) {
        binding.locationText.showDropDown();
      }
    });
    // Registered after locationAdapter exists, because the watcher disables the adapter on each
    // edit.
    binding.locationText.addTextChangedListener(new EditVisitView$1(this));

    binding.tripDescription.addTextChangedListener(new EditVisitView$2(this));

    binding.locationText
        .setCompoundDrawablesRelativeWithIntrinsicBounds(PlatformUtils.getDrawable(getContext(),
            com.fentevia.ui.theme.R.drawable.ic_location_on_black_24dp), null, null, null);
    binding.dateRangeText.setCompoundDrawablesRelativeWithIntrinsicBounds(
        PlatformUtils.getDrawable(getContext(), com.fentevia.ui.theme.R.drawable.ic_calendar_24dp),
        null, null, null);
    binding.dateRangeText.setOnClickListener(v -> presenter.showDatePicker());

    binding.travelersCountText.setCompoundDrawablesRelativeWithIntrinsicBounds(PlatformUtils.getDrawable(getContext(),
        com.fentevia.ui.theme.R.drawable.ic_person_black_24dp), null, null, null);
    // Only deltas of +1 and -1 are sent, and the presenter decides the resulting count.
    binding.addTravelerButton.setOnClickListener(v -> presenter.changeTravelerCount(1));
    binding.subtractTravelerButton.setOnClickListener(v -> presenter.changeTravelerCount(-1));

    // takeView comes last, so the presenter gets a view whose binding and listeners are complete.
    presenter.takeView(this);
  }

  /**
   * Returns the exception rather than throwing it, so callers write "throw missingView(...)" and
   * the compiler sees the branch end.
   */
  private NullPointerException missingView(int id) {
    String resourceName = getResources().getResourceName(id);
    return new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Stores the picked prediction in the visit data and marks the location as valid.
   */
  public static void selectLocation(EditVisitView view, int position) {
    BaseEditVisitScreen.Presenter presenter = view.presenter;
    // The item is cast to AutoCompletePredictionLocation below, so every adapter item picked here
    // must be of that type.
    AutoCompleteLocation item = view.locationAdapter.getItem(position);
    // The places observer is deactivated here as well, just as it is on a typed edit.
    presenter.placesObserver.active = false;
    BaseEditVisitScreen.Data data = presenter.data;
    data.prediction = item;
    data.visit.setMapbox(((AutoCompletePredictionLocation) item).getPrediction().getMapbox());
    // The stored location is reset to null while the Mapbox value from the prediction is set.
    data.visit.setLocation(null);
    view.binding.locationText.setLocationValid(true);
  }

  public final void updateTravelerCount(int count) {
    final Resources r = getContext().getResources();
    // Below the presenter's maximum the count uses the plural label. For example, with a maximum
    // of 5, a count of 4 gets the plural form and a count of 5 gets the max label.
    if (count < presenter.maxTravelerCount) {
      binding.travelersCountText.setText(r.getQuantityString(R.plurals.composer_traveler_count_label, count, count));
    } else {
      binding.travelersCountText.setText(
          r.getString(R.string.edit_public_trip_raveler_count_max_label, count));
    }
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Pairs with takeView in onFinishInflate, so the presenter stops referring to this view.
    presenter.dropView(this);
  }

  /**
   * Exposed as the generic Popup type, taking CompletenessPopup.Info and giving a Boolean.
   */
  public Popup<CompletenessPopup.Info, Boolean> getCompletenessPopup() {
    return completenessPopup;
  }

  public ArrivalDeparturePickerPopup getDatePicker() {
    return datePicker;
  }

  public ConfirmerPopup getConfirmerPopup() {
    return confirmerPopup;
  }
}
