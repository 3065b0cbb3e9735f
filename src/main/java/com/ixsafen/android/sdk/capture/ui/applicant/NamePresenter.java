/*
 * Binds the name step's view to the shared applicant repository and holds what NameFragment's
 * listeners use directly. Those are a date converter, the name and date validators, and the
 * attached view. The fields are package-private because those listeners read them without going
 * through methods. attachView must run before the listeners fire, since they call through view.
 */
package com.ixsafen.android.sdk.capture.ui.applicant;

import android.content.Context;

import com.ixsafen.android.sdk.capture.DateOfBirthConverter;
import com.ixsafen.android.sdk.capture.repository.ApplicantRepository;
import com.ixsafen.android.sdk.capture.repository.RepositoryInjector;
import com.ixsafen.android.sdk.capture.validation.DateOfBirthValidators;
import com.ixsafen.android.sdk.capture.validation.NameValidators;
import com.ixsafen.api.client.data.Applicant;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Presenter for {@link NameFragment}
 */
public class NamePresenter implements ApplicantNamePresenter {

	final ApplicantRepository repository;

	final DateOfBirthConverter converter;

	private final NameValidators nameValidators;
	final DateOfBirthValidators dateValidators;

	NameView view;

	public static NamePresenter create() {
		ApplicantRepository repository = RepositoryInjector.INSTANCE.applicantRepository;
		DateOfBirthConverter converter = DateOfBirthConverter.today();
		NameValidators nameValidators = NameValidators.create();
		DateOfBirthValidators dateValidators = DateOfBirthValidators.create();
		return new NamePresenter(repository, converter, nameValidators, dateValidators);
	}

	private NamePresenter(ApplicantRepository applicantRepository, DateOfBirthConverter converter,
			NameValidators nameValidators, DateOfBirthValidators dateValidators) {
		this.repository = applicantRepository;
		this.converter = converter;
		this.nameValidators = nameValidators;
		this.dateValidators = dateValidators;
	}

	@Override
	public final void attachView(NameView view) {
		// The view is stored before any field is set, because setFirstName fires NameFragment's
		// watcher, which reads back through view.
		this.view = view;
		// Bind views to Applicant
		Applicant applicant = repository.applicant;
		this.view.setFirstName(applicant.firstName);
		this.view.setLastName(applicant.lastName);
		Context context = this.view.getContext();
		Date birthdate = applicant.dateOfBirth;
		// A fresh converter is used, so the shared converter keeps the date the picker last set.
		DateOfBirthConverter birthdateConverter = DateOfBirthConverter.today();
		// With no stored birth date, the field is left as it is.
		if (birthdate != null) {
			Calendar calendar = Calendar.getInstance(Locale.getDefault());
			calendar.setTime(birthdate);
			// Calendar.MONTH is 0-based, matching the month DatePicker reports; e.g. a stored date
			// in March sets month 2.
			birthdateConverter.year = calendar.get(Calendar.YEAR);
			birthdateConverter.month = calendar.get(Calendar.MONTH);
			birthdateConverter.day = calendar.get(Calendar.DAY_OF_MONTH);
			this.view.setBirthdate(birthdateConverter.formatDate(context));
		}
	}

	final boolean isValidName(String name) {
		// The validator is stateful: isValid checks the value set here, so the two calls must stay
		// together.
		nameValidators.setValue(name);
		return nameValidators.isValid();
	}

	public final void onBirthdateClicked() {
		view.showDatePicker();
	}

}
