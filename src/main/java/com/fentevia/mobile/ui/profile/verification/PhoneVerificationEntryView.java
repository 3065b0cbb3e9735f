/*
 * Shows a screen where the user picks a country dial code, types a phone number and submits it for
 * verification, or skips ahead. After inflation the view binds its children, styles the toolbar
 * and progress bar, and hands itself to the presenter. When attached it picks a default country
 * from the device locale and, if the account has no user yet, fetches one from the service, stores
 * it on the account and swaps the loading view for content. selectedCountry is kept in step with
 * the country button and dial code field by updateCountry and saved in SavedState. Detaching
 * disposes the fetch and drops the view from the presenter.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.annotation.SuppressLint;
import com.fentevia.api.cs.model.Verification;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.User;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;
import com.fentevia.mobile.util.PlatformUtils;
import com.fentevia.mobile.util.TextChangeWatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class PhoneVerificationEntryView extends CoordinatorLayout {
  /**
   * Filled through Mortar.inject in the constructor; they stay null in edit mode.
   */
  @Inject PhoneVerificationEntryScreen$Presenter presenter;
  @Inject CsAccount account;
  @Inject FenteviaServiceAPI serviceApi;
  @Inject KeyboardOwner keyboardOwner;
  @Inject Retrofit retrofit;
  @Inject FlowPath flowPath;

  @BindView(R.id.defaultLoadingContentView) DefaultBaseLoadingView defaultLoadingContentView;
  @BindView(R.id.countryListButton) Button countryListButton;
  @BindView(R.id.countryCodeEditText) EditText countryCodeEditText;
  @BindView(R.id.phoneNumberEditText) EditText phoneNumberEditText;
  @BindView(R.id.sendButton) Button sendButton;
  @BindView(R.id.progressBar) ProgressBar progressBar;
  @BindView(R.id.checkMarkImageView) ImageView checkMarkImageView;
  @BindView(R.id.toolbar) Toolbar toolbar;

  /**
   * The pending user fetch; it is only set when onAttachedToWindow finds no user on the account.
   */
  private Disposable userSubscription;
  /**
   * Null means no country is chosen; onAttachedToWindow only fills it from the locale while it is
   * still null, so a value restored from saved state is kept.
   */
  private CountryPhoneCode selectedCountry;

  // Updates the selected country as the dial code is typed
  private final TextChangeWatcher countryCodeTextWatcher = new TextChangeWatcher() {
    @Override
    public void afterTextChanged(Editable editable) {
      // The field holds digits without the plus, so typing "44" looks up "+44"; fromEditText true
      // keeps updateCountry from rewriting the text being typed.
      String phoneCode = "+" + editable.toString().trim();
      CountryPhoneCode country =
          presenter.findCountryPhoneCode(phoneCode, Locale.getDefault().getCountry());
      updateCountry(country, true);
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
  };

  public PhoneVerificationEntryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Edit mode skips injection so a layout preview can render without the dependency graph.
    if (!isInEditMode()) {
      Mortar.inject(context, this);
    }
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Binding has to happen first because every @BindView field used below is null until then.
    ButterKnife.bind(this);
    toolbar.setTitle(getContext().getString(R.string.phone_verification_entry_screen_title));

    Context context = toolbar.getContext();
    Drawable navigationIcon =
        PlatformUtils.getDrawable(context, R.drawable.ic_arrow_back_24dp);
    toolbar.setNavigationIcon(navigationIcon);
    toolbar.setNavigationOnClickListener(view -> onNavigateUpClicked(view));

    int greyColor = ContextCompat.getColor(getContext(), R.color.cs_medium_grey);
    checkMarkImageView.setImageDrawable(
        PlatformUtils.tintDrawable(checkMarkImageView.getDrawable(), greyColor));

    // A fixed value of 33 with a green tint.
    progressBar.setProgress(33);
    progressBar.getProgressDrawable()
        .setColorFilter(getResources().getColor(R.color.cs_green), PorterDuff.Mode.SRC_IN);

    // Auto-format the phone input
    phoneNumberEditText.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

    if (!isInEditMode()) {
      // The presenter takes the view only after all children are set up.
      presenter.takeView(this);
    }
  }

  private void onNavigateUpClicked(View view) {
    // Back navigation goes through the activity presenter's flow path, not the injected flowPath
    // field.
    presenter.activityPresenter.flowPath.goBack();
  }

  /**
   * fromEditText true means the change came from typing, so the dial code text is left alone;
   * otherwise the watcher is removed around setText so the programmatic text does not run the
   * lookup again and feed back into this method.
   */
  final void updateCountry(CountryPhoneCode countryPhoneCode, boolean fromEditText) {
    selectedCountry = countryPhoneCode;
    if (selectedCountry != null) {
      countryListButton.setText(selectedCountry.getName());
      if (!fromEditText) {
        countryCodeEditText.removeTextChangedListener(countryCodeTextWatcher);
        countryCodeEditText.setText(selectedCountry.getCode().replace("+", ""));
        countryCodeEditText.addTextChangedListener(countryCodeTextWatcher);
      }
    } else {
      // With no country the button prompts for a selection, unless typed digits matched nothing,
      // e.g. "999", in which case it shows that the dial code is unknown.
      int resId = R.string.phone_verification_entry_select_country;
      if (fromEditText) {
        String phoneCode = countryCodeEditText.getText().toString();
        if (phoneCode.length() != 0) {
          resId = R.string.phone_verification_entry_dial_code_unknown;
        }
        countryListButton.setText(resId);
      } else {
        countryListButton.setText(resId);
        countryCodeEditText.removeTextChangedListener(countryCodeTextWatcher);
        // A non-typing path with no country also empties the dial code field.
        countryCodeEditText.setText(null);
        countryCodeEditText.addTextChangedListener(countryCodeTextWatcher);
      }
    }
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // The first list entry whose country equals the locale's country wins; with no match
    // selectedCountry stays null and updateCountry shows the select prompt with an empty field.
    if (selectedCountry == null) {
      // Default to the country of the device locale
      String country = Locale.getDefault().getCountry();
      CountryPhoneCode defaultCountry = null;
      for (CountryPhoneCode item : presenter.countryPhoneCodes) {
        if (item.getCountry().equals(country)) {
          defaultCountry = item;
          break;
        }
      }
      selectedCountry = defaultCountry;
    }
    // fromEditText is false, so each attach rewrites the dial code field to match selectedCountry
    // or clears it.
    updateCountry(selectedCountry, false);

    if (account.user == null) {
      defaultLoadingContentView.showLoading();
      // The response passes the transformer, its body is cast to User, then saveUser stores it on
      // the account on the main thread, since observeOn comes before flatMap, and onUserLoaded
      // shows the content.
      userSubscription = serviceApi.getUser(account.userId, null)
          .compose(RetrofitUtils.responseTransformer(retrofit))
          .map(PhoneVerificationEntryView::extractUser)
          .observeOn(AndroidSchedulers.mainThread())
          .flatMap(RxUtils.wrapConsumer(this::saveUser))
          .subscribe(this::onUserLoaded, new Consumer<Throwable>() {
            @Override public void accept(Throwable error) throws Exception {
              int errorResId = ThrowableUiKt.logAndGetErrorMessageRes(error, getClass().getSimpleName(),
                  R.string.phone_verification_entry_loading_failed, true,
                  "error loading user: " + account.userId);

              // -1 means there is no message to show, so the loading view is left as it is.
              if (errorResId != -1) {
                defaultLoadingContentView.showError(getResources().getString(errorResId));
              }
            }
          });
    } else {
      defaultLoadingContentView.showContent();
    }
  }

  private static User extractUser(Response response) throws Exception {
    return (User) response.body();
  }

  private void saveUser(User user) throws Exception {
    account.setUser(user);
  }

  private void onUserLoaded(User user) throws Exception {
    defaultLoadingContentView.showContent();
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Null when the user was already loaded at attach time, since no fetch was started.
    if (userSubscription != null) {
      userSubscription.dispose();
    }
    presenter.dropView(this);
  }

  @OnTextChanged(R.id.phoneNumberEditText)
  void onPhoneTextChanged() {
    updateSendButtonState();
  }

  @OnTextChanged(R.id.countryCodeEditText)
  void onCountryCodeTextChanged() {
    // Both fields trigger the recheck, though only the phone number's length decides it.
    updateSendButtonState();
  }

  @OnClick(R.id.skipButton) void onSkipClicked() {
    // Users without any verification whose profile is loaded continue to ID verification
    // The account keeps no e-mail verification state; phone and ID come from the user's
    // verification.
    boolean isOldUser = account.user == null
        || (account.user.getVerification() != null
            && account.user.getVerification().getPhoneNumberStatus() == Verification.Status.YES)
        || account.isIdentityClear();

    if (!isOldUser) {
      flowPath.goTo(new IdVerificationScreen());
    } else {
      // Old users leave by going back past this screen instead of going forward.
      flowPath.goBackPast(new Class[]{PhoneVerificationEntryScreen.class});
    }
  }

  @SuppressLint("NewApi")
  @OnClick(R.id.sendButton) void onSendClicked() {
    keyboardOwner.hideKeyboard();
    // Digits "1" and "(555) 123-4567" join to "+1(555) 123-4567"; formatNumberToE164 then returns
    // a normalized number or null if it cannot parse one.
    String code = "+" + countryCodeEditText.getText().toString();
    String phone = phoneNumberEditText.getText().toString();

    String e164 = code + phone;

    if (PlatformUtils.isLollipopOrLater()) {
      e164 = PhoneNumberUtils.formatNumberToE164(e164, null);
    }

    // Before Lollipop the joined text is never null, so it is submitted without this check
    // catching anything.
    if (e164 == null) {
      AlertNotifier
          .showSnackbar(this, R.string.phone_verification_entry_submit_invalid_phone_error);
      return;
    }

    presenter.submitPhoneNumber(e164);
  }

  @OnClick(R.id.countryListButton) void onCountryCodeSelected() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder.setTitle(getResources().getString(R.string.phone_verification_entry_select_country));
    List<String> list = new ArrayList<>();
    for (CountryPhoneCode item : presenter.countryPhoneCodes) {
      list.add(item.getName());
    }
    CharSequence[] options = list.toArray(new String[list.size()]);
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        // The tapped index is mapped back to a name, and the country is found by name, so with
        // duplicate names the first entry wins.
        String name = list.get(which);
        CountryPhoneCode country = null;
        for (CountryPhoneCode item : presenter.countryPhoneCodes) {
          if (item.getName().equals(name)) {
            country = item;
            break;
          }
        }
        // fromEditText false so the dial code field is rewritten to the chosen country's code.
        PhoneVerificationEntryView.this.updateCountry(country, false);
      }
    };

    builder.setItems(options, listener);
    AlertDialog dialog = builder.create();
    dialog.show();
  }

  private void updateSendButtonState() {
    // Separators count toward the 10, so "555 123 456" has 11 characters and enables sending with
    // only 9 digits.
    boolean enableSendButton =
        phoneNumberEditText.getText().toString().trim().length() >= 10;
    sendButton.setEnabled(enableSendButton);
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    PhoneVerificationEntryView$SavedState savedState =
        (PhoneVerificationEntryView$SavedState) state;
    // The cast expects the state to come from onSaveInstanceState; the parent receives the nested
    // state it saved.
    super.onRestoreInstanceState(savedState.superState);
    selectedCountry = savedState.countryPhoneCode;
  }

  @Override public Parcelable onSaveInstanceState() {
    PhoneVerificationEntryView$SavedState state =
        new PhoneVerificationEntryView$SavedState(super.onSaveInstanceState());
    // The restored value reaches the button and dial code field on the next attach, through
    // updateCountry.
    state.countryPhoneCode = selectedCountry;
    return state;
  }
}
