/*
 * Shows an editable address form whose text fields and country spinner write directly into the
 * first address of the shared applicant held by the presenter's repository. The fragment creates
 * its presenter in the constructor, builds and wires the views in onCreateView, and attaches
 * itself in onViewCreated, where the presenter fills the fields and the country list. Each text
 * watcher reads the value back through presenter.view. Street, town, post code and building number
 * are validated, with the matching error shown or cleared, and only accepted values are stored;
 * flat number, building name and state are stored on every change.
 */
package com.ixsafen.android.sdk.capture.ui.applicant;

import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.ixsafen.android.sdk.capture.R;
import com.ixsafen.android.sdk.capture.ui.BaseActivity;
import com.ixsafen.android.sdk.capture.ui.BaseFragment;
import com.ixsafen.android.sdk.capture.ui.SimpleTextWatcher;
import com.ixsafen.api.client.data.Applicant;

import java.util.Locale;

public class AddressFragment extends BaseFragment implements AddressView {

    private EditText flatNumberInput;
    private EditText buildingNumberInput;
    private EditText buildingNameInput;
    private EditText streetInput;
    private EditText townInput;
    private EditText stateInput;
    private EditText postCodeInput;
    private AppCompatSpinner countrySpinner;

    private TextInputLayout flatNumberWrapper;
    private TextInputLayout buildingNumberWrapper;
    private TextInputLayout buildingNameWrapper;
    private TextInputLayout streetWrapper;
    private TextInputLayout townWrapper;
    private TextInputLayout stateWrapper;
    private TextInputLayout postCodeWrapper;


    /**
     * Never null, because the constructor creates it; its view field stays unset until
     * onViewCreated, yet the watchers below dereference it.
     */
    AddressPresenter presenter;

    public AddressFragment() {
        // create() takes the single repository from RepositoryInjector.INSTANCE, so every
        // AddressFragment edits the same applicant.
        presenter = AddressPresenter.create();
    }

    public static AddressFragment newInstance() {
        // The Bundle is empty, and nothing in this fragment reads arguments.
        Bundle args = new Bundle();
        AddressFragment fragment = new AddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address, container, false);

        final Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.applicant_address));
        // The toolbar becomes the support action bar only when the host is a BaseActivity;
        // otherwise it just shows its title.
        if (getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            if (baseActivity != null) {
                baseActivity.setSupportActionBar(toolbar);
            }
        }

        // Up navigation is turned on for any AppCompatActivity host that has a support action bar,
        // whether or not the toolbar above was installed.
        ActionBar actionBar = getActivity() instanceof AppCompatActivity ? ((AppCompatActivity) getActivity()).getSupportActionBar() : null;
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // Watchers are added here, before the presenter attaches, so the presenter's prefill
        // setText calls pass through them.
        flatNumberInput = (EditText) view.findViewById(R.id.flatNumber);
        flatNumberWrapper = (TextInputLayout) view.findViewById(R.id.flatNumberWrapper);
        flatNumberInput.addTextChangedListener(flatNumberWatcher);

        buildingNumberInput = (EditText) view.findViewById(R.id.buildingNumber);
        buildingNumberWrapper = (TextInputLayout) view.findViewById(R.id.buildingNumberWrapper);
        buildingNumberInput.addTextChangedListener(buildingNumberWatcher);

        buildingNameInput = (EditText) view.findViewById(R.id.buildingName);
        buildingNameWrapper = (TextInputLayout) view.findViewById(R.id.buildingNameWrapper);
        buildingNameInput.addTextChangedListener(buildingNameWatcher);

        streetInput = (EditText) view.findViewById(R.id.street);
        streetWrapper = (TextInputLayout) view.findViewById(R.id.streetWrapper);
        streetInput.addTextChangedListener(streetWatcher);

        townInput = (EditText) view.findViewById(R.id.townCity);
        townWrapper = (TextInputLayout) view.findViewById(R.id.townWrapper);
        townInput.addTextChangedListener(townWatcher);

        stateInput = (EditText) view.findViewById(R.id.stateProvinceRegion);
        stateWrapper = (TextInputLayout) view.findViewById(R.id.stateWrapper);
        stateInput.addTextChangedListener(stateWatcher);

        postCodeInput = (EditText) view.findViewById(R.id.zipPostalCode);
        postCodeWrapper = (TextInputLayout) view.findViewById(R.id.postCodeWrapper);
        postCodeInput.addTextChangedListener(postCodeWatcher);

        countrySpinner = (AppCompatSpinner) view.findViewById(R.id.country);
        // Selections, including the one the presenter makes after filling the list, arrive at
        // countrySelectedListener.
        countrySpinner.setOnItemSelectedListener(countrySelectedListener);

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching only after every view exists lets the presenter call the setters and
        // showCountries at once; attaching earlier would reach null inputs.
        presenter.attachView(this);
    }

    @Override
    public final String getFlatNumber() {
        // The watchers call these getters through presenter.view instead of using the CharSequence
        // they receive, so each one reads the whole field.
        return flatNumberInput.getText().toString();
    }

    @Override
    public final String getBuildingNumber() {
        return buildingNumberInput.getText().toString();
    }

    @Override
    public final String getBuildingName() {
        return buildingNameInput.getText().toString();
    }

    @Override
    public final String getStreet() {
        return streetInput.getText().toString();
    }

    @Override
    public final String getTown() {
        return townInput.getText().toString();
    }

    @Override
    public final String getState() {
        return stateInput.getText().toString();
    }

    @Override
    public final String getPostCode() {
        return postCodeInput.getText().toString();
    }

    @Override
    public final int getSelectedCountryPosition() {
        // Position in the sorted display-name list given to showCountries, not an index into the
        // ISO code array.
        return countrySpinner.getSelectedItemPosition();
    }

    @Override
    public final void setFlatNumber(String flatNumber) {
        // setText triggers flatNumberWatcher, which stores the same value back; a null value shows
        // an empty field, and because nothing was replaced the watcher's guard skips it.
        flatNumberInput.setText(flatNumber);
    }

    @Override
    public final void setTown(String town) {
        townInput.setText(town);
    }

    @Override
    public final void setState(String state) {
        stateInput.setText(state);
    }

    @Override
    public final void setPostCode(String postCode) {
        postCodeInput.setText(postCode);
    }

    @Override
    public final void selectCountry(int position) {
        countrySpinner.setSelection(position);
    }

    @Override
    public final void showCountries(String[] countries) {
        // Adapter positions follow the array order, which the presenter has already sorted
        // alphabetically.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                getActivity(),
                R.layout.spinner_country_item,
                countries);
        countrySpinner.setAdapter(adapter);
    }

    @Override
    public final void showBuildingNumberError() {
        // The message stays on the wrapper until hideBuildingNumberError passes null.
        buildingNumberWrapper.setError(getString(R.string.building_number_error));
    }

    @Override
    public final void showStreetError() {
        streetWrapper.setError(getString(R.string.street_error));
    }

    @Override
    public final void hideBuildingNumberError() {
        buildingNumberWrapper.setError(null);
    }

    @Override
    public final void hideStreetError() {
        streetWrapper.setError(null);
    }

    @Override
    public final void showTownError() {
        townWrapper.setError(getString(R.string.town_error));
    }

    @Override
    public final void hideTownError() {
        townWrapper.setError(null);
    }

    @Override
    public final void showPostCodeError() {
        postCodeWrapper.setError(getString(R.string.post_code_error));
    }

    @Override
    public final void hidePostCodeError() {
        postCodeWrapper.setError(null);
    }

    private SimpleTextWatcher flatNumberWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // onTextChanged reports that before characters were replaced by count new ones; when
            // both are zero nothing changed and the write is skipped. Typing one letter gives
            // before 0 and count 1.
            if (count > 0 || before > 0) {
                String flatNumber = presenter.view.getFlatNumber();
                Applicant applicant = presenter.applicantRepository.applicant;
                // Stored without validation, even when empty, on the first address, which
                // attachView ensured exists; the Applicant is changed in place, so the repository
                // assignment keeps the same reference.
                applicant.addresses.get(0).flatNumber = flatNumber;
                presenter.applicantRepository.applicant = applicant;
            }
        }
    };

    private SimpleTextWatcher buildingNumberWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count > 0 || before > 0) {
                String buildingNumber = presenter.view.getBuildingNumber();
                // numberValidators is the set from AddressValidators.createNonEmpty, not the
                // default set behind validate(); it keeps the value, so setValue must come before
                // isValid.
                presenter.numberValidators.setValue(buildingNumber);
                if (!presenter.numberValidators.isValid()) {
                    // A rejected value is not stored, so the applicant keeps the last accepted
                    // building number while the error shows.
                    presenter.view.showBuildingNumberError();
                } else {
                    presenter.view.hideBuildingNumberError();
                    Applicant applicant = presenter.applicantRepository.applicant;
                    applicant.addresses.get(0).buildingNumber = buildingNumber;
                    presenter.applicantRepository.applicant = applicant;
                }
            }
        }
    };

    private SimpleTextWatcher buildingNameWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count > 0 || before > 0) {
                String buildingName = presenter.view.getBuildingName();
                Applicant applicant = presenter.applicantRepository.applicant;
                // Stored without validation, like the flat number.
                applicant.addresses.get(0).buildingName = buildingName;
                presenter.applicantRepository.applicant = applicant;
            }
        }
    };

    private SimpleTextWatcher streetWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count > 0 || before > 0) {
                String street = presenter.view.getStreet();
                // validate() runs the default validator set shared with town and post code;
                // rejected text leaves the stored street unchanged.
                if (!presenter.validate(street)) {
                    presenter.view.showStreetError();
                } else {
                    presenter.view.hideStreetError();
                    Applicant applicant = presenter.applicantRepository.applicant;
                    applicant.addresses.get(0).street = street;
                    presenter.applicantRepository.applicant = applicant;
                }
            }
        }
    };

    private SimpleTextWatcher townWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count > 0 || before > 0) {
                String town = presenter.view.getTown();
                // Same rule as street: show the error and keep the old value, or clear the error
                // and store the new one.
                if (!presenter.validate(town)) {
                    presenter.view.showTownError();
                } else {
                    presenter.view.hideTownError();
                    Applicant applicant = presenter.applicantRepository.applicant;
                    applicant.addresses.get(0).town = town;
                    presenter.applicantRepository.applicant = applicant;
                }
            }
        }
    };

    private SimpleTextWatcher stateWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count > 0 || before > 0) {
                String state = presenter.view.getState();
                Applicant applicant = presenter.applicantRepository.applicant;
                // State is stored on every change without validation.
                applicant.addresses.get(0).state = state;
                presenter.applicantRepository.applicant = applicant;
            }
        }
    };

    private SimpleTextWatcher postCodeWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count > 0 || before > 0) {
                String postCode = presenter.view.getPostCode();
                // Post code goes through the same default validators as street and town.
                if (!presenter.validate(postCode)) {
                    presenter.view.showPostCodeError();
                } else {
                    presenter.view.hidePostCodeError();
                    Applicant applicant = presenter.applicantRepository.applicant;
                    applicant.addresses.get(0).postCode = postCode;
                    presenter.applicantRepository.applicant = applicant;
                }
            }
        }
    };

    private AdapterView.OnItemSelectedListener countrySelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            // The spinner lists display names sorted alphabetically, so map the selection back to its ISO code
            String displayCountry = (String) adapterView.getItemAtPosition(position);
            // Starting value only, since it indexes the unsorted ISO array by a sorted-list
            // position; the loop replaces it with the first code whose display name in the default
            // locale equals the chosen text, so "United Kingdom" in an English locale yields "GB".
            String isoCountry = AddressPresenter.isoCountries[presenter.view.getSelectedCountryPosition()];
            for (String code : AddressPresenter.isoCountries) {
                if (AddressPresenter.localeOf(code).getDisplayCountry(Locale.getDefault()).equals(displayCountry)) {
                    isoCountry = code;
                    break;
                }
            }
            Applicant applicant = presenter.applicantRepository.applicant;
            // Stored as a Locale with an empty language and only the region code, as localeOf
            // builds it.
            applicant.addresses.get(0).country = AddressPresenter.localeOf(isoCountry);
            presenter.applicantRepository.applicant = applicant;
        }

        // Nothing is written when the selection clears, so the last stored country remains.
        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

}
