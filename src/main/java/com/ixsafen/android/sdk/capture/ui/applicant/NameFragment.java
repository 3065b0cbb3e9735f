/*
 * Shows the first name, last name and date of birth inputs and keeps the shared applicant in step
 * with them as the user edits. NamePresenter is created with the fragment and attached in
 * onViewCreated, which writes the stored applicant back into the fields. Each name watcher then
 * copies its field into the repository and shows or clears that field's error using the
 * presenter's name validator. The birth date is not typed in the fragment's own logic: a click or
 * focus gain on the field opens DatePickerFragment. A picked date is stored and shown only if the
 * date validators accept it.
 */
package com.ixsafen.android.sdk.capture.ui.applicant;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;
import androidx.fragment.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.ixsafen.android.sdk.capture.R;
import com.ixsafen.android.sdk.capture.ui.BaseFragment;
import com.ixsafen.android.sdk.capture.ui.SimpleTextWatcher;
import com.ixsafen.android.sdk.capture.ui.TranslucentStatusBarFeature;
import com.ixsafen.api.client.data.Applicant;

import java.util.Calendar;

/**
 * First part of {@link ApplicantActivity} implementation used to fill user's name and date of birth.
 */
public class NameFragment extends BaseFragment implements NameView {

	static final String TAG = NameFragment.class.getSimpleName();

	private TextInputLayout firstNameWrapper;
	private EditText firstNameInput;
	private TextInputLayout lastNameWrapper;
	private EditText lastNameInput;
	private TextView birthdateInput;
	TextInputLayout birthdateWrapper;

	public static NameFragment newInstance() {
		Bundle args = new Bundle();
		NameFragment fragment = new NameFragment();
		// The argument bundle is empty; the fragment takes its data from the shared repository,
		// not from arguments.
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// Applies the translucent status bar to the host activity as soon as the fragment is
		// attached.
		TranslucentStatusBarFeature.applyTranslucentStatusBar(activity);
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
	}

	@Nullable @Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View fragmentContainer = inflater.inflate(R.layout.fragment_name, container, false);

		CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) fragmentContainer.findViewById(R.id
				.collapsing_toolbar);
		toolbarLayout.setTitle(getString(R.string.enter_your_details));

		firstNameWrapper = (TextInputLayout) fragmentContainer.findViewById(R.id.firstNameWrapper);
		firstNameInput = (EditText) fragmentContainer.findViewById(R.id.firstName);
		// Watchers are added here, before attachView fills the fields in onViewCreated, so that
		// fill also passes through them.
		firstNameInput.addTextChangedListener(firstNameWatcher);

		lastNameWrapper = (TextInputLayout) fragmentContainer.findViewById(R.id.lastNameWrapper);
		lastNameInput = (EditText) fragmentContainer.findViewById(R.id.lastName);
		lastNameInput.addTextChangedListener(lastNameWatcher);

		birthdateInput = (TextView) fragmentContainer.findViewById(R.id.birthdate);
		birthdateInput.addTextChangedListener(birthdateWatcher);
		birthdateInput.setOnClickListener(birthdateClickListener);
		birthdateInput.setOnFocusChangeListener(birthdateFocusListener);
		birthdateWrapper = (TextInputLayout) fragmentContainer.findViewById(R.id.birthdateWrapper);
		// Hint animation starts off; birthdateWatcher turns it on only for a change that inserts
		// characters.
		birthdateWrapper.setHintAnimationEnabled(false);

		return fragmentContainer;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Attaching here, once every view exists, lets attachView set the fields without null
		// views.
		presenter.attachView(this);
	}

	@Override
	public final void showDatePicker() {
		DatePickerFragment fragment = new DatePickerFragment();
		fragment.listener = datePickerListener;
		// The listener is handed over directly rather than through arguments, so a dialog the
		// framework restores has none; see onDateSet.
		fragment.show(getParentFragmentManager(), "datePicker");
	}

	// region Input fields listeners

	// First name ---------------------
	private SimpleTextWatcher firstNameWatcher = new SimpleTextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// A change that neither removed nor added characters is skipped; e.g. setText of an
			// empty name into an empty field gives before 0 and count 0, so no error appears on an
			// untouched field.
			if (count > 0 || before > 0) {
				// Reads the whole field through presenter.view, which is this fragment once
				// attached, rather than from s.
				String firstName = presenter.view.getFirstName();
				Applicant applicant = presenter.repository.applicant;
				applicant.firstName = firstName;
				// Stores back the same object; the assignment above has already updated the stored
				// applicant.
				presenter.repository.applicant = applicant;
				if (!presenter.isValidName(firstName)) {
					presenter.view.showFirstNameError();
				} else {
					presenter.view.clearFirstNameError();
				}
			}
		}
	};
	// Last name ---------------------
	private SimpleTextWatcher lastNameWatcher = new SimpleTextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Same rule as the first name: only changes that removed or added characters are
			// stored and validated.
			if (count > 0 || before > 0) {
				String lastName = presenter.view.getLastName();
				Applicant applicant = presenter.repository.applicant;
				applicant.lastName = lastName;
				presenter.repository.applicant = applicant;
				if (!presenter.isValidName(lastName)) {
					presenter.view.showLastNameError();
				} else {
					presenter.view.clearLastNameError();
				}
			}
		}
	};
	// Birthdate ----------------------
	private SimpleTextWatcher birthdateWatcher = new SimpleTextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			// after is the number of characters being inserted, so setting a date's text turns
			// animation on and clearing the field turns it off.
			birthdateWrapper.setHintAnimationEnabled(after > 0);
			Log.d(TAG, "dateOfBirthTextWatcher:" + (after > 0));
		}
	};
	private final View.OnClickListener birthdateClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Log.d(TAG, "birthdate wrapper has been clicked");
			// A click and a focus gain both ask the presenter to open the picker.
			presenter.onBirthdateClicked();
		}
	};
	private final View.OnFocusChangeListener birthdateFocusListener = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View view, boolean focused) {
			Log.d(TAG, "birthdate wrapper focus changed:" + focused);
			if (focused) {
				presenter.onBirthdateClicked();
				// Hide soft keyboard
				InputMethodManager input = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				// The field only triggers the picker, so the soft keyboard that focus brings up is
				// hidden.
				input.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}
	};
	// Date picker ----------------------
	private final DatePickerFragment.Listener datePickerListener = new DatePickerFragment.Listener() {
		@Override
		public final void onDateSelected(int year, int month, int day) {
			Context applicationContext = getActivity().getApplicationContext();
			// The month is 0-based, as DatePicker gives it. The date is validated first; an
			// invalid date is dropped silently, and the stored date and the shown text stay as
			// they were.
			presenter.converter.setDate(year, month, day);
			presenter.dateValidators.setDate(presenter.converter.toCalendar().getTime());
			if (presenter.dateValidators.isValid()) {
				Applicant applicant = presenter.repository.applicant;
				presenter.converter.setDate(year, month, day);
				applicant.dateOfBirth = presenter.converter.toCalendar().getTime();
				presenter.repository.applicant = applicant;
				NameView view = presenter.view;
				presenter.converter.setDate(year, month, day);
				// Setting the text fires birthdateWatcher, which turns the hint animation on for
				// non-empty date text.
				view.setBirthdate(presenter.converter.formatDate(applicationContext));
			}
		}
	};

	// endregion

	final NamePresenter presenter = NamePresenter.create();
	private final TranslucentStatusBarFeature translucentStatusBarFeature = TranslucentStatusBarFeature.create();

	// region Getters

	@Override
	public final String getFirstName() {
		return firstNameInput.getText().toString();
	}

	@Override
	public final String getLastName() {
		return lastNameInput.getText().toString();
	}

	// endregion

	// region Setters

	@Override
	public final void setFirstName(String firstName) {
		// Setting the text fires firstNameWatcher, which copies the value back into the repository
		// and validates it.
		firstNameInput.setText(firstName);
	}

	@Override
	public final void setLastName(String lastName) {
		// Setting the text fires lastNameWatcher, which copies the value back into the repository
		// and validates it.
		lastNameInput.setText(lastName);
	}

	@Override
	public final void setBirthdate(String birthdate) {
		birthdateInput.setText(birthdate);
	}

	// endregion

	@Override
	public final void showFirstNameError() {
		firstNameWrapper.setError(getString(R.string.first_name_error));
	}

	@Override
	public final void clearFirstNameError() {
		// A null error removes the message from the wrapper.
		firstNameWrapper.setError(null);
	}

	@Override
	public final void showLastNameError() {
		lastNameWrapper.setError(getString(R.string.last_name_error));
	}

	@Override
	public final void clearLastNameError() {
		lastNameWrapper.setError(null);
	}

	/**
	 * Date picker fragment shown when the user clicks on the date of birth input
	 */
	public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

		/**
		 * Set by the hosting fragment right after construction and cleared in onDetach; while
		 * null, a picked date goes nowhere.
		 */
		Listener listener;

		@Override
		public final Dialog onCreateDialog(Bundle savedInstanceState) {
			// The picker opens on the current date from the default Calendar.
			Calendar calendar = Calendar.getInstance();
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
			Calendar maxDateCalendar = Calendar.getInstance();
			maxDateCalendar.add(Calendar.DAY_OF_MONTH, -1); // Disallow today's date
			// setMaxDate takes epoch milliseconds, here taken from one day before the moment the
			// dialog is built.
			dialog.getDatePicker().setMaxDate(maxDateCalendar.getTime().getTime());
			return dialog;
		}

		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			// The listener may be null if the dialog was recreated by the framework or after onDetach()
			// cleared it. A date set then is ignored.
			if (listener != null) listener.onDateSelected(year, month, day);
		}

		@Override
		public final void onDetach() {
			// Dropping the listener stops a detached dialog from calling into the host fragment.
			listener = null;
			super.onDetach();
		}

		/**
		 * Interface definition for a callback to be invoked when user sets a new date using {@link DatePickerFragment}.
		 */
		interface Listener {

			/**
			 * Called when a new date is selected.
			 *
			 * @param year  The year that was set
			 * @param month The month that was set (0-11)
			 * @param day   The day of the month that was set.
			 */
			void onDateSelected(int year, int month, int day);

		}

	}

}
