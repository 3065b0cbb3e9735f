/*
 * Screen for editing a postal address, either by picking an autocomplete suggestion or by typing
 * each field by hand. The presenter is injected in the constructor, and onFinishInflate then finds
 * every child view, builds the binding, wires the listeners and calls takeView.
 * onDetachedFromWindow calls dropView to end that pairing. Each text listener writes straight into
 * the presenter's shared Data: the location field schedules a debounced search, and the six
 * address fields update data.address. populateAddress raises the populatingAddress flag so that
 * its own writes skip those listeners.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.Address;
import com.fentevia.api.cs.model.places.Coordinates;
import com.fentevia.api.cs.model.places.Prediction;
import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ScreenEditAddressBinding;
import com.fentevia.mobile.manager.TextFieldHelper;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocation;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocationAdapter;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocationTextView;
import com.fentevia.mobile.ui.view.places.AutoCompleteTypedPredictionLocation;
import com.fentevia.mobile.util.PlatformUtils;
import com.fentevia.mobile.util.TextChangeWatcher;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

public class EditAddressView extends CoordinatorLayout {
  public static final int DEFAULT_STATE = 0;

  /**
   * Created once per view and handed out through getConfirmerPopup.
   */
  public final ConfirmerPopup confirmerPopup;
  /**
   * Filled by Mortar.inject in the constructor, so it is set before onFinishInflate uses it.
   */
  public EditAddresScreen.Presenter presenter;
  /**
   * Stays null until onFinishInflate has found every required child view. populateAddress and
   * setManualEditing dereference it, so they only work after inflation.
   */
  public ScreenEditAddressBinding binding;
  public AutoCompleteLocationAdapter locationAdapter;
  /**
   * While true, the location text listener ignores edits. It is never set in this class.
   */
  public boolean ignoreLocationChanges;
  /**
   * True only while populateAddress is writing the fields, so that the six field listeners return
   * early and do not copy values back into data.address.
   */
  public boolean populatingAddress;

  public EditAddressView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection has to happen before the view inflates its children, because the listeners set up
    // in onFinishInflate read presenter.
    Mortar.inject(context, this);
    confirmerPopup = new ConfirmerPopup(context);
  }

  public final void populateAddress(Address address) {
    // A null address leaves all fields unchanged.
    if (address == null) {
      return;
    }

    populatingAddress = true;
    binding.streetOneText.setText(address.getStreetAddressOne());
    binding.streetTwoText.setText(address.getStreetAddressTwo());
    binding.cityText.setText(address.getCity());
    binding.stateText.setText(address.getState());
    binding.countryText.setText(address.getCountry());
    binding.postalCodeText.setText(address.getPostcode());
    populatingAddress = false;
  }

  public final void setManualEditing(boolean manualEditing) {
    // Assumes the title panel's parent is a LinearLayout, because the cast fails for any other
    // layout params.
    LinearLayout.LayoutParams newParams = (LinearLayout.LayoutParams) binding.manualEditTitlePanel.getLayoutParams();
    // Manual mode aligns the title panel to the start. Otherwise the panel is centred and only the
    // manual-edit button is shown.
    newParams.gravity = manualEditing ? Gravity.START : Gravity.CENTER_HORIZONTAL;
    binding.manualEditTitlePanel.setLayoutParams(newParams);
    binding.manualEditPanel.setVisibility(manualEditing ? VISIBLE : GONE);
    binding.manualEditButton.setVisibility(manualEditing ? GONE : VISIBLE);
    binding.manualEditTitle.setVisibility(manualEditing ? VISIBLE : GONE);
    binding.actionDone.setVisibility(manualEditing ? VISIBLE : GONE);
  }

  @Override public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Pairs with the takeView call in onFinishInflate, so the presenter stops referring to a
    // detached view.
    presenter.dropView(this);
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();
    int id;
    // Each step sets id before its lookup. On the first missing view, the break leaves that id in
    // place for the error message after the block.
    missingId: {
      id = R.id.action_done;
      Button actionDone = ViewBindings.findChildViewById(this, id);
      if (actionDone == null) {
        break missingId;
      }
      id = R.id.appbar;
      // The app bar only has to be present. It is not passed into the binding.
      AppBarLayout appbar = ViewBindings.findChildViewById(this, id);
      if (appbar == null) {
        break missingId;
      }
      id = R.id.city_text;
      TextInputEditText cityText = ViewBindings.findChildViewById(this, id);
      if (cityText == null) {
        break missingId;
      }
      id = R.id.country_text;
      TextInputEditText countryText = ViewBindings.findChildViewById(this, id);
      if (countryText == null) {
        break missingId;
      }
      id = R.id.location_text;
      AutoCompleteLocationTextView locationText = ViewBindings.findChildViewById(this, id);
      if (locationText == null) {
        break missingId;
      }
      id = R.id.manual_edit_button;
      Button manualEditButton = ViewBindings.findChildViewById(this, id);
      if (manualEditButton == null) {
        break missingId;
      }
      id = R.id.manual_edit_panel;
      LinearLayout manualEditPanel = ViewBindings.findChildViewById(this, id);
      if (manualEditPanel == null) {
        break missingId;
      }
      id = R.id.manual_edit_title;
      TextView manualEditTitle = ViewBindings.findChildViewById(this, id);
      if (manualEditTitle == null) {
        break missingId;
      }
      id = R.id.manual_edit_title_panel;
      LinearLayout manualEditTitlePanel = ViewBindings.findChildViewById(this, id);
      if (manualEditTitlePanel == null) {
        break missingId;
      }
      id = R.id.postal_code_text;
      TextInputEditText postalCodeText = ViewBindings.findChildViewById(this, id);
      if (postalCodeText == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(this, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.state_text;
      TextInputEditText stateText = ViewBindings.findChildViewById(this, id);
      if (stateText == null) {
        break missingId;
      }
      id = R.id.street_one_text;
      TextInputEditText streetOneText = ViewBindings.findChildViewById(this, id);
      if (streetOneText == null) {
        break missingId;
      }
      id = R.id.street_two_text;
      TextInputEditText streetTwoText = ViewBindings.findChildViewById(this, id);
      if (streetTwoText == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(this, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only when all fifteen lookups succeed.
      binding = new ScreenEditAddressBinding(actionDone, cityText, countryText, locationText, manualEditButton,
          manualEditPanel, manualEditTitle, manualEditTitlePanel, postalCodeText, progress, stateText,
          streetOneText, streetTwoText, toolbar);

      toolbar.setTitle(R.string.edit_address_title);
      binding.toolbar.setNavigationIcon(
          com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp);
      // Back navigation asks the presenter to confirm discarding instead of leaving right away.
      binding.toolbar.setNavigationOnClickListener(v -> presenter.confirmDiscard());
      locationAdapter = new AutoCompleteLocationAdapter(getContext());
      binding.locationText.setAdapter(locationAdapter);
      binding.locationText.setOnItemClickListener((parent, v, position, itemId) -> selectLocation(this, position));
      binding.locationText.setOnFocusChangeListener((v, hasFocus) -> {
        // Coming back to the field reopens the suggestions it still holds.
        if (hasFocus && locationAdapter.getCount() > 0) {
          binding.locationText.showDropDown();
        }
      });
      binding.locationText.addTextChangedListener(new TextChangeWatcher() {
        @Override public final void onTextChanged(CharSequence text, int start, int before, int count) {
          // Skips text set by choosing a suggestion, which selectLocation handles, and text
          // changed while ignoreLocationChanges is set.
          if (!binding.locationText.isPerformingCompletion() && !ignoreLocationChanges) {
            // Any typed change invalidates the current pick: suggestions are disabled, the field
            // is marked invalid, and the stored location is cleared.
            locationAdapter.setEnabled(false);
            binding.locationText.setLocationValid(false);
            String query = text.toString();
            EditAddresScreen.Data data = presenter.data;
            data.text = query;
            data.location = null;
            presenter.placesObserver.active = false;
            Handler handler = presenter.handler;
            // Cancels the search scheduled by the previous keystroke. For example, typing "Ma"
            // then "Mai" within 250 ms removes the "Ma" runnable, and only "Mai" is fetched.
            handler.removeCallbacks(presenter.searchRunnable);
            if (TextUtils.isEmpty(query)) {
              // An empty field schedules nothing and drops any remembered pending query.
              presenter.pendingQuery = null;
            } else {
              // Debounce location lookups while the user is typing.
              handler.postDelayed(presenter.searchRunnable =
                  () -> EditAddresScreen.Presenter.fetchPredictions(presenter, query), 250L);
            }
          }
        }
      });

      // The field is copied into data.address only when it differs from the stored value. Clearing
      // it stores the empty string but does not call onAddressFieldChanged.
      binding.streetOneText.addTextChangedListener(new TextChangeWatcher() {
        @Override public final void onTextChanged(CharSequence text, int start, int before, int count) {
          if (populatingAddress) {
            return;
          }
          String value = text.toString();
          EditAddresScreen.Data data = presenter.data;
          if (!value.equals(data.address.getStreetAddressOne())) {
            data.address.setStreetAddressOne(value);
            if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(data.address.getStreetAddressOne())) {
              presenter.onAddressFieldChanged();
            }
          }
        }
      });

      // Same pattern as the first street line, for the second street line.
      binding.streetTwoText.addTextChangedListener(new TextChangeWatcher() {
        @Override public final void onTextChanged(CharSequence text, int start, int before, int count) {
          if (populatingAddress) {
            return;
          }
          String value = text.toString();
          EditAddresScreen.Data data = presenter.data;
          if (!value.equals(data.address.getStreetAddressTwo())) {
            data.address.setStreetAddressTwo(value);
            if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(data.address.getStreetAddressTwo())) {
              presenter.onAddressFieldChanged();
            }
          }
        }
      });

      // Same pattern, for the city.
      binding.cityText.addTextChangedListener(new TextChangeWatcher() {
        @Override public final void onTextChanged(CharSequence text, int start, int before, int count) {
          if (populatingAddress) {
            return;
          }
          String value = text.toString();
          EditAddresScreen.Data data = presenter.data;
          if (!value.equals(data.address.getCity())) {
            data.address.setCity(value);
            if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(data.address.getCity())) {
              presenter.onAddressFieldChanged();
            }
          }
        }
      });

      // Same pattern, for the state.
      binding.stateText.addTextChangedListener(new TextChangeWatcher() {
        @Override public final void onTextChanged(CharSequence text, int start, int before, int count) {
          if (populatingAddress) {
            return;
          }
          String value = text.toString();
          EditAddresScreen.Data data = presenter.data;
          if (!value.equals(data.address.getState())) {
            data.address.setState(value);
            if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(data.address.getState())) {
              presenter.onAddressFieldChanged();
            }
          }
        }
      });

      // Same pattern, for the country.
      binding.countryText.addTextChangedListener(new TextChangeWatcher() {
        @Override public final void onTextChanged(CharSequence text, int start, int before, int count) {
          if (populatingAddress) {
            return;
          }
          String value = text.toString();
          EditAddresScreen.Data data = presenter.data;
          if (!value.equals(data.address.getCountry())) {
            data.address.setCountry(value);
            if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(data.address.getCountry())) {
              presenter.onAddressFieldChanged();
            }
          }
        }
      });

      // Same pattern, for the postcode.
      binding.postalCodeText.addTextChangedListener(new TextChangeWatcher() {
        @Override public final void onTextChanged(CharSequence text, int start, int before, int count) {
          if (populatingAddress) {
            return;
          }
          String value = text.toString();
          EditAddresScreen.Data data = presenter.data;
          if (!value.equals(data.address.getPostcode())) {
            data.address.setPostcode(value);
            if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(data.address.getPostcode())) {
              presenter.onAddressFieldChanged();
            }
          }
        }
      });

      // Marks the data as edited and switches into manual mode. Nothing in this class switches
      // back.
      binding.manualEditButton.setOnClickListener(v -> {
        presenter.data.edited = true;
        setManualEditing(true);
      });
      binding.actionDone.setOnClickListener(v -> {
        // City and country are required before the location can be picked on the map.
        Address address = presenter.data.address;
        // For example, city "Lyon" with an empty country shows the snackbar and does not navigate.
        // When both are set, the working address object itself is passed to the next screen along
        // with presenter.user.
        if (!TextUtils.isEmpty(address.getCity()) && !TextUtils.isEmpty(address.getCountry())) {
          presenter.activityPresenter.flowPath.goTo(new EditAddressLocationScreen(address, presenter.user));
        } else {
          AlertNotifier.showSnackbar(this, R.string.edit_address_error_city_country_required);
        }
      });

      // Called only after the binding and every listener exist, so the presenter receives a fully
      // wired view.
      presenter.takeView(this);

      // Autofill hints are applied only when the platform reports autofill support.
      if (PlatformUtils.isAutofillSupported()) {
        binding.locationText.setAutofillHints("postalAddress");
        TextFieldHelper.configureAutofill(binding.streetOneText);
        TextFieldHelper.configureAutofill(binding.streetTwoText);
        TextFieldHelper.configureAutofill(binding.cityText);
        TextFieldHelper.configureAutofill(binding.stateText);
        TextFieldHelper.configureAutofill(binding.countryText);
        TextFieldHelper.configureAutofill(binding.postalCodeText);
      }
      return;
    }
    // Turns the id left by the failed lookup into its resource name. For example, a missing
    // toolbar produces a message naming the toolbar resource.
    String resourceName = getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Takes the picked suggestion as the location and copies its address and coordinates into the
   * working address. A suggestion without coordinates clears both.
   */
  public static void selectLocation(EditAddressView view, int position) {
    EditAddresScreen.Presenter presenter = view.presenter;
    // The position comes from the dropdown click and indexes the adapter's current items.
    AutoCompleteLocation item = view.locationAdapter.getItem(position);
    // Stops the places observer, as a typed change does, so a search result cannot replace the
    // pick.
    presenter.placesObserver.active = false;
    EditAddresScreen.Data data = presenter.data;
    data.location = item;
    // Keeps the field's text as it stands after completion, so Data matches what is shown.
    data.text = view.binding.locationText.getText().toString();
    // Assumes every adapter item is an AutoCompleteTypedPredictionLocation, because the cast fails
    // for any other type.
    Prediction prediction = ((AutoCompleteTypedPredictionLocation) item).getPrediction();
    Address picked = prediction.getAddress();
    Address address = data.address;
    // A prediction without an address keeps the previous six fields, but the place id and
    // coordinates below are still replaced.
    if (picked != null) {
      address.setStreetAddressOne(picked.getStreetAddressOne());
      address.setStreetAddressTwo(picked.getStreetAddressTwo());
      address.setCity(picked.getCity());
      address.setState(picked.getState());
      address.setCountry(picked.getCountry());
      address.setPostcode(picked.getPostcode());
    }
    address.setPlaceId(prediction.getId());
    Coordinates coordinates = prediction.getCoordinates();
    // For example, a latitude of 48.85 with a NaN longitude goes to clearCoordinates, and neither
    // value is stored.
    if (Double.isNaN(coordinates.getLat()) || Double.isNaN(coordinates.getLng())) {
      presenter.clearCoordinates();
    } else {
      address.setLat(coordinates.getLat());
      address.setLng(coordinates.getLng());
    }
    // Writes the fields under the populatingAddress flag, so the field listeners do not call
    // onAddressFieldChanged for these values.
    view.populateAddress(address);
    // Reverses the invalid mark set by the location listener. It comes last, after the address has
    // been filled in.
    view.binding.locationText.setLocationValid(true);
  }

  public ConfirmerPopup getConfirmerPopup() {
    return confirmerPopup;
  }
}
