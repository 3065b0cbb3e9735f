/*
 * Runs the two-step applicant flow as a small state machine, where inputSection tells Next whether
 * to check the name step or the address step. Each Next validates values already stored in the
 * shared repository. It then either moves to the address screen or sends the applicant through
 * IxsafenAPI and replaces the stored copy with the one returned. attachView must be called before
 * onNextClicked, since it supplies the view and resets the step to NAME_INPUT.
 */
package com.ixsafen.android.sdk.capture.ui.applicant;

import com.L;
import com.solvovik.mvp.Presenter;
import com.solvovik.mvp.UIComponent;
import com.ixsafen.android.sdk.capture.repository.ApplicantRepository;
import com.ixsafen.android.sdk.capture.repository.RepositoryInjector;
import com.ixsafen.android.sdk.capture.ui.docselection.IxsafenApplicantPresenter;
import com.ixsafen.android.sdk.capture.validation.AddressValidators;
import com.ixsafen.android.sdk.capture.validation.DateOfBirthValidators;
import com.ixsafen.android.sdk.capture.validation.NameValidators;
import com.ixsafen.api.client.IxsafenAPI;
import com.ixsafen.api.client.data.Address;
import com.ixsafen.api.client.data.Applicant;
import com.ixsafen.api.client.data.ErrorData;

/**
 * Presenter for {@link ApplicantActivity}: validates the name and address input and creates the applicant.
 */
public class ApplicantPresenter implements IxsafenApplicantPresenter {

	private NameValidators nameValidators;
	private DateOfBirthValidators dateValidators;
	private AddressValidators addressValidators;
	/**
	 * A separate instance from addressValidators, used only for the street line.
	 */
	private AddressValidators addressLineValidators;

	private IxsafenAPI api;
	ApplicantRepository repository;

	ApplicantView view;

	/**
	 * Null until attachView; while null, onBackPressed falls through to its last return.
	 */
	private InputSection inputSection;

	/**
	 * The presenter works on the shared applicant repository and creates the applicant through api.
	 */
	public static ApplicantPresenter create(IxsafenAPI api) {
		ApplicantPresenter presenter = new ApplicantPresenter();
		presenter.nameValidators = NameValidators.create();
		presenter.dateValidators = DateOfBirthValidators.create();
		presenter.addressValidators = AddressValidators.createDefault();
		presenter.addressLineValidators = AddressValidators.createDefault();
		presenter.api = api;
		presenter.repository = RepositoryInjector.INSTANCE.applicantRepository;
		return presenter;
	}

	@Override
	public final void attachView(UIComponent view) {
		// Throws ClassCastException if the component is not an ApplicantView.
		this.view = (ApplicantView) view;
		inputSection = InputSection.NAME_INPUT;
	}

	@Override
	public final void onNextClicked() {
		Applicant applicant = repository.applicant;
		if (inputSection == InputSection.NAME_INPUT) {
			String firstName = applicant.firstName;
			String lastName = applicant.lastName;

			// Both names go through the same nameValidators and && stops at the first failure, so
			// the date is checked only when both names pass; e.g. if firstName fails, neither
			// lastName nor the date is validated.
			boolean isValid = isValidName(firstName) && isValidName(lastName);
			if (isValid) {
				dateValidators.setDate(applicant.dateOfBirth);
				isValid = dateValidators.isValid();
			}

			if (!isValid) {
				view.showInputError();
			} else {
				// The step advances only on valid input; an invalid Next leaves the presenter on
				// the name step.
				inputSection = InputSection.ADDRESS_INPUT;
				view.showAddressScreen();
			}
		} else if (inputSection == InputSection.ADDRESS_INPUT) {
			// Precondition: the applicant holds at least one address with a country set; only the
			// first address is validated.
			Address address = applicant.addresses.get(0);
			String addressLine = address.street;

			// Validators are stateful: each setValue must be followed by its own isValid before
			// the next value is set.
			addressLineValidators.setValue(addressLine);
			boolean isValid = addressLineValidators.isValid()
					&& isValidAddressField(address.town)
					&& isValidAddressField(address.postCode)
					&& isValidAddressField(address.country.getCountry());

			if (!isValid) {
				view.showInputError();
			} else {
				// Each of the three callbacks turns loading off again before showing its outcome.
				view.showLoading(true);

				// Creating applicant
				Applicant applicantToCreate = repository.applicant;
				api.createApplicant(applicantToCreate, new IxsafenAPI.Listener<Applicant>() {
					@Override
					public void onSuccess(Applicant createdApplicant) {
						// The returned applicant replaces the local draft, so later readers of the
						// repository see the created one.
						repository.applicant = createdApplicant;
						view.showLoading(false);
						L.log("CREATE APPLICANT", "applicant created with success!");
						view.finishWithResult();
					}

					@Override
					public void onError(ErrorData errorData) {
						view.showLoading(false);
						view.showCreateApplicantError();
					}

					@Override
					public void onFailure() {
						view.showLoading(false);
						view.showConnectionError();
					}
				});
			}
		}
	}

	private boolean isValidName(String name) {
		nameValidators.setValue(name);
		return nameValidators.isValid();
	}

	private boolean isValidAddressField(String addressField) {
		addressValidators.setValue(addressField);
		return addressValidators.isValid();
	}

	/** @return whether the back press was handled by going back to the name screen */
	@Override
	public final boolean onBackPressed() {
		//noinspection SimplifiableIfStatement
		if (inputSection == InputSection.NAME_INPUT) {
			// Back on the first step is not handled here, which lets the activity close.
			return false;
		} else if (inputSection == InputSection.ADDRESS_INPUT) {
			inputSection = InputSection.NAME_INPUT;
			view.showNameScreen();
			return true;
		}
		// Reached only while inputSection is null, before attachView; back is then reported as
		// handled without touching the view.
		return true;
	}

	/**
	 * Describes presenter current state
	 */
	enum InputSection { NAME_INPUT, ADDRESS_INPUT }

	static class State extends Presenter.State {
	}

}
