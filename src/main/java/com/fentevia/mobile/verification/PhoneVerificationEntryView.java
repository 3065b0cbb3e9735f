/*
 * Shows the form where the user enters a country dial code and a phone number, backed by the
 * screen's Presenter. The constructor injects dependencies through Mortar. onFinishInflate then
 * finds every child view, builds the binding, styles the toolbar, checkmark and progress bar,
 * registers the view with the presenter and wires the listeners. On attach it picks a default
 * country from the device locale, shows it, and loads the current user when the account has none,
 * switching the loading view between loading, content and error. Typing a dial code selects a
 * matching country through countryCodeWatcher. Setting a country from code writes its dial code
 * into the field with that watcher detached, so the two paths don't trigger each other.
 */
package com.fentevia.mobile.verification;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.util.UiUtils;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;
import com.fentevia.mobile.util.PlatformUtils;
import com.fentevia.mobile.util.TextChangeWatcher;
import com.fentevia.mobile.verification.databinding.ScreenPhoneVerificationEntryBinding;
import com.google.android.material.appbar.AppBarLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import j$.util.Objects;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class PhoneVerificationEntryView extends CoordinatorLayout {


  /**
   * These fields are filled by the inject adapter during Mortar.inject in the constructor. They
   * stay null in edit mode.
   */
  @Inject public PhoneVerificationEntryScreen.Presenter presenter;
  @Inject public CsAccount account;
  @Inject public FenteviaServiceAPI csApi;
  @Inject public KeyboardOwner keyboardOwner;
  @Inject public Retrofit retrofit;
  @Inject public FlowPath flowPath;

  /**
   * A null value means no country is chosen or matched. The value survives state saving through
   * SavedState.
   */
  public CountryPhoneCode selectedCountry;
  /**
   * Set only when onAttachedToWindow starts a user load, and disposed in onDetachedFromWindow.
   */
  @Nullable public Disposable userSubscription;

  public final TextChangeWatcher countryCodeWatcher = new TextChangeWatcher() {
    @Override public final void afterTextChanged(Editable s) {
      // The typed digits get a plus sign prefixed before matching. For example, " 44 " becomes
      // "+44". If the locale's country is "GB" and a "+44" entry has country "GB", that entry
      // wins; otherwise the first "+44" entry in the list is used. The result is passed with
      // fromPhoneCodeChange true, so the text the user typed is left as it is.
      String dialCode = "+" + s.toString().trim();
      String country = Locale.getDefault().getCountry();
      // Prefer the entry of the device's country; otherwise take the first one with this dial code.
      CountryPhoneCode countryCode = null;
      for (CountryPhoneCode candidate : (List<CountryPhoneCode>) presenter.countryPhoneCodes) {
        if (!Objects.equals(candidate.getCode(), dialCode)) {
          continue;
        }
        if (Objects.equals(candidate.getCountry(), country)) {
          countryCode = candidate;
          break;
        }
        if (countryCode == null) {
          countryCode = candidate;
        }
      }
      setSelectedCountry(countryCode, true);
    }

    @Override public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
  };

  public ScreenPhoneVerificationEntryBinding binding;

  /**
   * In edit mode, such as a layout preview, injection is skipped and every injected field stays
   * null.
   */
  public PhoneVerificationEntryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      Mortar.inject(context, this);
    }
  }

  public static final int DEFAULT_VALUE = 0;

  /**
   * Holds the parent's state alongside the selected country. The base class gets EMPTY_STATE and
   * the parent state is kept in a field of its own. Fields are written after the base fields in
   * the order superState then countryCode, and the Parcel constructor must read them in that same
   * order.
   */
  public static class SavedState extends BaseSavedState {
    public final Parcelable superState;
    public final CountryPhoneCode countryCode;

    public SavedState(CoordinatorLayout.SavedState superState, CountryPhoneCode countryCode) {
      super(BaseSavedState.EMPTY_STATE);
      this.superState = superState;
      this.countryCode = countryCode;
    }

    @Override public final void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeParcelable(superState, flags);
      dest.writeParcelable(countryCode, flags);
    }

    public static final Parcelable.Creator<SavedState> CREATOR =
        new Parcelable.Creator<SavedState>() {
          @Override
          public SavedState createFromParcel(Parcel source) {
            return new SavedState(source);
          }

          @Override
          public SavedState[] newArray(int size) {
            return new SavedState[size];
          }
        };

    public SavedState(Parcel in) {
      super(in);
      superState = in.readParcelable(CoordinatorLayout.SavedState.class.getClassLoader());
      countryCode = in.readParcelable(CountryPhoneCode.class.getClassLoader());
    }
  }

  @Override public final Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    // The parent's state is cast to CoordinatorLayout.SavedState to fit the SavedState
    // constructor.
    return new PhoneVerificationEntryView.SavedState((CoordinatorLayout.SavedState) superState,
        selectedCountry);
  }

  @Override public final void onRestoreInstanceState(Parcelable state) {
    // The incoming state is cast directly, assuming it came from onSaveInstanceState above. The
    // wrapped parent state is unpacked before being handed to super. onAttachedToWindow picks a
    // locale default only when selectedCountry is null, so a non-null restored country present at
    // attach time is kept.
    PhoneVerificationEntryView.SavedState ss = (PhoneVerificationEntryView.SavedState) state;
    super.onRestoreInstanceState(ss.superState);
    selectedCountry = ss.countryCode;
  }

  /**
   * fromPhoneCodeChange is true when the call comes from the dial-code watcher. In that case only
   * the button label changes, and the typed text stays. A null country gives the "unknown dial
   * code" label when the field has text and the "select country" label when it is empty. Otherwise
   * the field is rewritten with the plus sign dropped, so "+44" shows as "44".
   */
  public final void setSelectedCountry(CountryPhoneCode countryCode, boolean fromPhoneCodeChange) {
    selectedCountry = countryCode;
    if (countryCode == null) {
      if (fromPhoneCodeChange) {
        boolean hasAdvanced = binding.countryCodeEditText.getText().toString().length() != 0;
        binding.countryListButton.setText(hasAdvanced ? R.string.phone_verification_entry_dial_code_unknown
            : R.string.phone_verification_entry_select_country);
      } else {
        binding.countryListButton.setText(R.string.phone_verification_entry_select_country);
        // The watcher is detached around setText. Without that, setText would re-run
        // afterTextChanged, which calls back with fromPhoneCodeChange true and overwrites the
        // label just set.
        binding.countryCodeEditText.removeTextChangedListener(countryCodeWatcher);
        binding.countryCodeEditText.setText(null);
        binding.countryCodeEditText.addTextChangedListener(countryCodeWatcher);
      }
    } else {
      binding.countryListButton.setText(countryCode.getName());
      if (!fromPhoneCodeChange) {
        binding.countryCodeEditText.removeTextChangedListener(countryCodeWatcher);
        binding.countryCodeEditText.setText(selectedCountry.getCode().replace("+", ""));
        binding.countryCodeEditText.addTextChangedListener(countryCodeWatcher);
      }
    }
  }

  /**
   * Needs the binding from onFinishInflate and the injected fields. Unlike the watcher, the
   * default search ignores dial codes and takes the first entry whose country equals the locale's
   * country. If the presenter's list is still empty, the default stays null and the button asks
   * the user to select a country.
   */
  @Override public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (selectedCountry == null) {
      String country = Locale.getDefault().getCountry();
      CountryPhoneCode deviceCountry = null;
      for (CountryPhoneCode candidate : (List<CountryPhoneCode>) presenter.countryPhoneCodes) {
        if (Objects.equals(candidate.getCountry(), country)) {
          deviceCountry = candidate;
          break;
        }
      }
      selectedCountry = deviceCountry;
    }
    setSelectedCountry(selectedCountry, false);
    if (account.user == null) {
      binding.loadingContentView.showLoading();
      // Loads the user for account.userId. Server errors pass through errorTransformer and then
      // ResultMapper. Results are observed on the main thread before the UserFlatMapper stages, so
      // those stages can update views.
      userSubscription = csApi.getUser(account.userId, null) //
          .compose(RetrofitUtils.errorTransformer(retrofit)) //
          .map(new ResultMapper()) //
          .observeOn(AndroidSchedulers.mainThread()) //
          .flatMap(RxUtils.flatMapFunction(new UserFlatMapper(this, 0))) //
          .subscribe(new UserFlatMapper(this, 1), new Consumer<Throwable>() {
            @Override public void accept(Throwable throwable) {
              int errorMsgId = UiUtils.handleError(getClass().getSimpleName(),
                  throwable, R.string.phone_verification_entry_loading_failed,
                  "error loading user: " + account.userId, true);
              // handleError returns -1 when no message should be shown. In that case the loading
              // view is not switched to an error here.
              if (errorMsgId != -1) {
                binding.loadingContentView.showError(getResources().getString(errorMsgId));
              }
            }
          });
    } else {
      binding.loadingContentView.showContent();
    }
  }

  @Override public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Disposing stops the user load from reaching this view after it leaves the window. dropView
    // undoes the takeView in onFinishInflate.
    if (userSubscription != null) userSubscription.dispose();

    presenter.dropView(this);
  }

  /**
   * Looks up each required child in a fixed order. missingId always names the child currently
   * being looked up, so the first null lookup falls through to the exception with that id. For
   * example, a layout without progress_bar fails naming R.id.progress_bar. The app bar is only
   * checked for presence and is not stored in the binding.
   */
  @Override public final void onFinishInflate() {
    super.onFinishInflate();

    int missingId = R.id.appbar;
    AppBarLayout appbar = ViewBindings.findChildViewById(this, R.id.appbar);
    if (appbar != null) {
      missingId = R.id.checkmark_image;
      ImageView checkmarkImage = ViewBindings.findChildViewById(this, R.id.checkmark_image);
      if (checkmarkImage != null) {
        missingId = R.id.content_container;
        LinearLayout contentContainer = ViewBindings.findChildViewById(this, R.id.content_container);
        if (contentContainer != null) {
          missingId = R.id.country_code_edit_text;
          EditText countryCodeEditText = ViewBindings.findChildViewById(this, R.id.country_code_edit_text);
          if (countryCodeEditText != null) {
            missingId = R.id.country_list_button;
            Button countryListButton = ViewBindings.findChildViewById(this, R.id.country_list_button);
            if (countryListButton != null) {
              missingId = R.id.loading_content_view;
              DefaultBaseLoadingView loadingContentView =
                  ViewBindings.findChildViewById(this, R.id.loading_content_view);
              if (loadingContentView != null) {
                missingId = R.id.phone_number_edit_text;
                EditText phoneNumberEditText = ViewBindings.findChildViewById(this, R.id.phone_number_edit_text);
                if (phoneNumberEditText != null) {
                  missingId = R.id.progress_bar;
                  ProgressBar progressBar = ViewBindings.findChildViewById(this, R.id.progress_bar);
                  if (progressBar != null) {
                    missingId = R.id.send_button;
                    Button sendButton = ViewBindings.findChildViewById(this, R.id.send_button);
                    if (sendButton != null) {
                      missingId = R.id.skip_button;
                      Button skipButton = ViewBindings.findChildViewById(this, R.id.skip_button);
                      if (skipButton != null) {
                        missingId = R.id.toolbar;
                        Toolbar toolbar = ViewBindings.findChildViewById(this, R.id.toolbar);
                        if (toolbar != null) {
                          binding = new ScreenPhoneVerificationEntryBinding(checkmarkImage, contentContainer,
                              countryCodeEditText, countryListButton, loadingContentView, phoneNumberEditText,
                              progressBar, sendButton, skipButton, toolbar);
                          contentContainer.setId(com.fentevia.mobile.R.id.content_container);
                          binding.toolbar.y(getContext().getString(R.string.phone_verification_entry_screen_title));
                          binding.toolbar.u(PlatformUtils.getDrawable(binding.toolbar.getContext(),
                              com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp));
                          binding.toolbar.setNavigationOnClickListener(new ClickListener(this, 0));
                          int navyColor = ContextCompat.getColor(getContext(),
                              com.fentevia.mobile.android.R.color.cs_navy_46);

                          Drawable navyCheck = binding.checkmarkImage.getDrawable();
                          binding.checkmarkImage.setImageDrawable(PlatformUtils.tintDrawable(navyCheck, navyColor));

                          binding.progressBar.setProgress(33);
                          // SRC_IN keeps the progress drawable's shape and replaces its colour
                          // with cs_green.
                          binding.progressBar.getProgressDrawable()
                              .setColorFilter(getResources().getColor(com.fentevia.ui.theme.R.color.cs_green),
                                  PorterDuff.Mode.SRC_IN);
                          // The formatting watcher inserts separators as the user types. Those
                          // characters count toward the length checked in updateSubmitButton.
                          binding.phoneNumberEditText.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

                          if (!isInEditMode()) {
                            // Registered only outside edit mode, because the presenter is not
                            // injected there.
                            presenter.takeView(this);
                          }
                          // Both fields re-check the send button on every change, so its state
                          // follows the current text.
                          binding.phoneNumberEditText.addTextChangedListener(new TextChangeWatcher() {
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                              updateSubmitButton(PhoneVerificationEntryView.this);
                            }
                          });
                          binding.countryCodeEditText.addTextChangedListener(new TextChangeWatcher() {
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                              updateSubmitButton(PhoneVerificationEntryView.this);
                            }
                          });
                          binding.skipButton.setOnClickListener(new ClickListener(this, 1));
                          binding.sendButton.setOnClickListener(new ClickListener(this, 2));
                          binding.countryListButton.setOnClickListener(new ClickListener(this, 3));
                          return;
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName gives the full package, type and entry name of the id that was not found.
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Static so that the anonymous watchers can pass in the outer view. Only the phone number field
   * decides the result: trimmed length of at least 10 enables sending. For example, "123456789" (9
   * characters) stays disabled, while "123-456-7890" (12 characters, dashes included) is enabled.
   */
  public static void updateSubmitButton(PhoneVerificationEntryView view) {
    ScreenPhoneVerificationEntryBinding binding = view.binding;
    binding.sendButton.setEnabled(binding.phoneNumberEditText.getText().toString().trim().length() >= 10);
  }
}
