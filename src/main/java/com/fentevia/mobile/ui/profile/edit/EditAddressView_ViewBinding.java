/*
 * Binds the address editing form and handles its two buttons through the view's presenter, field
 * F. The form has an auto-complete location field, a manual entry panel with its title, six text
 * fields for the address parts, a progress view and a done button. The manual edit button sets
 * presenter.s.j to true and calls R(true) on the presenter's view. The done button checks that the
 * address in presenter.s.i has both a city and a country. It then either moves to an
 * EditAddressLocationScreen through the presenter's Flow or shows an alert.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.flow.Flow;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocationTextView;

public class EditAddressView_ViewBinding implements Unbinder {
    @UiThread
    public EditAddressView_ViewBinding(EditAddressView target, View source) {
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.locationText = Utils.castView(Utils.findRequiredView(source, R.id.location_text, "field 'locationText'"), R.id.location_text, "field 'locationText'", AutoCompleteLocationTextView.class);
        target.manualEditTitlePanel = Utils.castView(Utils.findRequiredView(source, R.id.manual_edit_title_panel, "field 'manualEditTitlePanel'"), R.id.manual_edit_title_panel, "field 'manualEditTitlePanel'", ViewGroup.class);
        target.manualEditPanel = Utils.castView(Utils.findRequiredView(source, R.id.manual_edit_panel, "field 'manualEditPanel'"), R.id.manual_edit_panel, "field 'manualEditPanel'", ViewGroup.class);
        // manualEditTitle and progress are bound as plain View, so no cast check applies to them.
        target.manualEditTitle = Utils.findRequiredView(source, R.id.manual_edit_title, "field 'manualEditTitle'");
        View view = Utils.findRequiredView(source, R.id.manual_edit_button, "field 'manualEntryButton' and method 'onManualEditButtonClicked'");
        target.manualEntryButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                EditAddresScreen.Presenter presenter = target.F;
                // The flag is set even when presenter.a is null; only the call on the view is
                // skipped.
                presenter.s.j = true;
                EditAddressView addressView = presenter.a;
                if (addressView != null) {
                    addressView.R(true);
                }
            }
        });
        // The six address text fields are all required, so a layout missing any of them fails to
        // bind.
        target.addressOne = Utils.castView(Utils.findRequiredView(source, R.id.street_one_text, "field 'addressOne'"), R.id.street_one_text, "field 'addressOne'", EditText.class);
        target.addressTwo = Utils.castView(Utils.findRequiredView(source, R.id.street_two_text, "field 'addressTwo'"), R.id.street_two_text, "field 'addressTwo'", EditText.class);
        target.cityText = Utils.castView(Utils.findRequiredView(source, R.id.city_text, "field 'cityText'"), R.id.city_text, "field 'cityText'", EditText.class);
        target.stateText = Utils.castView(Utils.findRequiredView(source, R.id.state_text, "field 'stateText'"), R.id.state_text, "field 'stateText'", EditText.class);
        target.countryText = Utils.castView(Utils.findRequiredView(source, R.id.country_text, "field 'countryText'"), R.id.country_text, "field 'countryText'", EditText.class);
        target.postalCodeText = Utils.castView(Utils.findRequiredView(source, R.id.postal_code_text, "field 'postalCodeText'"), R.id.postal_code_text, "field 'postalCodeText'", EditText.class);
        target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
        View view2 = Utils.findRequiredView(source, R.id.action_done, "field 'doneButton' and method 'onDoneClick'");
        target.doneButton = Utils.castView(view2, R.id.action_done, "field 'doneButton'", Button.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                EditAddresScreen.Presenter presenter = target.F;
                EditAddressView addressView = presenter.a;
                // A null presenter.a makes the click do nothing, neither navigating nor alerting.
                if (addressView != null) {
                    // City and country are required before the location can be picked on the map
                    if (!TextUtils.isEmpty(presenter.s.i.getCity()) && !TextUtils.isEmpty(presenter.s.i.getCountry())) {
                        Flow flow = presenter.j.v;
                        // The screen receives presenter.s.i itself, the address that just passed
                        // the check, together with presenter.o.
                        EditAddressLocationScreen screen = new EditAddressLocationScreen(presenter.s.i, presenter.o);
                        flow.goTo(screen);
                    } else {
                        // The alert is raised on the view found at presenter.a, using the ALERT
                        // type and the city-and-country message.
                        AlertNotifier.e(addressView, R.string.edit_address_error_city_country_required, AlertNotifier.AlertType.ALERT);
                    }
                }
            }
        });
    }

  @Override
  public void unbind() {
  }
}
