/*
 * Prepares the address form. It takes the shared applicant repository, ensures the applicant has a
 * first address, prefills the form from it, and fills the country spinner with sorted localized
 * names, preselecting the United Kingdom. The fragment then uses the repository, the validator
 * sets and the static ISO code list directly to store edits. attachView dereferences the
 * repository applicant, so the applicant must already be set.
 */
package com.ixsafen.android.sdk.capture.ui.applicant;

import androidx.annotation.NonNull;

import com.ixsafen.android.sdk.capture.repository.ApplicantRepository;
import com.ixsafen.android.sdk.capture.repository.RepositoryInjector;
import com.ixsafen.android.sdk.capture.validation.AddressValidators;
import com.ixsafen.api.client.data.Address;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class AddressPresenter implements ApplicantAddressPresenter {

    /**
     * Two-letter country codes read once; their indexes do not line up with the sorted display
     * list.
     */
    final static String[] isoCountries = Locale.getISOCountries();

    AddressView view;
    final AddressValidators numberValidators;
    private final AddressValidators validators;
    final ApplicantRepository applicantRepository;

    public static AddressPresenter create() {
        ApplicantRepository applicantRepository = RepositoryInjector.INSTANCE.applicantRepository;
        AddressValidators defaultValidators = AddressValidators.createDefault();
        AddressValidators nonEmptyValidator = AddressValidators.createNonEmpty();
        // The non-empty set fills the numberValidators slot and the default set fills validators,
        // following the constructor's parameter order.
        return new AddressPresenter(applicantRepository, defaultValidators, nonEmptyValidator);
    }

    private AddressPresenter(ApplicantRepository applicantRepository, AddressValidators validators, AddressValidators numberValidators) {
        this.applicantRepository = applicantRepository;
        this.validators = validators;
        this.numberValidators = numberValidators;
    }

    @Override
    public final void attachView(AddressView uiComponent) {
        // Stored before any setter runs, because those setText calls trigger the fragment's
        // watchers, which read presenter.view.
        view = uiComponent;
        List<Address> addresses = applicantRepository.applicant.addresses;
        if (addresses.isEmpty()) {
            // An empty address is added so that get(0), here and in the fragment's watchers, has
            // an element.
            addresses.add(Address.builder().build());
        }
        Address address = addresses.get(0);

        view.setFlatNumber(address.flatNumber);
        view.setTown(address.town);
        view.setState(address.state);
        view.setPostCode(address.postCode);

        String[] countries = new String[isoCountries.length];
        for (int i = 0; i < isoCountries.length; i++) {
            Locale locale = localeOf(isoCountries[i]);
            countries[i] = locale.getDisplayCountry(Locale.getDefault());
        }
        // After sorting, position i no longer matches isoCountries[i]; the fragment's listener
        // maps names back to codes.
        Arrays.sort(countries);
        view.showCountries(countries);

        // Matching by display name; if no entry matches, the spinner keeps its first entry.
        String country = Locale.UK.getDisplayCountry(Locale.getDefault());
        for (int i = 0; i < countries.length; i++) {
            if (countries[i].equals(country)) {
                view.selectCountry(i);
                break;
            }
        }
    }

    final boolean validate(String value) {
        // validators keeps the value between the two calls, so calls for different fields must not
        // interleave.
        validators.setValue(value);
        return validators.isValid();
    }

    @NonNull
    static Locale localeOf(String isoCountry) {
        return new Locale("", isoCountry);
    }

}
