/*
 * Edit-account form view. Mortar injects its presenter in the constructor, and the view is then
 * wired up in onFinishInflate: every child view is looked up, the binding is built, buttons are
 * hooked to presenter actions, presenter.takeView is called and the text watchers are attached.
 * The watcher classes read restoringState from this view before each write, so state restore
 * cannot overwrite the edited user. takeView in onFinishInflate is paired with dropView in
 * onDetachedFromWindow.
 */
package com.fentevia.mobile.ui.settings;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.databinding.ScreenEditAccountBinding;
import com.fentevia.mobile.manager.TextFieldHelper;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.profile.edit.DatePickerPopup;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;
import com.fentevia.mobile.util.PlatformUtils;
import com.facebook.login.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Date;

/**
 * Edit-account form. Field edits are written straight into presenter.data.editedUser, and bindUser
 * pushes the presenter's user back into the fields.
 */
public class EditAccountView extends CoordinatorLayout {
  /**
   * Set by Mortar.inject in the constructor. onFinishInflate and every watcher read it, so it must
   * be non-null before inflation finishes.
   */
  public EditAccountScreen.Presenter presenter;

  /**
   * Built in onFinishInflate and null before then, so updateGenderButtons and bindUser must not
   * run earlier.
   */
  public ScreenEditAccountBinding binding;
  public final DatePickerPopup datePickerPopup;
  public final ConfirmerPopup confirmerPopup;

  // Used to avoid TextWatchers from writing to the Presenter while the ViewState of this View is being restored.
  public boolean restoringState;

  public EditAccountView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Fills presenter from the context's scope before any child wiring happens in onFinishInflate.
    Mortar.inject(context, this);

    confirmerPopup = new ConfirmerPopup(context);
    datePickerPopup = new DatePickerPopup(context);
  }

  public ConfirmerPopup getConfirmerPopup() {
    return confirmerPopup;
  }

  public DatePickerPopup getDatePicker() {
    return datePickerPopup;
  }

  public final void updateGenderButtons(User.Gender gender) {
    // A null gender only clears the selected flag on all three buttons; typeface and text colour
    // keep whatever the last highlight set.
    if (gender == null) {
      binding.maleButton.setSelected(false);
      binding.femaleButton.setSelected(false);
      binding.otherGenderButton.setSelected(false);
      return;
    }
    // Each case bolds one button in the accent colour and resets the other two to normal weight in
    // the hint colour.
    switch (gender) {
      case MALE:
        highlightSelectedButton(binding.maleButton);
        unhighlightButton(binding.femaleButton);
        unhighlightButton(binding.otherGenderButton);
        break;
      case FEMALE:
        highlightSelectedButton(binding.femaleButton);
        unhighlightButton(binding.maleButton);
        unhighlightButton(binding.otherGenderButton);
        break;
      case OTHER:
        highlightSelectedButton(binding.otherGenderButton);
        unhighlightButton(binding.femaleButton);
        unhighlightButton(binding.maleButton);
        break;
    }
  }

  public final void highlightSelectedButton(Button button) {
    button.setTypeface(null, Typeface.BOLD);
    // The colour is resolved from the theme attribute on every call, so it follows the context's
    // current theme.
    button.setTextColor(PlatformUtils.getThemeColor(getContext(), R.attr.colorAccent));
  }

  public final void unhighlightButton(Button button) {
    button.setTextColor(PlatformUtils.getThemeColor(getContext(), android.R.attr.textColorHint));
    button.setTypeface(null, Typeface.NORMAL);
  }

  /**
   * Fills the form from user, or shows the empty or error state when user is null. isEmpty wins
   * over error, and with neither set the loading view keeps its state. Once the watchers are
   * attached, each setText here fires them, so the field text is copied back into editedUser
   * unless a restore is in progress.
   */
  public final void bindUser(@Nullable User user, String error, boolean isEmpty) {
    if (user != null) {
      binding.swipeableContent.showContent();
      binding.firstNameText.setText(user.getFirstName());
      binding.lastNameText.setText(user.getLastName());
      binding.phoneNumberText.setText(user.getPhoneNumber());
      binding.emergencyContactInfoText.setText(user.getEmergencyContactInfo());
      binding.emergencyContactNameText.setText(user.getEmergencyContactName());
      binding.emergencyContactPhoneText.setText(user.getEmergencyContactPhone());
      binding.emergencyContactEmailText.setText(user.getEmergencyContactEmail());
      binding.emailText.setText(user.getEmail());
      // A missing birthday shows a placeholder string instead of a date.
      if (user.getBirthday() == null) {
        binding.birthDayText.setText(com.fentevia.mobile.R.string.unknown_birthday);
      } else {
        // The date is stored as yyyy-MM-dd and shown as MMM dd, yyyy; for example, 1990-03-07 is
        // shown as Mar 07, 1990 with English month names.
        Date birthDate = CsDateUtils.parseDate(user.getBirthday(), "yyyy-MM-dd");
        binding.birthDayText.setText(CsDateUtils.formatDate("MMM dd, yyyy", birthDate));
      }
      updateGenderButtons(user.getGender());
    } else {
      if (isEmpty) {
        binding.swipeableContent.showEmpty();
      } else if (error != null) {
        binding.swipeableContent.showError(error);
      }
    }
    // Done is enabled exactly when a user was bound, so it is disabled in the empty and error
    // states.
    binding.actionDone.setEnabled(user != null);
  }

  @Override
  public final void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
    // The flag brackets the superclass restore, so watchers ignore the text that the restoring
    // child fields set.
    restoringState = true;
    super.dispatchRestoreInstanceState(container);
    restoringState = false;
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Pairs with takeView in onFinishInflate, so the presenter stops addressing this view once it
    // leaves the window.
    presenter.dropView(this);
  }

  // Looks up a required child view, failing with the resource name when it is missing.
  private <T extends View> T requireChildView(int id) {
    T view = ViewBindings.findChildViewById(this, id);
    if (view == null) {
      String resourceName = getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return view;
  }

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();
    // Each lookup throws with the resource name if the layout lacks that ID. appbar and
    // content_container are checked but not kept.
    Button actionDone = requireChildView(com.fentevia.mobile.R.id.action_done);
    this.<AppBarLayout>requireChildView(com.fentevia.mobile.R.id.appbar);
    LinearLayout birthDayLayout = requireChildView(com.fentevia.mobile.R.id.birth_day_layout);
    TextView birthDayText = requireChildView(com.fentevia.mobile.R.id.birth_day_text);
    this.<NestedScrollView>requireChildView(com.fentevia.mobile.R.id.content_container);
    TextInputEditText emailText = requireChildView(com.fentevia.mobile.R.id.email_text);
    TextInputEditText emergencyContactInfoText = requireChildView(com.fentevia.mobile.R.id.emergency_contact_edit_text);
    TextInputEditText emergencyContactEmailText = requireChildView(com.fentevia.mobile.R.id.emergency_contact_email_text);
    TextInputEditText emergencyContactNameText = requireChildView(com.fentevia.mobile.R.id.emergency_contact_name_text);
    TextInputEditText emergencyContactPhoneText = requireChildView(com.fentevia.mobile.R.id.emergency_contact_phone_text);
    Button femaleButton = requireChildView(com.fentevia.mobile.R.id.female_button);
    TextInputEditText firstNameText = requireChildView(com.fentevia.mobile.R.id.first_name_text);
    TextInputEditText lastNameText = requireChildView(com.fentevia.mobile.R.id.last_name_text);
    Button maleButton = requireChildView(com.fentevia.mobile.R.id.male_button);
    Button otherGenderButton = requireChildView(com.fentevia.mobile.R.id.other_gender_button);
    TextInputEditText phoneNumberText = requireChildView(com.fentevia.mobile.R.id.phone_number_edit_text);
    DefaultBaseLoadingView swipeableContent = requireChildView(com.fentevia.mobile.R.id.swipeable_content);
    Toolbar toolbar = requireChildView(com.fentevia.mobile.R.id.toolbar);
    binding = new ScreenEditAccountBinding(actionDone, birthDayLayout, birthDayText, emailText,
        emergencyContactInfoText, emergencyContactEmailText, emergencyContactNameText, emergencyContactPhoneText,
        femaleButton, firstNameText, lastNameText, maleButton, otherGenderButton, phoneNumberText,
        swipeableContent, toolbar);

    binding.toolbar.setTitle(com.fentevia.mobile.R.string.edit_account_title);
    binding.toolbar.setNavigationIcon(PlatformUtils.getDrawable(binding.toolbar.getContext(), com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp));
    // Back navigation asks the presenter for a cancel confirmation instead of leaving directly.
    binding.toolbar.setNavigationOnClickListener(v -> presenter.showCancelConfirmation());

    binding.actionDone.setCompoundDrawablesRelativeWithIntrinsicBounds(PlatformUtils.getDrawable(binding.toolbar.getContext(), com.fentevia.ui.theme.R.drawable.ic_check_24dp), null, null, null);
    // This reflects editedUser only as it is at inflation; bindUser updates the enabled state
    // later.
    binding.actionDone.setEnabled(presenter.data.editedUser != null);
    binding.actionDone.setOnClickListener(v -> {
      // Rechecked at click time, because the enabled state set above may be stale.
      if (presenter.data.editedUser == null) {
        return;
      }
      presenter.save();
    });

    // The loading view's callback triggers presenter.resetUser.
    binding.swipeableContent.listener = presenter::resetUser;

    binding.birthDayLayout.setOnClickListener(presenter::showDatePickerPopup);

    // takeView runs before the text watchers are added, so any field text set while the presenter
    // takes the view is not copied into editedUser.
    presenter.takeView(this);

    binding.maleButton.setOnClickListener(v -> presenter.setUserGender(User.Gender.MALE));
    binding.femaleButton.setOnClickListener(v -> presenter.setUserGender(User.Gender.FEMALE));
    binding.otherGenderButton.setOnClickListener(v -> presenter.setUserGender(User.Gender.OTHER));

    binding.phoneNumberText.addTextChangedListener(new EditAccountView$5(this));
    binding.firstNameText.addTextChangedListener(new EditAccountView$6(this));
    binding.lastNameText.addTextChangedListener(new EditAccountView$7(this));
    binding.emailText.addTextChangedListener(new EditAccountView$8(this));
    // The number formatter is registered before the copying watcher, so the copying watcher also
    // sees the formatter's edits to the text.
    binding.emergencyContactPhoneText.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
    binding.emergencyContactPhoneText.addTextChangedListener(new EditAccountView$1(this));
    binding.emergencyContactEmailText.addTextChangedListener(new EditAccountView$2(this));
    binding.emergencyContactNameText.addTextChangedListener(new EditAccountView$3(this));
    binding.emergencyContactInfoText.addTextChangedListener(new EditAccountView$4(this));

    // setAutofillHints exists only from API 26, so autofill setup is limited to those versions.
    if (PlatformUtils.isOreoOrAbove()) {
      TextFieldHelper.configureAutofill(binding.firstNameText);
      TextFieldHelper.configureAutofill(binding.lastNameText);
      binding.emailText.setAutofillHints(View.AUTOFILL_HINT_EMAIL_ADDRESS);
      binding.phoneNumberText.setAutofillHints(View.AUTOFILL_HINT_PHONE);
      TextFieldHelper.configureAutofill(binding.emergencyContactEmailText);
      TextFieldHelper.configureAutofill(binding.emergencyContactPhoneText);
      TextFieldHelper.configureAutofill(binding.emergencyContactNameText);
      TextFieldHelper.configureAutofill(binding.emergencyContactInfoText);
    }
  }
}
