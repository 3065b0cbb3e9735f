/*
 * Connects the account editing form to its layout and to the presenter's account state. Each of
 * the eight text fields gets a watcher that copies every edit into the matching setter on the
 * presenter's account object, except while the view is filling the fields itself. That object is
 * what the presenter later submits. Three gender buttons report the choice to the presenter and
 * then change which button looks selected. The done button checks the account in a fixed order and
 * either shows the first problem as an alert or hides the keyboard, shows progress and starts the
 * update. All listeners read target.presenter when they fire, so it must be set before the user
 * can type or tap.
 */
package com.fentevia.mobile.ui.settings;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;

import timber.log.Timber;

public class EditAccountView_ViewBinding implements Unbinder {
  @UiThread
  public EditAccountView_ViewBinding(final EditAccountView target, View source) {
    // Construction throws if any of these ids is missing or maps to a view of the wrong type, so
    // the layout and the fields must change together.
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentView = Utils.castView(Utils.findRequiredView(source, R.id.swipeable_content, "field 'contentView'"), R.id.swipeable_content, "field 'contentView'", DefaultBaseLoadingView.class);
    View firstNameTextView;
    firstNameTextView = Utils.findRequiredView(source, R.id.first_name_text, "field 'firstNameText' and method 'firstNamechanged'");
    target.firstNameText = Utils.castView(firstNameTextView, R.id.first_name_text, "field 'firstNameText'", EditText.class);
    // The full current text is copied on every change, so the account matches the field after each
    // keystroke; typing 'A' and then 'n' sets the first name to 'A' and then to 'An'.
    firstNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Ignore changes made while the view fills in the fields itself
        if (!target.populatingFields) {
          target.presenter.state.account.setFirstName(s.toString());
        }
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) firstNameTextView).addTextChangedListener(firstNameWatcher);
    View lastNameTextView;
    lastNameTextView = Utils.findRequiredView(source, R.id.last_name_text, "field 'lastNameText' and method 'lastNameChanged'");
    target.lastNameText = Utils.castView(lastNameTextView, R.id.last_name_text, "field 'lastNameText'", EditText.class);
    // The remaining watchers repeat this pattern, each guarded by populatingFields and each
    // writing to its own account setter.
    lastNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!target.populatingFields) {
          target.presenter.state.account.setLastName(s.toString());
        }
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) lastNameTextView).addTextChangedListener(lastNameWatcher);
    // The birth date has no watcher, so nothing shown in this view reaches the account through
    // this binding.
    target.birthDateText = Utils.castView(Utils.findRequiredView(source, R.id.birth_day_text, "field 'birthDateText'"), R.id.birth_day_text, "field 'birthDateText'", TextView.class);
    View emailEditTextView;
    emailEditTextView = Utils.findRequiredView(source, R.id.email_text, "field 'emailText' and method 'onEmailChanged'");
    target.emailText = Utils.castView(emailEditTextView, R.id.email_text, "field 'emailText'", EditText.class);
    // Nothing is checked while typing; on submit the main email is only checked for being
    // non-empty.
    emailWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!target.populatingFields) {
          target.presenter.state.account.setEmail(s.toString());
        }
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) emailEditTextView).addTextChangedListener(emailWatcher);
    View phoneNumberEditTextView;
    phoneNumberEditTextView = Utils.findRequiredView(source, R.id.phone_number_edit_text, "field 'phoneNumberEditText' and method 'phoneNumberChanged'");
    target.phoneNumberEditText = Utils.castView(phoneNumberEditTextView, R.id.phone_number_edit_text, "field 'phoneNumberEditText'", EditText.class);
    phoneNumberWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!target.populatingFields) {
          target.presenter.state.account.setPhoneNumber(s.toString());
        }
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) phoneNumberEditTextView).addTextChangedListener(phoneNumberWatcher);
    View emergencyContactInfoEditTextView;
    emergencyContactInfoEditTextView = Utils.findRequiredView(source, R.id.emergency_contact_edit_text, "field 'emergencyContactInfoEditText' and method 'emergencyContactInfoChanged'");
    target.emergencyContactInfoEditText = Utils.castView(emergencyContactInfoEditTextView, R.id.emergency_contact_edit_text, "field 'emergencyContactInfoEditText'", EditText.class);
    emergencyContactInfoWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!target.populatingFields) {
          target.presenter.state.account.setEmergencyContactInfo(s.toString());
        }
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) emergencyContactInfoEditTextView).addTextChangedListener(emergencyContactInfoWatcher);
    View emergencyContactEmailEditTextView;
    emergencyContactEmailEditTextView = Utils.findRequiredView(source, R.id.emergency_contact_email_text, "field 'emergencyContactEmailText' and method 'emergencyContactEmailChganged'");
    target.emergencyContactEmailText = Utils.castView(emergencyContactEmailEditTextView, R.id.emergency_contact_email_text, "field 'emergencyContactEmailText'", EditText.class);
    // A blank emergency email is accepted; a non-blank one is format-checked only when Done is
    // tapped.
    emergencyContactEmailWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!target.populatingFields) {
          target.presenter.state.account.setEmergencyContactEmail(s.toString());
        }
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) emergencyContactEmailEditTextView).addTextChangedListener(emergencyContactEmailWatcher);
    View emergencyContactNameEditTextView;
    emergencyContactNameEditTextView = Utils.findRequiredView(source, R.id.emergency_contact_name_text, "field 'emergencyContactNameText' and method 'emergencyContactNameChanged'");
    target.emergencyContactNameText = Utils.castView(emergencyContactNameEditTextView, R.id.emergency_contact_name_text, "field 'emergencyContactNameText'", EditText.class);
    emergencyContactNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!target.populatingFields) {
          target.presenter.state.account.setEmergencyContactName(s.toString());
        }
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) emergencyContactNameEditTextView).addTextChangedListener(emergencyContactNameWatcher);
    View emergencyContactPhoneEditTextView;
    emergencyContactPhoneEditTextView = Utils.findRequiredView(source, R.id.emergency_contact_phone_text, "field 'emergencyContactPhoneText' and method 'emergencyContactPhoneChanged'");
    target.emergencyContactPhoneText = Utils.castView(emergencyContactPhoneEditTextView, R.id.emergency_contact_phone_text, "field 'emergencyContactPhoneText'", EditText.class);
    emergencyContactPhoneWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!target.populatingFields) {
          target.presenter.state.account.setEmergencyContactPhone(s.toString());
        }
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) emergencyContactPhoneEditTextView).addTextChangedListener(emergencyContactPhoneWatcher);
    // This field is stored as found, without the type check the other fields get.
    target.birthDayLayout = Utils.findRequiredView(source, R.id.birth_day_layout, "field 'birthDayLayout'");
    // One local is reused for the four button views that get click listeners.
    View view;
    view = Utils.findRequiredView(source, R.id.male_button, "field 'maleButton' and method 'maleSelected'");
    target.maleButton = Utils.castView(view, R.id.male_button, "field 'maleButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The presenter records the choice before the button highlight changes, and both calls get
        // the same enum value; the other two buttons differ only in that value.
        User.Gender gender = User.Gender.MALE;
        target.presenter.onGenderSelected(gender);
        target.selectGenderButton(gender);
      }
    });
    view = Utils.findRequiredView(source, R.id.female_button, "field 'femaleButton' and method 'femaleSelected'");
    target.femaleButton = Utils.castView(view, R.id.female_button, "field 'femaleButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        User.Gender gender = User.Gender.FEMALE;
        target.presenter.onGenderSelected(gender);
        target.selectGenderButton(gender);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_gender_button, "field 'otherGenderButton' and method 'otherSelected'");
    target.otherGenderButton = Utils.castView(view, R.id.other_gender_button, "field 'otherGenderButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        User.Gender gender = User.Gender.OTHER;
        target.presenter.onGenderSelected(gender);
        target.selectGenderButton(gender);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_done, "field 'doneButton' and method 'onMenuItemClick'");
    target.doneButton = Utils.castView(view, R.id.action_done, "field 'doneButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        EditAccountScreen.Presenter presenter = target.presenter;
        // presenter.view is read and cast at tap time; if it is null, the tap does nothing.
        ViewGroup accountView = (EditAccountView) presenter.view;
        // Only submit when attached and no load or update is in flight
        if (accountView != null && !RxUtils.isActive(presenter.loadSubscription) && !RxUtils.isActive(presenter.updateSubscription)) {
          // errorRes holds the string id of the first failed check, or 0 when every check passes;
          // 0 can mark success because it is never a valid resource id.
          int errorRes;
          // The checks stop at the first failure: a first name 'Ana' with an empty last name gives
          // the last-name alert, and the email is never looked at.
          if (TextUtils.isEmpty(presenter.state.account.getFirstName())) {
            errorRes = R.string.edit_profile_alert_first_name_missing;
          } else if (TextUtils.isEmpty(presenter.state.account.getLastName())) {
            errorRes = R.string.edit_profile_alert_last_name_missing;
          } else if (TextUtils.isEmpty(presenter.state.account.getEmail())) {
            errorRes = R.string.edit_profile_alert_email_missing;
          } else if (!TextUtils.isEmpty(presenter.state.account.getEmergencyContactEmail())
              && !Patterns.EMAIL_ADDRESS.matcher(presenter.state.account.getEmergencyContactEmail()).matches()) {
            // Reached only when the emergency email is non-empty and fails the platform email
            // pattern; '' passes, while 'name@' is rejected because it has no domain.
            errorRes = R.string.edit_profile_emergency_email_invalid;
          } else {
            errorRes = 0;
          }
          if (errorRes != 0) {
            // The message is resolved through the view's context, so it follows the current
            // configuration, such as the locale.
            String message = accountView.getContext().getString(errorRes);
            AlertNotifier.AlertType type = AlertNotifier.AlertType.ALERT;
            // Nothing is submitted after an alert; the account stays as typed, so the user can
            // correct the field and tap again.
            AlertNotifier.showAlert(accountView, message);
          } else {
            // The keyboard is hidden and the progress dialog is shown before the request starts,
            // so feedback appears at once.
            presenter.keyboardOwner.hideKeyboard();
            Timber.d("Updating user Account info", new Object[0]);
            presenter.progressDialog.show(false, presenter.getString(R.string.edit_account_progress_updating));
            // Storing the returned subscription matters: while it is active, the check above makes
            // later taps do nothing, which blocks a second submit of the same account.
            presenter.updateSubscription = presenter.accountUpdater.update(presenter.state.account);
          }
        }
      }
    });
  }

  /**
   * Each watcher field holds the listener that the constructor registered on the matching text
   * view, one per editable field, so that same instance can be reached from outside the
   * constructor.
   */
  public TextWatcher firstNameWatcher;

  public TextWatcher lastNameWatcher;

  public TextWatcher emailWatcher;

  public TextWatcher phoneNumberWatcher;

  public TextWatcher emergencyContactInfoWatcher;

  public TextWatcher emergencyContactEmailWatcher;

  public TextWatcher emergencyContactNameWatcher;

  public TextWatcher emergencyContactPhoneWatcher;

  @Override
  public void unbind() {
  }
}
